/*
 * Empty RouteTarget; ScreenNavigator uses its class as the Intent destination.
 */
package navigation2

import targets.RouteTarget

class ScreenActivity : RouteTarget {

}
