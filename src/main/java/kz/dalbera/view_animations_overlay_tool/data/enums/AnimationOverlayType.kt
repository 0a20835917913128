/*
 * Lists three unfolded and three folded overlay kinds, plus UNDEFINED.
 */
package kz.dalbera.view_animations_overlay_tool.data.enums

enum class AnimationOverlayType { UNFOLDED1, UNFOLDED2, UNFOLDED3, FOLDED1, FOLDED2, FOLDED3, UNDEFINED }
