package appcontext

import android.content.Context

/**
 * Module of the application component that hands it the application's context.
 */
class ContextModule(val applicationContext: Context)
