/*
 * Carries a manager callback reply: contact date, delay flag, result texts, success flag.
 */
package kz.dalbera.data.network.model.order.manager

data class ManagerCallbackResponse(
    val contactDate: String,
    val isDelayed: Boolean,
    val resultDescription: String,
    val resultMessage: String,
    val success: Boolean
)
