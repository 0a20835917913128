package kz.dalbera.data.network.model.identification

/**
 * Класс [DeviceIdentificationResultModel] содержит результат идентификации устройства.
 *
 * Поля:
 * - success: Флаг, указывающий, была ли операция успешной.
 * - key: Ключ для идентификации устройства.
 * - isNewDevice: Флаг, указывающий, является ли устройство новым.
 */
data class DeviceIdentificationResultModel(
    val success: Boolean,
    val key: String,
    val isNewDevice: Boolean
)
