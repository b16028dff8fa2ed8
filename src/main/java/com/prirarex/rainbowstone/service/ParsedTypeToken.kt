/*
 * Gson type token that captures the Message type for parsing.
 */
package com.prirarex.rainbowstone.service

import com.google.gson.reflect.TypeToken
import app.device.Message

class ParsedTypeToken : TypeToken<Message>()
