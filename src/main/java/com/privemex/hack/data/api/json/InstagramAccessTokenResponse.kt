/*
 * Token exchange reply: Gson maps fields by property name, so access_token keeps the JSON
 * spelling.
 */
package com.privemex.hack.data.api.json

class InstagramAccessTokenResponse(
    val access_token: String,
    val user: InstagramUser
) {
    override fun toString(): String {
        return "InstagramAccessTokenResponse(access_token='$access_token', user=$user)"
    }
}
