/*
 * Holds two reassignable string-to-string maps, stored under the names china and english.
 */
package com.prirarex.rainbowstone.bean

data class LanguageBean(
    var china: Map<String, String>,
    var english: Map<String, String>
)
