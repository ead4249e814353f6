/*
 * A marker payload type with no members, used as ViewDestroyAction's data.
 */
package app.view.lifecycle;

import event.ResultData;

public class ViewImpl implements ResultData {

}
