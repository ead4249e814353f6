package app.navigation

import screenmarker.ScreenMarker

/**
 * Screen class that [ScreenIntentFactory] builds its intent for.
 */
class ScreenActivity : ScreenMarker
