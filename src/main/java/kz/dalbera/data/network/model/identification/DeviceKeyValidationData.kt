package kz.dalbera.data.network.model.identification

/**
 * Класс [DeviceKeyValidationData] используется для валидации ключа устройства.
 *
 * Поля:
 * - success: Флаг, указывающий, прошла ли валидация успешно.
 */
data class DeviceKeyValidationData(
    val success: Boolean
)
