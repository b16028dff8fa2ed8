/*
 * Gson type token that captures a HashMap from String to Any.
 */
package com.prirarex.rainbowstone.service

import com.google.gson.reflect.TypeToken

class ObjectMapTypeToken : TypeToken<HashMap<String, Any>>()
