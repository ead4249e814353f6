/*
 * Extends Glide's AppGlideModule with no overrides, so its inherited defaults stay unchanged.
 */
package `is`.mdk.app.base_ui.util

import com.bumptech.glide.module.AppGlideModule as AppModuleBase

class MdkGlideModule : AppModuleBase()
