/*
 * Builds an OTA request only when the serial number and both versions are known and internet is
 * available. Any missing input yields null, which the handler ignores.
 */
package com.prirarex.rainbowstone.service

class OtaRequestBuilder {

    fun buildOtaRequest(
        catSN: String?,
        swVersion: String?,
        hwVersion: String?,
        internet: Boolean
    ): com.prirarex.rainbowstone.bean.OtaRequestInfo? {
        return if (
            catSN != null &&
            swVersion != null &&
            hwVersion != null &&
            internet
        ) {
            com.prirarex.rainbowstone.bean.OtaRequestInfo(
                hwVersion,
                "bluetooth",
                "",
                catSN,
                swVersion
            )
        } else {
            null
        }
    }
}
