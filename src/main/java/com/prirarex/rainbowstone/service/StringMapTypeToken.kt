/*
 * Gson type token that captures a HashMap from String to String.
 */
package com.prirarex.rainbowstone.service

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
