/*
 * Holds the content for an error screen or dialog, with errorCode defaulting to -101 and isDialog
 * defaulting to true.
 */
package kz.dalbera.presentation.model.error

data class ErrorModel(
    val imageID: Int,
    val title: String,
    val text: String,
    val actionText: String,
    val errorCode: Int = -101,
    val error: String? = null,
    val isDialog: Boolean = true
)
