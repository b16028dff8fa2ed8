/*
 * Gson type token that captures the AlarmData type for deserialization.
 */
package com.prirarex.rainbowstone.service

import com.google.gson.reflect.TypeToken

class AlarmDataTypeToken : TypeToken<com.prirarex.rainbowstone.bean.AlarmData>()
