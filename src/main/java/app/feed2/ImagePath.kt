/*
 * Wraps a single image path string that is fixed at construction.
 */
package app.feed2

class ImagePath(val imagePath: String)
