/*
 * Joins two same-named AppDependencies interfaces into one component; the import alias avoids the
 * clash.
 */
package app.core2

import app.core.AppDependencies as AppProviders

interface AppComponent : AppDependencies, AppProviders
