// Stand-in for pl.aprilapps.easyphotopicker.MediaFile (EasyImage): a picked image, as the uri it
// came from and the local file holding it.
package pl.aprilapps.easyphotopicker

import android.net.Uri
import java.io.File

data class MediaFile(val uri: Uri, val file: File)
