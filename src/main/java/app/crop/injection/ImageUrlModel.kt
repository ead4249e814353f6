/*
 * Screen model carrying the single image URL the crop view renders.
 */
package app.crop.injection

class ImageUrlModel(val imageUrl: String) : screen.BaseScreenModel()
