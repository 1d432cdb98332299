/*
 * Declares two Retrofit calls: a form POST that exchanges OAuth parameters supplied by the caller
 * for an access token, and a GET that fetches the current user by passing that token as a query
 * parameter.
 */
package com.privemex.hack.data.api.services

import com.privemex.hack.data.api.json.InstaUserJson
import com.privemex.hack.data.api.json.InstagramAccessTokenResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InstagramApiService {

    @FormUrlEncoded
    @POST("oauth/access_token")
    fun getAccessToken(@FieldMap params: Map<String, String>): Observable<InstagramAccessTokenResponse>

    @GET("v1/users/self/")
    fun fetchUser(@Query("access_token") accessToken: String): Observable<InstaUserJson>

}
