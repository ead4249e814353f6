/*
 * View state for the video screen that holds only the URL, which defaults to DefaultStrings' value
 * until it is assigned.
 */
package app.video

import state.BaseState
import strings.DefaultStrings

class VideoViewState(var videoUrl: String = DefaultStrings.defaultValue()) : BaseState()
