/*
 * Runs the app's Bluetooth LE link to a bike as a singleton: scanning, bonding, opening a GATT
 * connection, sending commands and turning the bike's notifications into database values and
 * repository flows. init must run first: it stores the context and BluetoothManager and starts
 * collectors that watch BleRepository state and launch the phase jobs held in the Job fields,
 * while BluetoothGattCB feeds GATT events back into BleRepository.connectState. Outgoing data
 * enters outQueue through sendData or sendOtaPackage, and the write queue started by
 * createWriteJob drains it. Incoming notifications of at least 20 bytes go through inbox in
 * arrival order, and decode parses 3-byte ability records from beanQueue, joins records split
 * across beans and stores results under the connected device's MAC. DisconnectJob and
 * DisconnectGattTask tear the link down and bring the state to IDLE or DISCONNECTED.
 */
package com.prirarex.bluetooth

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.ble.command.BleCommandSender
import app.dbmodule.DatabaseModule
import app.log.RcLog as AppLog
import app.nfc.repository.AppManager
import app.nfc.repository.NfcRepository
import com.prirarex.bluetooth.bean.DataBean
import com.prirarex.bluetooth.bean.OtaDataBean
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.constants.OtaState
import com.prirarex.bluetooth.constants.Uuid
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.extension.bytesToAscii
import com.prirarex.extension.bytesToDouble
import com.prirarex.extension.convertToLong as bytesToLong
import com.prirarex.extension.emitFlow
import com.prirarex.extension.emitFlow as updateFlow
import com.prirarex.extension.toHex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapper.DpIdMapper
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * BleManager：负责 BLE 连接管理。
 */
object BleManager {
    private const val TAG = "BleManager"

    /**
     * Returns the object itself, so BleManager.instance and BleManager name the same singleton.
     */
    val instance get() = this

    /** A scanned device is offered when its name or MAC starts with one of these (any case). */
    val scanNamePrefixes = listOf("EBIKE")
    val scanMacFilters = listOf<String>()

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings; children run on the IO
     * dispatcher, so blocking database and GATT calls launched here stay off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the application context weakly, as set by init.
     */
    var contextRef: WeakReference<Context>? = null
    var bluetoothManager: BluetoothManager? = null
    var bluetoothLeScanner: BluetoothLeScanner? = null
    var bluetoothGatt: BluetoothGatt? = null
    var gattCallback: BluetoothGattCallback? = null
    var bondReceiver: BroadcastReceiver? = null
    var scanListener: ScanListener? = null
        private set
    /**
     * Set by init from its encrypt argument and read through isEncryptEnabled.
     */
    private var encryptEnabled = false

    /** One frame is in flight at a time: set when written, cleared by onCharacteristicWrite. */
    val writeBusy = MutableStateFlow(false)
    /**
     * Frames waiting to be written, filled by sendData and sendOtaPackage. It is thread-safe, so
     * callers on any thread may add to it. DisconnectJob clears it, so frames queued for one link
     * do not go out on the next.
     */
    val outQueue = ConcurrentLinkedQueue<ByteArray>()
    /**
     * Beans read by decode, which polls this queue while the state is VERIFIED.
     */
    val beanQueue = ConcurrentLinkedQueue<DataBean>()
    /**
     * UNLIMITED capacity lets received hand over a frame without suspending; the collector started
     * in init takes the beans out one by one, in the order they were sent.
     */
    private val inbox = Channel<DataBean>(Channel.UNLIMITED)

    /**
     * Starts at the build's configured protocol version.
     */
    var protocolVersion = BuildConfig.BLE_PROTOCOL_VERSION
    /**
     * 23 is the BLE default ATT MTU; onMtuChanged replaces it with the value the link settles on.
     */
    var mtu = 23
    /**
     * Divisor of the OTA progress in sendOtaPackage; that method treats 0 as 1, so an unset count
     * cannot divide by zero.
     */
    var packageCount = 0
    /**
     * Image path set by startOtaUpgrade; createOtaJob starts nothing while it is null.
     */
    private var otaFile: File? = null

    // Jobs of the connection state machine (ConnectStateCollector), by the names it uses.
    var leScanJob: Job? = null // the scan; a connection waiting on it cancels it (ConnectFlagsJob)
    var connectGattJob: Job? = null // CONNECTING: connectGatt once neither scanning nor writing
    var reconnectJob: Job? = null // RECONNECTING: bluetoothGatt.connect()
    var discoverServicesJob: Job? = null // CONNECTED: discover services
    var timeoutJob: Job? = null // a setup phase that must end in time
    var enableNotificationJob: Job? = null // SERVICE_DISCOVERED: enable indications
    var verifyJob: Job? = null // MTU set: verify
    var writeJob: Job? = null // the write queue
    var decodeJob: Job? = null // VERIFIED: the decode loop
    var disconnectJob: Job? = null // DISCONNECTING
    var closeJob: Job? = null // CLOSING
    var disconnectTimeoutJob: Job? = null // waits for a disconnect we asked for
    /**
     * DisconnectGattTask sets this to the same job as disconnectTimeoutJob and cancels the
     * previous one first.
     */
    var pendingDisconnectJob: Job? = null
    var otaResumeJob: Job? = null // resumes a pending OTA when the link is back
    var otaJob: Job? = null // otaUpgradeCollector
    /**
     * Parent of the collectors started by init; cancelling it on a later init stops all five of
     * them together.
     */
    private var initJob: Job? = null

    interface ScanListener {
        fun onDeviceFound(device: BluetoothDevice)
    }

    /** MAC of the device the link is open to, null when no link is open. */
    val connectedAddress: String? get() = bluetoothGatt?.device?.address

