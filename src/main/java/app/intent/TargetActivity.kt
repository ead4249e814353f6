/*
 * TargetActivity has no members; IntentTarget, named without a constructor call, must be an
 * interface.
 */
package app.intent

import target.IntentTarget

class TargetActivity : IntentTarget
