package tutorial

import android.content.Context
import app.cache.place.SelfProfileCache
import tutorialprefs.TutorialPrefs

/**
 * Decides which tutorial hints the signed-in user sees.
 */
class TutorialManager(
    private val context: Context,
    private val tutorialPrefs: TutorialPrefs,
    private val selfProfileCache: SelfProfileCache
)
