/*
 * Bridges Facebook login into RxJava. onCreate registers a callback on the shared LoginManager,
 * and a successful login starts a Graph "me" request. The reply to that request is packed into an
 * AuthModel and pushed to facebookUserGetIntent. Login errors go to exceptionIntent, while a
 * cancelled login is only logged.
 */
package com.privemex.hack.presentation.screens.login.socialauth

import android.os.Bundle
import android.util.Log
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.privemex.hack.domain.models.AuthModel
import com.privemex.hack.domain.models.AuthType
import io.reactivex.subjects.PublishSubject

class FacebookSignInHandler constructor(
        private val facebookUserGetIntent: PublishSubject<AuthModel>,
        private val exceptionIntent: PublishSubject<Throwable>) {

    /**
     * Results reach the registered callback only if the host forwards its activity results to this
     * manager.
     */
    val callbackManager = CallbackManager.Factory.create()

    /**
     * Must run before the login starts, or onSuccess and onError are never delivered.
     */
    fun onCreate() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

            override fun onSuccess(loginResult: LoginResult) {
                requestFacebookProfile(loginResult)
            }

            override fun onCancel() {
                Log.i("login", "fb cancel")
            }

            override fun onError(exception: FacebookException) {
                exceptionIntent.onNext(exception)
                Log.i("login", "fb exception")
            }
        })
    }

    private fun requestFacebookProfile(loginResult: LoginResult) {
        // The avatar is not read from the response but built from the user id, and the access
        // token comes from the login result rather than from the Graph call.
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, _ ->

            val email = jsonObject.getString("email")
            val firstName = jsonObject.getString("first_name")
            val lastName = jsonObject.getString("last_name")
            val id = jsonObject.getString("id")

            facebookUserGetIntent.onNext(AuthModel(id, firstName, lastName, email,
                    "https://graph.facebook.com/$id/picture?type=large",
                    loginResult.accessToken.token,
                    AuthType.FB))
        }

        val parameters = Bundle()
        parameters.putString("fields", "id,first_name,last_name,email,gender,birthday")
        request.setParameters(parameters)
        request.executeAsync()
    }
}
