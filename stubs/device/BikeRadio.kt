// Stands in for the air between phone and bike, on Robolectric's Bluetooth shadows: it makes the
// Bike known to the adapter, advertises it, accepts the app's GATT connection with the service of
// Uuid.kt, hands each written frame to the Bike and delivers its answers as notifications.
package stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.constants.Uuid
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class BikeRadio(val bike: Bike = Bike(), val address: String = "C0:FF:EE:00:00:01") {
    /** The advertised name, one the app's scan accepts. */
    val name = BleManager.scanNamePrefixes.first() + "-" + address.takeLast(5).replace(":", "")
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    val device: BluetoothDevice = adapter.getRemoteDevice(address)
    var gatt: BluetoothGatt? = null
        private set
    private var app: BluetoothGattCallback? = null
    private val service = BluetoothGattService(UUID.fromString(Uuid.SERVICE_UUID), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val notifyChar = BluetoothGattCharacteristic(
        UUID.fromString(Uuid.READ_UUID),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE,
        BluetoothGattCharacteristic.PERMISSION_READ
    )

    init {
        notifyChar.addDescriptor(BluetoothGattDescriptor(UUID.fromString(Uuid.DESCRIPTOR_UUID), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notifyChar)
        service.addCharacteristic(BluetoothGattCharacteristic(
            UUID.fromString(Uuid.WRITE_UUID),
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        ))
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).setName(name)
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(device).setGattConnectionInterceptor(::accept)
        bike.notify = ::deliver
    }

    /** One advertisement (flags, complete local name), seen by every scan the app runs. */
    fun advertise() {
        val text = name.toByteArray()
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, (text.size + 1).toByte(), 0x09) + text)
        val result = ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos())
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** The link drops as when the bike goes out of range. */
    fun dropLink() {
        gatt?.let { shadowOf(it).notifyDisconnection(address) }
    }

    /** The app called connectGatt: show the service and come up as connected, as a radio would, later. */
    private fun accept(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadow = shadowOf(gatt)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notifyChar)
        app = shadow.gattCallback
        shadow.setGattCallback(Link(shadow.gattCallback))
        Handler(Looper.getMainLooper()).post { shadow.notifyConnection(address) }
    }

    private fun deliver(frame: ByteArray) {
        val gatt = gatt ?: return
        if (!shadowOf(gatt).isConnected) return
        @Suppress("DEPRECATION")
        notifyChar.value = frame
        app?.onCharacteristicChanged(gatt, notifyChar, frame)
    }

    /** Passes the shadow's GATT events on to the app and gives the bike each frame written. */
    private inner class Link(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) bike.verified = false
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(gatt, d, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
        override fun onPhyUpdate(gatt: BluetoothGatt, tx: Int, rx: Int, status: Int) = app.onPhyUpdate(gatt, tx, rx, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            @Suppress("DEPRECATION")
            val frame = c.value
            app.onCharacteristicWrite(gatt, c, status)
            bike.receive(frame)
            bike.upload()
        }
    }
}
