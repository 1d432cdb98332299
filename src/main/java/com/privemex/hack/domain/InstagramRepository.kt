/*
 * Declares two Instagram calls as Observables: getAccessToken takes a map of string parameters,
 * and fetchUser takes a token string.
 */
package com.privemex.hack.domain

import com.privemex.hack.data.api.json.InstaUserJson
import com.privemex.hack.data.api.json.InstagramAccessTokenResponse

import io.reactivex.Observable

interface InstagramRepository {

    fun fetchUser(token: String): Observable<InstaUserJson>

    fun getAccessToken(params: Map<String, String>): Observable<InstagramAccessTokenResponse>
}
