/*
 * True only when otaInfo is non-null and its version equals softwareVersion exactly.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.bean.OtaInfo

internal class VersionMatchCheck {
    suspend fun resumeLabel(softwareVersion: String, otaInfo: OtaInfo?): Boolean {
        return softwareVersion == otaInfo?.version
    }
}
