/*
 * Turns a VK login into an AuthModel. A token from the login triggers a users.get call, and the
 * first user in the reply is combined with the token's email and access token, then pushed to
 * vkUserGetIntent. Failures of the users request go to exceptionIntent, while login errors are
 * only logged.
 */
package com.privemex.hack.presentation.screens.login.socialauth

import android.util.Log
import com.privemex.hack.domain.models.AuthModel
import com.privemex.hack.domain.models.AuthType
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKScope
import com.vk.sdk.api.VKApi
import com.vk.sdk.api.VKApiConst
import com.vk.sdk.api.VKError
import com.vk.sdk.api.VKParameters
import com.vk.sdk.api.VKRequest
import com.vk.sdk.api.VKResponse
import com.vk.sdk.api.model.VKApiUserFull
import com.vk.sdk.api.model.VKList
import io.reactivex.subjects.PublishSubject

class VkSignInHandler constructor(
        private val vkUserGetIntent: PublishSubject<AuthModel>,
        private val exceptionIntent: PublishSubject<Throwable>) {

    /**
     * Permissions to request at login, with EMAIL among them.
     */
    val scopes = arrayListOf(VKScope.PHOTOS, VKScope.EMAIL)

    val callback = object : VKCallback<VKAccessToken> {

        // A null token is ignored, so nothing is emitted.
        override fun onResult(res: VKAccessToken?) {
            res?.let {
                getUserInfo(it)
            }
        }

        override fun onError(error: VKError?) {
            Log.i("login", "vk error")
        }
    }

    private fun getUserInfo(vkAccessToken: VKAccessToken) {
        // No user id is passed, so the reply describes the account that the current token belongs
        // to.
        VKApi.users().get(VKParameters.from(VKApiConst.FIELDS, "photo_100", "screen_name", "first_name", "last_name"))
                .executeWithListener(object : VKRequest.VKRequestListener() {
                    override fun onComplete(response: VKResponse) {
                        super.onComplete(response)
                        val vkList = response.parsedModel as VKList<*>
                        // An empty list emits nothing; otherwise only the first entry is used.
                        if (vkList.size > 0) {
                            val vkApiUser = vkList[0] as VKApiUserFull
                            vkUserGetIntent.onNext(AuthModel(vkApiUser.id.toString(),
                                    vkApiUser.first_name, vkApiUser.last_name, vkAccessToken.email,
                                    vkApiUser.photo_100, vkAccessToken.accessToken, AuthType.VK))
                        }
                    }

                    override fun onError(error: VKError?) {
                        super.onError(error)
                        // Wraps the HTTP error as the cause; if error is null, the cause is null
                        // too.
                        exceptionIntent.onNext(Exception(error?.httpError))
                    }
                })
    }
}
