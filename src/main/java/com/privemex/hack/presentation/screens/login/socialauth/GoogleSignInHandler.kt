/*
 * Wraps the Google Sign-In client for a fragment. onCreate builds the client and asks for the
 * email and an ID token, signIn launches the sign-in activity through the fragment, and signOut
 * reports completion on a subject. signIn and signOut do nothing until onCreate has run.
 */
package com.privemex.hack.presentation.screens.login.socialauth

import android.support.v4.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.subjects.PublishSubject

class GoogleSignInHandler constructor(private val fragment: Fragment) {

    companion object {
        /**
         * Request code that the sign-in result carries when it comes back to the fragment's
         * onActivityResult.
         */
        const val RC_GET_TOKEN = 9001
        const val TAG = "Google Sign In"
        private const val serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }

    private var googleSignInClient: GoogleSignInClient? = null

    fun onCreate() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverClientId)
                .build()

        // Throws if the fragment is not attached to an activity at this point.
        googleSignInClient = GoogleSignIn.getClient(fragment.activity!!, gso)
    }

    fun signIn() {
        googleSignInClient?.let {
            val signInIntent = it.signInIntent
            fragment.startActivityForResult(signInIntent, RC_GET_TOKEN)
        }
    }

    fun signOut(signOutIntent: PublishSubject<Unit>) {
        googleSignInClient?.let {
            it.signOut().addOnCompleteListener(fragment.activity!!, object : OnCompleteListener<Void> {
                // Fires on both success and failure, so subscribers learn only that the sign-out
                // finished.
                override fun onComplete(it: Task<Void>) {
                    signOutIntent.onNext(Unit)
                }
            })
        }
    }
}
