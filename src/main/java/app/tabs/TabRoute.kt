package app.tabs

import app.nav2.MainTab

// Base class for tab routes
abstract class TabRoute(
    override val tabType: MainTab
) : TabDestination
