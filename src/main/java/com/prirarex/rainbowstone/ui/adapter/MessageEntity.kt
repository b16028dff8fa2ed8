package com.prirarex.rainbowstone.ui.adapter

/**
 * Holds a message's creation time and text, with mutable checked and edit-mode flags.
 */
data class MessageEntity(
    val createTime: String,
    val content: String,
    var checked: Boolean = false,
    var editModel: Boolean = false
)
