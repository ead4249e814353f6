/*
 * LaunchTarget is a marker class that implements Target and has no members.
 */
package app.launcher

import app.targets.Target

class LaunchTarget : Target
