/*
 * Wraps a MainTab value, exposed as tabType and fixed at construction.
 */
package app.feed2

import app.nav2.MainTab

class TabSelection(val tabType: MainTab)