    /**
     * Starts the connection state machine for the selected device.
     * @param encrypt verify with the device's secret key
     */
    fun init(context: Context, encrypt: Boolean) {
        // Only the application context is kept, and weakly, so no activity is held by this
        // singleton.
        contextRef = WeakReference(context.applicationContext)
        encryptEnabled = encrypt
        // May be null when the system has no Bluetooth service; the code reading it uses safe
        // calls.
        bluetoothManager = ContextCompat.getSystemService(context, BluetoothManager::class.java)
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(AppManager.activityCallbacks)
        // Permission and adapter flags are read before the observers start, so the state machine
        // starts from current values.
        updateBluetoothPermission(context)
        // A later init (a new Application) replaces these collectors: two would decode one inbox out of order.
        initJob?.cancel()
        // One SupervisorJob parents the collectors below: a failure in one does not cancel the
        // others, and initJob.cancel() ends them together.
        val job = SupervisorJob().also { initJob = it }
        // Beans are handed to decodeCoroutine one after another in this loop, which keeps their
        // arrival order; the loop ends when the job is cancelled.
        scope.launch(job) { for (bean in inbox) decodeCoroutine(bean) }
        // These three collectors run on the main thread through MainScope, under the same parent
        // job as the IO collectors.
        MainScope().launch(job) { InitPermissionObserver().run() }
        MainScope().launch(job) { InitStateObserver().run() }
        MainScope().launch(job) { ConnectStateCollector().collectBleStatusFlow() }
        // The MAC checked in the device table becomes BleRepository.targetAddress, updated
        // whenever the database emits a new value.
        scope.launch(job) {
            DatabaseModule.database.deviceDao().observeCheckedMacAddress().collect { BleRepository.targetAddress.value = it }
        }
    }

    fun isEncryptEnabled() = encryptEnabled

    /** Bluetooth is on and the connect permission granted. */
    fun isBluetoothPermitted(manager: BleManager) =
        manager.bluetoothManager?.adapter?.isEnabled == true && BleRepository.connectPermissionFlow.value

    /** Reads the adapter state and the Bluetooth permissions again. */
    fun updateBluetoothPermission(context: Context) {
        // Returns true for a permission the context holds.
        val granted = { p: String -> ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED }
        // all() needs every listed permission granted; over an empty list it yields true.
        BleRepository.connectPermissionFlow.value = BleProtocol.connectPermissions().all(granted)
        BleRepository.scanPermissionFlow.value = BleProtocol.permissions.all(granted)
        // False also when there is no BluetoothManager or adapter.
        BleRepository.bluetoothEnabledFlow.value = bluetoothManager?.adapter?.isEnabled == true
    }

    /**
     * True when a GATT link with a device exists and Bluetooth is on with connect permission.
     */
    fun shouldReconnect() = connectedAddress != null && isBluetoothPermitted(this)

    /** A CAT SN is letters and digits. */
    fun isValidChars(text: String) = Regex("[0-9A-Za-z]+").matches(text)

    /**
     * Replaces any listener set before; scanListener has a private setter, so this is the way to
     * change it.
     */
    fun setScanListener(listener: ScanListener) {
        scanListener = listener
    }

