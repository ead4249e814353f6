package `is`.mdk.app.base_ui.widget.rate

import app.reaction.Vote

/**
 * Default no-op until a caller assigns a handler.
 */
internal val DefaultRateClickAction: (Vote) -> Unit = {}
