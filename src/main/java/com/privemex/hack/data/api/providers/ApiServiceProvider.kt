/*
 * Lets callers get the general, comments and Instagram API service interfaces without knowing
 * which HTTP client builds them.
 */
package com.privemex.hack.data.api.providers

import com.privemex.hack.data.api.services.ApiService
import com.privemex.hack.data.api.services.CommentsApiService
import com.privemex.hack.data.api.services.InstagramApiService

interface ApiServiceProvider {



    fun apiService(): ApiService

    fun commentsService(): CommentsApiService

    fun instagramApiService(): InstagramApiService

}
