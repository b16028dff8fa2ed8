/*
 * Every field has a default, so LocaleBean() yields the China entry with code 86.
 */
package com.prirarex.rainbowstone.bean

data class LocaleBean(
    val en: String = "China",
    val zh: String = "中国",
    val locale: String = "CN",
    val code: Int = 86
)
