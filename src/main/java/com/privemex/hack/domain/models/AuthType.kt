/*
 * Enumerates the five values AuthModel.loginType can take, defaulting to MANUAL.
 */
package com.privemex.hack.domain.models

enum class AuthType {
    VK, FB, GOOGLE, MANUAL, INSTAGRAM
}
