package app.nfc.repository

/** The OTA state and activity stack that callers reach as AppManager live in OtaRepository. */
typealias AppManager = com.prirarex.bluetooth.repository.OtaRepository
