/*
 * Tab route that targets whichever main tab the caller passes in.
 */
package app.tabs

import app.nav2.MainTab

class CustomTab(tabType: MainTab) : TabRoute(tabType)
