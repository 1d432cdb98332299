/*
 * Unlike AuthModel, not Serializable; photo is optional and defaults empty.
 */
package com.privemex.hack.domain.models

data class UserModel(
    val id: String,
    val username: String,
    val photo: String = ""
)
