/*
 * States of the video icon; PlayerControlsUiState treats only GONE as hidden.
 */
package mediacontrols

enum class VideoIconVisibility { VISIBLE, ANIMATING, GONE }
