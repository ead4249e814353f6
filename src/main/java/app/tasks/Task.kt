package app.tasks

/**
 * A unit of work that runs once; app.tasks.Presenter loads its result in run().
 */
interface Task {
    fun run()
}
