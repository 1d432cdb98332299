/*
 * Comment record as returned by the comments list endpoint, with property names matching the
 * snake_case response keys. The rating and timestamps are kept as raw strings, unparsed.
 */
package com.privemex.hack.data.entities

import java.io.Serializable

data class Comment(val id: Int,
                   val voucher_id: String,
                   val excurs_id: Int,
                   val excurs_name: String,
                   val user_id: Int,
                   val user_email: String,
                   val user_name: String,
                   val user_phone: String,
                   val comments_rating: String,
                   val comments_text: String,
                   val other: String,
                   val created_at: String,
                   val updated_at: String) : Serializable
