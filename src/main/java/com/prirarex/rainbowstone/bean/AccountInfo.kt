/*
 * Mutable account fields, all with defaults; productCode defaults to a fixed product code.
 */
package com.prirarex.rainbowstone.bean

class  AccountInfo(var currentTime: String = "",
                  var mobile: String="",var email: String="",
                  val locale: String="",
                  var password: String="",
                  var productCode:String="PRIRAREX_TRAVEL_APP_01")
