/*
 * Pairs an endpoint type string with a value of any type.
 */
package com.prirarex.rainbowstone.bean

data class SendValue(var endPointType: String, var value: Any)
