/*
 * Reply to comment create, update and delete, carrying the affected comment id.
 */
package com.privemex.hack.data.entities

import java.io.Serializable

data class CommentResponse(val success: Boolean, val comment_id: Int, val message: String) : Serializable
