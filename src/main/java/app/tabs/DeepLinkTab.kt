/*
 * Tab route to the feed main tab that also carries a deep-link string.
 */
package app.tabs

import app.nav2.MainTab

class DeepLinkTab(val deepLink: String) : TabRoute(MainTab.FEED)
