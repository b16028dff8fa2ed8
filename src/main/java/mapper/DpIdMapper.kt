package mapper

import com.prirarex.database.bean.DeviceDpId

/**
 * Local data-point id (DeviceDpId.value) to the cloud endpoint key, which is also the tag of the
 * product menu entry, and back.
 */
object DpIdMapper {
    private val keys = mapOf(
        DeviceDpId.LOCK to "start", DeviceDpId.DOOR_OPEN to "openDoor", DeviceDpId.DOOR_CLOSE to "lockDoor",
        DeviceDpId.FORTIFY to "fortification", DeviceDpId.SEARCH to "carSearch", DeviceDpId.SEAT_LOCK to "cushionLock",
        DeviceDpId.ENDURANCE to "farthestDistance", DeviceDpId.BATTERY_POWER to "batteryLevel",
        DeviceDpId.NFC_CARD_MANAGER to "NFC", DeviceDpId.OK_GO_SMART_MODE to "senselessUnlocking",
        DeviceDpId.BT_PAIR to "HIDBind", DeviceDpId.BINDING_STATUS to "bindingStatus",
        DeviceDpId.BURGLAR_ALARM_SENSITIVITY to "antiTheftSensitivity", DeviceDpId.MUTE_FORTIFY to "muteArming",
        DeviceDpId.SENSE_DISTANCE to "sensingDistance", DeviceDpId.TIMEOUT_AUTO_LOCK to "autoLockTime",
        DeviceDpId.AUTO_OPEN_LAMP to "automaticLight", DeviceDpId.AUTO_CLOSE_CORNERING_LAMP to "autoCloseCorneringLamp",
        DeviceDpId.TOTAL_MILEAGE to "totalMileage", DeviceDpId.BATTERY_VOLTAGE to "currentVoltage",
        DeviceDpId.BT_SOFTWARE_VERSION to "btSoftwareVersion", DeviceDpId.BT_HARDWARE_VERSION to "btHardwareVersion",
        DeviceDpId.INTERNAL_MAP to "internalMap", DeviceDpId.BATTERY_TEMPERATURE to "batteryTemperature",
        DeviceDpId.PHYSICAL_EXAMINATION to "physicalExamination", DeviceDpId.FORCE_UNBIND to "forceUnbind",
    ).mapKeys { it.key.value }

    fun toDpId(dpId: Int): String = keys[dpId] ?: dpId.toString()
    fun mapDpId(dpId: Int) = toDpId(dpId)
    fun toDpIdString(dpId: Int) = toDpId(dpId)
    fun keyOf(dpId: Int) = toDpId(dpId)

    /** The dp id of an endpoint key or menu tag; null when the key has none. */
    fun map(tag: String): Int? = keys.entries.firstOrNull { it.value == tag }?.key
}
