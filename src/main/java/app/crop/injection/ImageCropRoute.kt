/*
 * Carries an image URL to the crop activity in an intent extra and rebuilds the route from that
 * intent.
 */
package app.crop.injection

import android.content.Context
import android.content.Intent
import `is`.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView

class ImageCropRoute(val url: String) : route.IntentRoute<String>() {

    override fun createIntent(context: Context): Intent {

        return Intent(context, ImageCropActivityView::class.java)
                .putExtra("EXTRA_FIRST", url)
    }


    /**
     * A missing extra comes back as null, which toString turns into the text "null".
     */
    constructor(intent: Intent) : this(intent.getStringExtra("EXTRA_FIRST").toString())
}
