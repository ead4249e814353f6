package profileevents

import `is`.mdk.app.domain.user.User

/**
 * The self profile changed. [user] is the new profile when the sender has it; null tells listeners
 * to reload it.
 */
class ProfileChangedEvent(val user: User? = null)
