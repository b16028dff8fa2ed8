/*
 * Immutable record pairing a card ID and name with an added flag.
 */
package com.prirarex.rainbowstone.bean

data class  NFCBean (
    val cardId:String,
    val isAdded:Boolean,
    val cardName:String
)
