// Stand-in for pl.aprilapps.easyphotopicker.MediaSource (EasyImage): where picked files came from.
package pl.aprilapps.easyphotopicker

enum class MediaSource {
    GALLERY, CAMERA_IMAGE
}
