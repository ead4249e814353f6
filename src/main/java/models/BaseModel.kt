package models

import app.loadstate.LoadState

/**
 * A widget's model: it keeps the load state that its view shows.
 */
abstract class BaseModel {
    abstract fun getLoadState(): LoadState

    abstract fun setLoadState(loadState: LoadState?)
}
