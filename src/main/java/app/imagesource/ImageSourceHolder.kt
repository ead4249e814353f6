/*
 * Event wrapping the chosen PickerSource, posted on RxBus by ImageSourceSelectPresenter.
 */
package app.imagesource

import app.source.PickerSource

class ImageSourceHolder(val imageSource: PickerSource)
