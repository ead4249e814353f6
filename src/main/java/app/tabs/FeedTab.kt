/*
 * Tab route that always targets the feed main tab, with no extra data.
 */
package app.tabs

import app.nav2.MainTab

class FeedTab : TabRoute(MainTab.FEED)
