package app.launch

import app.screen.Screen

/**
 * Стартовая активити
 */
class LaunchActivity : Screen
