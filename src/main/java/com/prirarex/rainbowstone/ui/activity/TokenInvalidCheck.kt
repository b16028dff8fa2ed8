package com.prirarex.rainbowstone.ui.activity

import com.prirarex.oss.bean.Token

/**
 * A null token counts as invalid without calling isValid.
 */
internal class TokenInvalidCheck {
    // True while no usable token is available yet.
    suspend fun resumeLabel(token: Token?): Boolean = token == null || !token.isValid()
}