    /**
     * One shared callback object, so stopScan passes the same instance the scanner knows and the
     * platform can match the scan to stop.
     */
    val scanCallback = object : ScanCallback() {
        // Each result gets its own coroutine on scope, so handlers for several results may run at
        // the same time.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // The handler reads the database, so it runs off the main thread.
            scope.launch { ScanResultHandler(result.device).handlerScanResult() }
        }
    }

    /** Scans for 60 s or until stopScan; [onStop] runs when the scan ends. */
    fun startScan(context: Context, onStop: () -> Unit) {
        // Cancels a scan already running, so two scan jobs do not overlap.
        leScanJob?.cancel()
        // The scan job runs on the main thread via MainScope; leScanJob lets stopScan and the
        // connection code cancel it.
        leScanJob = MainScope().launch { scanLeDeviceJob(context, onStop, onStop) }
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        // Cancelling the job ends its timer; the scanner is stopped directly as well.
        leScanJob?.cancel()
        // runCatching swallows exceptions from stopScan, such as a SecurityException when the
        // permission was revoked.
        runCatching { bluetoothLeScanner?.stopScan(scanCallback) }
        // Cleared whatever stopScan threw, so the UI does not show a scan as still running.
        BleRepository.isScanning.value = false
    }

    /** Queues [cmdData] as frames (BleProtocol.frames) for the write queue. */
    fun sendData(head: Int = BleProtocol.Head.NORMAL.value, cmd: Int, surplusFrame: Int = 0, cmdData: ByteArray) {
        // addAll keeps the frame order of BleProtocol.frames; the queue is concurrent, so this is
        // safe to call from any thread while the write queue drains it.
        outQueue.addAll(BleProtocol.frames(head, cmd, surplusFrame, cmdData))
    }

    /**
     * Uses the NORMAL head from sendData's default.
     */
    fun sendCommand(cmd: Int, data: ByteArray, surplusFrame: Int = 0) =
        sendData(cmd = cmd, surplusFrame = surplusFrame, cmdData = data)

    /**
     * Lets callers pass the command as msg; it forwards with surplusFrame left at 0.
     */
    fun sendCommand(msg: Int, data: ByteArray) = sendCommand(cmd = msg, data = data)

    /** Writes one frame; writeBusy stays set until the device takes it (onCharacteristicWrite). */
    @SuppressLint("MissingPermission")
    fun writeBytes(bytes: ByteArray) {
        // A local copy, so a concurrent assignment of bluetoothGatt to null cannot change the
        // object between the lookup and the write.
        val gatt = bluetoothGatt
        // Null when there is no link, the service is missing or the characteristic is missing;
        // then nothing is written.
        val characteristic = gatt?.getService(UUID.fromString(Uuid.SERVICE_UUID))
            ?.getCharacteristic(UUID.fromString(Uuid.WRITE_UUID))
        // From API 33 the value goes as an argument and the call returns a status code, compared
        // with SUCCESS; older releases set the value on the characteristic and return a Boolean.
        val written = characteristic != null && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(characteristic, bytes, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) == BluetoothStatusCodes.SUCCESS
        } else {
            // Write without response on both paths, so the device sends no ATT response for the
            // frame.
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            @Suppress("DEPRECATION")
            characteristic.value = bytes
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(characteristic)
        }
        // When nothing was handed to the stack, writeBusy is cleared here, since no
        // onCharacteristitcWrite callback will arrive to clear it and the queue would stay
        // blocked.
        if (!written) writeBusy.value = false
    }

    /** Upgrades the device's firmware with the image at [path] (otaUpgradeCollector). */
    fun startOtaUpgrade(path: String) {
        // The file is only stored here; createOtaJob reads it.
        otaFile = File(path)
        // ENTERING is set before the job is created.
        AppManager.otaState.value = OtaState.ENTERING
        // Any earlier OTA collector is cancelled before a new one is assigned.
        otaJob?.cancel()
        // createOtaJob returns null unless AppManager.isUpgrading() holds, in which case otaJob is
        // left null.
        otaJob = createOtaJob(MainScope())
    }

    /**
     * Blocks its thread in 5 ms steps while frames are still queued and the OTA is UPGRADING, then
     * queues one package and updates the percentage.
     */
    fun sendOtaPackage(index: Int, data: ByteArray) {
        // One package at a time (the caller is off the main thread), so the progress follows what was written
        while (outQueue.isNotEmpty() && AppManager.otaState.value == OtaState.UPGRADING) Thread.sleep(5)
        // The package index is split into two bytes: index 300 gives indexHigh 1 and indexLow 44
        // (256 + 44); indexes above 65535 lose their upper bits. A null from toBytes queues
        // nothing.
        OtaDataBean(indexHigh = index shr 8 and 0xFF, indexLow = index and 0xFF, data = data).toBytes()?.let { outQueue.offer(it) }
        // Progress counts the package just queued: with packageCount 200 and index 49, (49 + 1) *
        // 100 / 200 = 25; minOf caps it at 100.
        AppManager.otaProgress.value = minOf(100, (index + 1) * 100 / maxOf(1, packageCount))
    }

    /**
     * Asks for the software version through READ_THROUGH_HEAD_DATA with the ability id encoded by
     * BleProtocol.toByteArray with length 3, the width of the ability field that decode reads
     * back; the reply is stored in decode's SOFTWARE_VERSION branch.
     */
    fun querySoftwareVersion() = sendCommand(
        cmd = BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
        data = BleProtocol.toByteArray(BleProtocol.Ability.SOFTWARE_VERSION.property.first, 3)
    )

    /**
     * Same request shape for the hardware version; decode's HARDWARE_VERSION branch stores the
     * reply.
     */
    fun queryHardwareVersion() = sendCommand(
        cmd = BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
        data = BleProtocol.toByteArray(BleProtocol.Ability.HARDWARE_VERSION.property.first, 3)
    )

    /**
     * Stores a value reported for [address] under a cloud endpoint key: "onlineStatus" marks the
     * device online or offline, a data-point key sets that dp ("yes"/"no" as "1"/"0").
     */
    fun reportDataPoint(address: String, key: String, value: String) {
        // "onlineStatus" is checked first, so it is never looked up in DpIdMapper.
        if (key == "onlineStatus") {
            // Any value other than "online" marks the device offline; "net" tags this source,
            // where DisconnectGattTask uses "ble".
            if (value == "online") DatabaseModule.setDeviceOnline(address, "net") else DatabaseModule.setDeviceOffline(address, "net")
        } else {
            // Keys that DpIdMapper does not know are dropped without a write.
            DpIdMapper.map(key)?.let {
                // "yes" is stored as "1", "no" as "0", and other values such as "42" are stored as
                // given.
                DatabaseModule.modifyDpValue(address, it, if (value == "yes") "1" else if (value == "no") "0" else value)
            }
        }
    }

    /**
     * Looks up a fresh BluetoothManager from the context, so it does not depend on init; with no
     * manager or adapter the result is false.
     */
    @SuppressLint("MissingPermission")
    fun isBonded(context: Context, address: String) =
        ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter?.bondedDevices?.any { it.address == address } == true

    /** Pairs with [device]; [callback] runs once it is bonded (BondStateReceiver). */
    @SuppressLint("MissingPermission")
    fun createBond(context: Context, device: BluetoothDevice, callback: () -> Unit) {
        // Unregisters the receiver of an earlier call first; runCatching absorbs the exception
        // thrown when that receiver is no longer registered.
        bondReceiver?.let { runCatching { context.applicationContext.unregisterReceiver(it) } }
        // BondStateReceiver gets the device and callback, and is stored so the next createBond can
        // unregister it.
        bondReceiver = BondStateReceiver(device, callback).also {
            // Registered on the application context for bond-state broadcasts, exported so the
            // system's broadcast reaches it.
            ContextCompat.registerReceiver(
                context.applicationContext, it, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED
            )
        }
        // Registration comes before createBond, so a bond-state change is not missed.
        device.createBond()
    }

    fun createBondByAddress(context: Context, address: String, callback: () -> Unit) {
        // Nothing happens without a manager or adapter; getRemoteDevice throws
        // IllegalArgumentException for a malformed MAC.
        bluetoothManager?.adapter?.getRemoteDevice(address)?.let { createBond(context, it, callback) }
    }

    /** Drops the link when it is to [address]. */
    fun disconnect(address: String) {
        // A different or unknown address leaves the state unchanged; DISCONNECTING is picked up by
        // the connection state machine.
        if (bluetoothGatt?.device?.address == address) BleRepository.connectState.value = ConnectState.DISCONNECTING
    }

    /**
     * These helpers launch the phase work in the scope passed in and return its Job for the caller
     * to store in the matching field.
     */
    fun startConnectGattJob(scope: CoroutineScope, address: String) = scope.launch { ConnectJob(address).run(this) }
    fun startReconnectJob(scope: CoroutineScope) = scope.launch { reconnectCollector() }
    fun startDiscoverServicesJob(scope: CoroutineScope) = scope.launch { DiscoverServicesTask().run() }
    fun startTimeoutJob(scope: CoroutineScope, timeout: Long) = scope.launch { timeoutCoroutine(timeout) }
    fun startEnableNotificationJob(scope: CoroutineScope) = scope.launch { openNotificationJob() }
    fun startCloseJob(scope: CoroutineScope) = scope.launch { CloseJob.run() }
    /**
     * Runs on IO, since DisconnectJob blocks its thread with runBlocking for the whole teardown.
     */
    fun startDisconnectJob(scope: CoroutineScope) = scope.launch(Dispatchers.IO) { DisconnectJob().run() }
    /**
     * Launches in a new MainScope on the given dispatcher and stores the job in
     * disconnectTimeoutJob itself, so DisconnectJob can cancel it.
     */
    fun startDisconnectTimeoutJob(dispatcher: CoroutineDispatcher) = MainScope().launch(dispatcher) { DisconnectTimeoutTask().run() }.also { disconnectTimeoutJob = it }

    /** The write queue, and once VERIFIED the decode loop beside it. */
    fun createWriteJob(scope: CoroutineScope) = scope.launch {
        // The decode loop starts here only when the link is already VERIFIED at launch; otherwise
        // this job runs the write queue alone.
        if (BleRepository.connectState.value == ConnectState.VERIFIED) {
            decodeJob?.cancel()
            // Launched as a child of this coroutine, so cancelling writeJob also cancels the
            // decode loop; an earlier decodeJob is cancelled first.
            decodeJob = launch { decode() }
        }
        // The write queue runs in this coroutine and keeps it alive for as long as it loops.
        writeQueueCoroutine(this)
    }

    /** The collector of a pending OTA upgrade, if one is under way. */
    fun createOtaJob(scope: CoroutineScope): Job? =
        otaFile?.takeIf { AppManager.isUpgrading() }?.let { file -> scope.launch { otaUpgradeCollector(file) } }

    /** A frame from the device; frames are decoded in arrival order, off the calling thread. */
    private fun received(value: ByteArray?) {
        // Null values and values shorter than 20 bytes are dropped; trySend does not suspend, so
        // the GATT callback thread is not held.
        if (value != null && value.size >= 20) inbox.trySend(DataBean(value))
    }

    /**
     * Builds a writer for the NFC status value and runs it, passing each enable bit on to
     * NfcRepository.
     */
    private suspend fun writeNfcCardEnable(value: Long) = NfcCardEnableWriter(value)()

    /** GATT events of the link, fed to the state machine. */
    class BluetoothGattCB : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            AppLog.logDebug(TAG, "[onConnectionStateChange]status:$status, newState:$newState")
            // Status 133 is checked before newState and sets ERROR_133 whatever newState is.
            if (status == 133) {
                BleRepository.connectState.value = ConnectState.ERROR_133
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The pid and CAT SN AddDevice registers are the ones this link's bike reports.
                BleRepository.devicePidFlow.value = null
                // Cleared before CONNECTED is set, so observers of the new state do not read the
                // previous link's CAT SN.
                BleRepository.catSnFlow.value = null
                // The device is published before the state change that starts service discovery.
                BleRepository.connectedDeviceFlow.value = gatt.device
                // CONNECTED is the state that starts service discovery.
                BleRepository.connectState.value = ConnectState.CONNECTED
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // runBlocking holds the GATT callback thread until OnConnectionDisconnectJob
                // finishes, so later callbacks on that thread wait behind the cleanup.
                runBlocking { OnConnectionDisconnectJob.run() }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // The state moves on only when discovery succeeded and the bike's service is present;
            // otherwise it stays where DiscoverServicesTask put it.
            if (status == BluetoothGatt.GATT_SUCCESS && gatt.getService(UUID.fromString(Uuid.SERVICE_UUID)) != null) {
                BleRepository.connectState.value = ConnectState.SERVICE_DISCOVERED
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Every descriptor write, whatever its status, is handed to OnDescriptorWriteJob,
            // blocking the callback thread until it completes.
            runBlocking { OnDescriptorWriteJob.run() }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            // Stored on every change, whatever the state, since frame sizing elsewhere reads it.
            BleManager.mtu = mtu
            // Frames can go once the MTU is set: start the write queue, then verify.
            if (BleRepository.connectState.value == ConnectState.NOTIFICATION_OPENED) {
                // The write queue is restarted before verification so the verify frames have a
                // queue to drain.
                writeJob?.cancel()
                writeJob = createWriteJob(scope)
                verifyJob?.cancel()
                // Cancel-then-launch replaces any verify job already running.
                verifyJob = scope.launch { verifyJobCoroutine() }
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Blocks the callback thread until OnCharacteristicWriteJob finishes, before the next
            // write callback can be handled.
            runBlocking { OnCharacteristicWriteJob.run() }
        }

        // Called by releases before API 33, which hand the value through the characteristic.
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            received(characteristic.value)
        }

        // From API 33 the system calls this overload with the value as an argument; both overloads
        // feed received.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            received(value)
    }


    /**
     * Wraps the NFC status value; invoking it emits one Boolean per property, taken with
     * BleProtocol.hasProperty.
     */
    class NfcCardEnableWriter(private val value: Long) {
        suspend operator fun invoke() {
            // 依次同步学习上限与各通道卡片的启用状态
            NfcRepository.learnedMax.emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.LEARNED_MAX))
            // cardEnableStates[i] gets the CARD_(i + 1)_ENABLE bit, so index 0 is card 1 and index
            // 5 is card 6; the list needs at least six entries.
            NfcRepository.cardEnableStates[0].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_1_ENABLE))
            NfcRepository.cardEnableStates[1].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_2_ENABLE))
            NfcRepository.cardEnableStates[2].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_3_ENABLE))
            NfcRepository.cardEnableStates[3].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_4_ENABLE))
            NfcRepository.cardEnableStates[4].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_5_ENABLE))
            NfcRepository.cardEnableStates[5].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_6_ENABLE))
        }
    }

    class DisconnectJob {
        fun run() {
            AppLog.logDebug("BleManager", "[disconnectJob]start")
            // Jobs that could start new writes, timeouts or phases are cancelled before the GATT
            // is touched.
            otaJob?.cancel()
            // Clearing the queue keeps frames of this link from being sent after a reconnect.
            outQueue.clear()
            verifyJob?.cancel()
            reconnectJob?.cancel()
            disconnectTimeoutJob?.cancel()
            discoverServicesJob?.cancel()
            enableNotificationJob?.cancel()
            otaResumeJob?.cancel()
            // Blocks the IO thread until DisconnectGattTask returns, about 1.5 s when no callback
            // is set, since it waits 500 ms three times.
            runBlocking { DisconnectGattTask().run() }
        }
    }

    class DisconnectGattTask {
        suspend fun run() {
            // With a callback set, teardown waits for its STATE_DISCONNECTED event, handled by
            // OnConnectionDisconnectJob.
            if (gattCallback != null) {
                pendingDisconnectJob?.cancel()
                // If that event does not come, the timeout sets DISCONNECTED after 1 s; the
                // previous timeout is cancelled first.
                pendingDisconnectJob = startDisconnectTimeoutJob(Dispatchers.IO)
                runCatching {
                    // Errors from disconnect are swallowed; the timeout still runs.
                    bluetoothGatt?.disconnect()
                }
                // 回调仍在时只断开连接，不做后续清理
                return
            }
            // Local copy, so the steps below act on one GATT even if the field changes meanwhile.
            val gatt = bluetoothGatt
            if (gatt != null) {
                AppLog.logDebug("BleManager", "[disconnectJob]device:" + gatt.device.address)
                runCatching {
                    gatt.disconnect()
                }
                // The 500 ms pauses give disconnect and close time to take effect before the next
                // step.
                delay(500)
                runCatching {
                    gatt.close()
                }
                delay(500)
                // The device is marked offline with the "ble" source once the GATT is closed.
                DatabaseModule.setDeviceOffline(gatt.device.address, "ble")
            }
            // Cleared even when there was no GATT, so connectedAddress reads null from here on.
            bluetoothGatt = null
            delay(500)
            // IDLE is set after the GATT is gone, so a new connection does not start on the old
            // object.
            BleRepository.connectState.value = ConnectState.IDLE
            // Cleared last, so a write left in flight on the old link does not block the next
            // link's queue.
            writeBusy.value = false
            AppLog.logDebug("BleManager", "[disconnectJob]complete")
        }
    }

    class DisconnectTimeoutTask {
        suspend fun run() {
            AppLog.logDebug("BleManager", "[disconnectTimeout]ready")
            // Waits 1 s; DisconnectJob or a new DisconnectGattTask cancels it before the state is
            // forced.
            delay(1000)
            AppLog.logDebug("BleManager", "[disconnectTimeout]do")
            // Forces DISCONNECTED when no disconnect event ended the wait.
            BleRepository.connectState.value = ConnectState.DISCONNECTED
        }
    }

    class DiscoverServicesTask {
        suspend fun run() {
            // The state changes even without a GATT; discovery itself is skipped then.
            BleRepository.connectState.value = ConnectState.SERVICE_DISCOVERING
            bluetoothGatt?.let {
                // A 500 ms pause after CONNECTED before service discovery starts; the result
                // arrives in onServicesDiscovered.
                delay(500)
                it.discoverServices()
            }
        }

    }

    class InitStateObserver {
        suspend fun run() {
            // distinctUntilChanged lets repeated nulls trigger one DISCONNECTING; non-null values
            // are ignored.
            BleRepository.connectedAddress.distinctUntilChanged().collect {
                when (it) {
                    // A null address, including the first value collected, sets DISCONNECTING.
                    null ->
                        BleRepository.connectState.value = ConnectState.DISCONNECTING
                }
            }
        }
    }

    class InitPermissionObserver {
        suspend fun run() {
            // The flag is named connected here but is the adapter-enabled value from
            // BleRepository.bluetoothEnabled.
            BleRepository.bluetoothEnabled.distinctUntilChanged().collect { connected ->
                when (connected) {
                    // Turning Bluetooth on returns the machine to IDLE, and turning it off moves
                    // it to UNAVAILABLE, whatever state it was in.
                    true ->
                        BleRepository.connectState.value = ConnectState.IDLE
                    false ->
                        BleRepository.connectState.value = ConnectState.UNAVAILABLE
                }
            }
        }
    }


    /**
     * 从原始字节中截取文本（首个 \0 之前的部分），去除首尾空白字符
     */
    private fun decodeText(bytes: ByteArray): String {
        // indexOf(0) gives -1 when there is no zero byte.
        val nullIndex = bytes.indexOf(0)
        // A zero at index 0 also keeps the whole array, since only a positive index cuts; "V1.2"
        // followed by zeros becomes "V1.2".
        val cleaned = if (nullIndex > 0) bytes.copyOfRange(0, nullIndex) else bytes
        // String(ByteArray) decodes as UTF-8 in Kotlin; trim removes surrounding whitespace but
        // not zero characters.
        return String(cleaned).trim()
    }

    /**
     * 解码数据
     */
    suspend fun decode() {
        // Bytes of a record cut across beans wait here until the next bean's data is appended.
        var remainingByteArray = byteArrayOf()// 剩余字节数组
        // The loop ends when the state leaves VERIFIED; createWriteJob starts it again on the next
        // verified link.
        while (BleRepository.connectState.value == ConnectState.VERIFIED) {
            while (beanQueue.isNotEmpty()) {
                // poll can still return null if another reader took the bean after isNotEmpty, so
                // that case just loops.
                val dataBean = beanQueue.poll() ?: continue
                val isFirstData = dataBean.cmd == BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value
                val data = dataBean.data
                // With no GATT the bean just polled is dropped and draining stops until the next
                // round.
                if (bluetoothGatt == null) {
                    break
                }
                // 更新剩余数据
                remainingByteArray = remainingByteArray + data.copyOf()
                //解析拼接好的字节列表
                while (remainingByteArray.isNotEmpty() &&
                    remainingByteArray[0] != 0.toByte() &&
                    remainingByteArray.size >= 3
                ) {
                    // Parsing stops on an empty buffer, a zero first byte or fewer than 3 bytes;
                    // otherwise the first 3 bytes are the ability id of the next record.
                    val ability = remainingByteArray.copyOfRange(0, 3) // 提取 ability（3字节）
                    val data: ByteArray
                    // The id is read as a number by bytesToLong and compared with each Ability's
                    // property.first; property.second gives that record's payload length.
                    when (ability.bytesToLong()) {
                        BleProtocol.Ability.DB_STATUS.property.first.toLong() -> {
                            // A record is the 3-byte id followed by property.second payload bytes.
                            val totalLength = ability.size + BleProtocol.Ability.DB_STATUS.property.second.toInt() // 计算总完整数据长度
                            // Example: a record whose property.second is 4 needs 7 bytes; with 5
                            // bytes buffered the loop breaks and keeps them, and once the next
                            // bean adds 20, bytes 3..6 are the payload and the other 18 are parsed
                            // next.
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)// 提取内容
                            // Dropping totalLength bytes puts the next record's id at index 0;
                            // every branch below ends this way.
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.SPEED.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.SPEED.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val speed = data.bytesToLong()
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.TOTAL_MILEAGE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.TOTAL_MILEAGE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val mileage = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            bluetoothGatt?.let {
                                // Mileage is stored as a Long under the connected device's MAC;
                                // with no GATT the record is consumed and nothing is stored.
                                DatabaseModule.modifyDpValueLong(
                                    it.device.address,
                                    DeviceDpId.TOTAL_MILEAGE.value,
                                    mileage
                                )
                            }

                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.BATTERY_POWER.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.BATTERY_POWER.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val power = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            // Battery power is stored as a Long under the connected device's MAC.
                            bluetoothGatt?.let { gatt ->
                                DatabaseModule.modifyDpValueLong(
                                    gatt.device.address,
                                    DeviceDpId.BATTERY_POWER.value,
                                    power
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.DB_FULL_CHARGE_TIME.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DB_FULL_CHARGE_TIME.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.DB_FAILURE_CODE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DB_FAILURE_CODE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.DB_STATUS_2.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DB_STATUS_2.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_STATUS.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_STATUS.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            // 蓝牙模块返回NFC卡状态
                            val dataNfcStatus = data.bytesToLong()
                            bluetoothGatt?.let {
                                // A null from parseNfcState emits no state; the enable bits are
                                // written either way.
                                BleProtocol.parseNfcState(dataNfcStatus)?.let { nfcState ->
                                    emitFlow(MainScope(), NfcRepository.nfcStateFlow, nfcState)
                                }
                                // Runs on a new MainScope, so this record's flow emissions do not
                                // hold up the decode loop.
                                MainScope().launch {
                                    writeNfcCardEnable(dataNfcStatus)
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.BATTERY_VOLTAGE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.BATTERY_VOLTAGE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            // The raw value is in tenths: 523 is stored as 52.3.
                            val voltage = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            bluetoothGatt?.let { gatt ->
                                DatabaseModule.modifyDpValueFloat(
                                    gatt.device.address,
                                    DeviceDpId.BATTERY_VOLTAGE.value,
                                    voltage / 10.0f
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        // The six NFC_CARD branches differ only in their ability and index: card n
                        // goes to cardIdFlows[n - 1], so the list needs six entries.
                        BleProtocol.Ability.NFC_CARD_1.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_1.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接

                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_1:${cardId}")
                            // A card id of 0 is logged but not emitted, so the flow keeps its last
                            // non-zero id.
                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[0],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_2.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_2.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_2:${cardId}")
                            bluetoothGatt?.let { _ ->
                                // 仅在卡ID不为0时更新卡ID流
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[1],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_3.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_3.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_3:${cardId}")

                            // cardIdFlows[2] belongs to card 3; a zero id leaves it unchanged.
                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[2],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_4.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_4.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_4:${cardId}")

                            // cardIdFlows[3] belongs to card 4; a zero id leaves it unchanged.
                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[3],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_5.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_5.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_5:${cardId}")
                            
                            // cardIdFlows[4] belongs to card 5; a zero id leaves it unchanged.
                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[4],
                                        cardId
                                    )
                                }
                            }

                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.NFC_CARD_6.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.NFC_CARD_6.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            val cardId = data.bytesToLong()
                            AppLog.d("BleManager", "[partition]NFC_CARD_6:${cardId}")
                            // cardIdFlows[5] belongs to card 6; a zero id leaves it unchanged.
                            bluetoothGatt?.let { _ ->
                                if (cardId != 0L) {
                                    updateFlow(
                                        MainScope(),
                                        NfcRepository.cardIdFlows[5],
                                        cardId
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.SOFTWARE_VERSION.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.SOFTWARE_VERSION.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            // The payload is cut at its first zero byte and trimmed by decodeText
                            // before it is stored.
                            val text = remainingByteArray.copyOfRange(3, totalLength).let { decodeText(it) }
                            bluetoothGatt?.let {
                                DatabaseModule.modifyDpValue(
                                    it.device.address,
                                    DeviceDpId.BT_SOFTWARE_VERSION.value,
                                    text
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.HARDWARE_VERSION.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.HARDWARE_VERSION.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            // Decoded like the software version and stored as the hardware
                            // version.
                            val text = remainingByteArray.copyOfRange(3, totalLength).let { decodeText(it) }
                            bluetoothGatt?.let {
                                DatabaseModule.modifyDpValue(
                                    it.device.address,
                                    DeviceDpId.BT_HARDWARE_VERSION.value,
                                    text
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.DB_PID.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.DB_PID.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            // The pid goes to devicePidFlow, which onConnectionStateChange clears
                            // when a link connects.
                            val pid = data.bytesToAscii(false)
                            bluetoothGatt?.let { _ ->
                                updateFlow(MainScope(), BleRepository.devicePidFlow, pid)
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.BURGLAR_ALARM_SENSITIVITY.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.BURGLAR_ALARM_SENSITIVITY.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            // Values that VibrationDetectionThreshold.fromValue does not know
                            // store nothing.
                            val sensitivity = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }.toInt()
                            bluetoothGatt?.let { gatt ->
                                BleProtocol.VibrationDetectionThreshold.fromValue(sensitivity)?.let { threshold ->
                                    DatabaseModule.modifyDpValueInt(
                                        gatt.device.address,
                                        DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value,
                                        threshold.value
                                    )
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ECU_STATE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ECU_STATE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            //更新runningY
                            val dataEcuStatus = data.bytesToLong()
                            // Only the RUNNING_Y bit of the ECU state is read; it becomes the
                            // Boolean in runningYFlow.
                            bluetoothGatt?.let { _ ->
                                val runningY =
                                    BleProtocol.isEcuStateSet(dataEcuStatus, BleProtocol.EcuState.RUNNING_Y)
                                updateFlow(MainScope(), BleRepository.runningYFlow, runningY)
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.V35_ALARM_STATE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.V35_ALARM_STATE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val state = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            bluetoothGatt?.let { gatt ->
                                val stateValue = state.toInt()

                                // ACC_ON writes LOCK "1" and ACC_OFF writes "0"; if both bits are
                                // set, the later write leaves "0".
                                if (BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_ACC_ON)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.LOCK.value, "1")
                                }
                                if (BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_ACC_OFF)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.LOCK.value, "0")
                                }
                                // The same order holds for FORTIFY: with both security bits set,
                                // "0" is written last.
                                if (BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_SECURITY_ON)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.FORTIFY.value, "1")
                                }
                                if (BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_SECURITY_OFF)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.FORTIFY.value, "0")
                                }

                                // 以下状态位仅做判断，暂不处理
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_LOCATING)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_ALARMING)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.BATTERY_REMOVED)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_KEY_UP)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_START)
                                BleProtocol.isV35AlarmSet(stateValue, BleProtocol.V35AlarmState.ALARM_FINISH)
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ECU_CONFIG_2.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ECU_CONFIG_2.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val config2 = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            // Only the MUTE_DEFENSE_ON bit of the config value is stored, as the
                            // MUTE_FORTIFY Boolean.
                            bluetoothGatt?.let { gatt ->
                                val config2Value = BleProtocol.isEcuConfig2Set(config2, BleProtocol.EcuConfig2.MUTE_DEFENSE_ON)
                                DatabaseModule.modifyDpValueBoolean(
                                    gatt.device.address,
                                    DeviceDpId.MUTE_FORTIFY.value,
                                    config2Value
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.EMCU_EX_DEVICE_STATE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.EMCU_EX_DEVICE_STATE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ECU_BT_VER.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ECU_BT_VER.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val text = remainingByteArray.copyOfRange(3, totalLength).let { decodeText(it) }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ECU_BT_STATUS.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ECU_BT_STATUS.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val status = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            // The BOOT_MODE bit is stored as OK_GO_SMART_MODE.
                            bluetoothGatt?.let { gatt ->
                                val okGoStatusValue = BleProtocol.isEcuBtStatusSet(status, BleProtocol.EcuBtStatus.BOOT_MODE)
                                DatabaseModule.modifyDpValueBoolean(
                                    gatt.device.address,
                                    DeviceDpId.OK_GO_SMART_MODE.value,
                                    okGoStatusValue
                                )

                                // The pairing bit is stored as BT_PAIR and also picks the binding
                                // text below.
                                val pairedValue = BleProtocol.isEcuBtStatusSet(status, BleProtocol.EcuBtStatus.HID_PAIRING_COMPLETED)
                                DatabaseModule.modifyDpValueBoolean(gatt.device.address, DeviceDpId.BT_PAIR.value, pairedValue)
                                // The stored value is a text key, not display text:
                                // "activity_main_bound" when paired, "activity_main_unbound"
                                // otherwise.
                                val textId = if (pairedValue) "activity_main_bound" else "activity_main_unbound"
                                DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.BINDING_STATUS.value, textId)
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.SENSE_DISTANCE.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.SENSE_DISTANCE.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val value = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            // A known distance is stored; a value fromValue does not recognise
                            // makes the app send FAR to the bike instead of storing anything.
                            bluetoothGatt?.let { gatt ->
                                BleProtocol.SenseDistance.fromValue(value)
                                    ?.let {
                                        DatabaseModule.modifyDpValueLong(
                                            gatt.device.address,
                                            DeviceDpId.SENSE_DISTANCE.value,
                                            it.value
                                        )
                                    }
                                    ?: run {
                                        // This command goes through BleCommandSender while the
                                        // decode loop is running.
                                        BleCommandSender.setSenseDistance(BleProtocol.SenseDistance.FAR)
                                    }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.TIMEOUT_AUTO_LOCK.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.TIMEOUT_AUTO_LOCK.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            // The timeout is stored as an Int, taken from the low 32 bits of the
                            // Long.
                            val timeout = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }.toInt()
                            bluetoothGatt?.let { gatt ->
                                DatabaseModule.modifyDpValueInt(
                                    gatt.device.address,
                                    DeviceDpId.TIMEOUT_AUTO_LOCK.value,
                                    timeout
                                )
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.BIKE_TEST.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.BIKE_TEST.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            data = remainingByteArray.copyOfRange(3, totalLength)
                            AppLog.d("BleManager", "[partition]BIKE_TEST:${data.toHex()}")
                            // The whole payload, read as a number, is passed on as the flag.
                            val flag = data.bytesToLong()
                            bluetoothGatt?.let { gatt ->
                                MainScope().launch(Dispatchers.IO) {
                                    savePhysicalExamination(gatt, flag)
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        BleProtocol.Ability.ACTIVE_BIG_LIGHT.property.first.toLong() -> {
                            val totalLength = ability.size + BleProtocol.Ability.ACTIVE_BIG_LIGHT.property.second.toInt() // 计算总完整数据长度
                            if (remainingByteArray.size < totalLength) break // 字节数不足，跳出当前循环，等待下一次再次拼接
                            val lcuValue = remainingByteArray.copyOfRange(3, totalLength).let { it.bytesToLong() }
                            // OBIGLIGHT 置位时记为 "1"，CBIGLIGHT 置位时记为 "0"
                            bluetoothGatt?.let { gatt ->
                                val lcuValueInt = lcuValue.toInt()
                                // OBIGLIGHT writes "1" and CBIGLIGHT writes "0"; with both set,
                                // "0" is written last.
                                if (BleProtocol.isLcuCmdSet(lcuValueInt, BleProtocol.LcuCmd.OBIGLIGHT)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.AUTO_OPEN_LAMP.value, "1")
                                }
                                if (BleProtocol.isLcuCmdSet(lcuValueInt, BleProtocol.LcuCmd.CBIGLIGHT)) {
                                    DatabaseModule.modifyDpValue(gatt.device.address, DeviceDpId.AUTO_OPEN_LAMP.value, "0")
                                }
                            }
                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        // 设备返回的GPS数据
                        BleProtocol.Ability.DEVICES_GPS.property.first.toLong() -> {
                            // The GPS record follows the same length rule as the others.
                            val totalLength = ability.size + BleProtocol.Ability.DEVICES_GPS.property.second.toInt()
                            if (remainingByteArray.size < totalLength) break // 字节数不足，等待下一包

                            val gpsBody = remainingByteArray.copyOfRange(3, totalLength)

                            // Both coordinates start at 0.0, so a body that is not exactly 16
                            // bytes is stored as "0.0,0.0".
                            bluetoothGatt?.let { gatt ->
                                var longitudeValue = 0.0
                                var latitudeValue = 0.0
                                // 经纬度各 8 字节
                                if (gpsBody.size == 16) {
                                    // The first 8 bytes are the longitude and the next 8 the
                                    // latitude, each read by bytesToDouble.
                                    longitudeValue = gpsBody.copyOfRange(0, 8).bytesToDouble()
                                    latitudeValue = gpsBody.copyOfRange(8, 16).bytesToDouble()
                                }

                                // Stored as one "longitude,latitude" string under "devices_gps";
                                // each record replaces the last.
                                PreferenceStore.putString(
                                    "devices_gps",
                                    "$longitudeValue,$latitudeValue"
                                )
                            }

                            remainingByteArray = remainingByteArray.copyOfRange(
                                totalLength,
                                remainingByteArray.size
                            ) // 更新remainingByteArray
                        }

                        else -> {
                            // An unknown id gives no record length, so the next record cannot be
                            // found; the whole buffer is dropped and parsing waits for new data.
                            remainingByteArray = byteArrayOf()
                            break
                        }
                    }
                }
                // After a bean whose surplusFrame is 0, leftover bytes are dropped, so an
                // incomplete record does not join the start of the next bean's data.
                if (dataBean.surplusFrame == 0) {
                    remainingByteArray = byteArrayOf()
                }
            }
            // Polls every 100 ms; the VERIFIED check above is evaluated between polls.
            delay(100)
        }
    }
}
