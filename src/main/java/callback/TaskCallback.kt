package callback

/**
 * Callback that a task presenter (app.tasks.Presenter) holds; it declares no members.
 */
interface TaskCallback
