package bean

/** The QR code's payload (Gson JSON, encoded by f.encryptQrPayload): the sender's address, name and loadType. */
data class DeviceInfo(val address: String, val name: String, val type: Int)
