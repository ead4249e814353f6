package app.loadstate

import ru.surfstudio.android.core.mvp.loadstate.LoadStateInterface

/**
 * A load state of a screen or of a part of it (loading, error, empty...).
 */
interface LoadState : LoadStateInterface
