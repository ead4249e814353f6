package `is`.mdk.app.base_ui.util

import imageloading.AppModuleBase

/**
 * Adds no members; all behaviour comes from AppModuleBase.
 */
class MdkGlideModule : AppModuleBase()
