/*
 * Shows an email login screen with Facebook, VK and Google sign-in buttons, turns user actions
 * into intent streams for a Redux-style dispatcher, and renders the states it emits. Views are
 * looked up in onViewCreated, while the dispatcher and local RxBinding subscriptions are made in
 * onStart. The dispatcher is unsubscribed in onStop. Sign-in results come back through
 * onActivityResult: VK is tried first and ends handling if it consumes the result, then Facebook's
 * callback manager runs, then Google's request code is checked. The Facebook and VK handlers are
 * given the shared subjects, while the Google path builds its AuthModel here in updateUI.
 */
package com.privemex.hack.presentation.screens.emailScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privemex.hack.R
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.domain.models.AuthModel
import com.privemex.hack.domain.models.AuthType
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.screens.login.socialauth.FacebookSignInHandler
import com.privemex.hack.presentation.screens.login.socialauth.GoogleSignInHandler
import com.privemex.hack.presentation.screens.login.socialauth.VkSignInHandler
import com.privemex.hack.presentation.utils.NetworkUtils
import com.squareup.picasso.Picasso
import com.vk.sdk.VKSdk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.Arrays

class EmailLoginFragment : BaseFragment(), EmailLoginView {

    /**
     * Shared with the Facebook and VK handlers and also observed locally, on the main thread, to
     * write the error text view that render uses too.
     */
    override val exceptionIntent: PublishSubject<Throwable> = PublishSubject.create()
    override val loginSocialNetworksIntent: PublishSubject<AuthModel> = PublishSubject.create<AuthModel>()
    override val loginBtnClickIntent: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val emailChangeIntent: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * Property initializers run in declaration order, so these handlers must stay below the
     * subjects or they would receive null instead of the same subject instances this view exposes.
     */
    private val facebookSignInHandler = FacebookSignInHandler(loginSocialNetworksIntent, exceptionIntent)
    private val vkSignInHandler = VkSignInHandler(loginSocialNetworksIntent, exceptionIntent)
    /**
     * Unlike the other two handlers, this one gets the fragment itself rather than the subjects.
     */
    private val googleSignInHandler = GoogleSignInHandler(this)
    private var subscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Created on first access in onStart and kept for the life of this fragment instance.
     */
    private val dispatcher: ReduxDispatcher<EmailLoginState, EmailLoginView> by lazy {
         provideDispatcher<EmailLoginState, EmailLoginView>(
            this,
            EmailLoginDispatcher::class.java
        )
    }

    //Google
    private var googleSignInClient: GoogleSignInClient? = null

    private lateinit var etEmail: EditText
    private lateinit var btnNext: View
    private lateinit var btnFb: View
    private lateinit var btnVk: View
    private lateinit var btnGoogle: View
    private lateinit var rootView: View
    private lateinit var tvErrorMsg: TextView
    private lateinit var loader: View
    private lateinit var profilePicture: ImageView
    private lateinit var profileName: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // Handler setup runs once per fragment creation, not on each view or start.
        googleSignInHandler.onCreate()
        facebookSignInHandler.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_email, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationViewDelegate.showToolbar(false)

        btnNext = view.findViewById(R.id.btnNext)
        btnFb = view.findViewById(R.id.btnFb)
        btnVk = view.findViewById(R.id.btnVk)
        btnGoogle = view.findViewById(R.id.btnGooglePlus)
        etEmail = view.findViewById(R.id.etEmail)
        rootView = view.findViewById(R.id.rootView)
        tvErrorMsg = view.findViewById(R.id.tvErrorMsg)
        loader = view.findViewById(R.id.loader)
        profilePicture = view.findViewById(R.id.profilePicture)
        profileName = view.findViewById(R.id.profileName)
    }

    override fun onStart() {
        super.onStart()
        // Each emitted state goes through render until onStop unsubscribes, so no states are
        // rendered while stopped.
        dispatcher.subscribe(this) { render(it) }
        bindLocalIntents()
    }

    /**
     * Runs on every onStart. The container of the last start is disposed and a new one made, so
     * a stop and restart leaves one set of subscriptions.
     */
    private fun bindLocalIntents() {
        subscriptions.dispose()
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // required before adding.
        subscriptions = CompositeDisposable()
        subscriptions.apply {
            add(RxView.clicks(rootView).subscribe {
                rootView.requestFocus()
            })
            // RxBinding's focusChanges emits the current focus on subscribe, so the keyboard is
            // hidden on every start and on every later focus change either way.
            add(RxView.focusChanges(rootView).subscribe {
                context?.let {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(rootView.windowToken, 0)
                }
            })
            // textChanges also emits the current text on subscribe, so the dispatcher receives the
            // field's contents on every start, even if the user has typed nothing.
            add(RxTextView.textChanges(etEmail).subscribe { emailChangeIntent.onNext(it.toString()) })
            add(RxView.clicks(btnFb).subscribe {

                // An existing Facebook token is logged out first, so each click starts a new login
                // with the permissions below.
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
                LoginManager.getInstance()
                    .logInWithReadPermissions(
                        activity,
                        Arrays.asList(EMAIL, PUBLIC_PROFILE)
                    )
            })
            add(RxView.clicks(btnVk).subscribe {
                // Assumes the fragment is attached; a null activity throws here.
                VKSdk.login(activity!!, *vkSignInHandler.scopes.toTypedArray())
            })
            // Plain listeners are not part of the container, so disposing it leaves them in place;
            // each start just replaces the single listener.
            btnGoogle.setOnClickListener {
                googleSignInHandler.signIn()
            }
            btnNext.setOnClickListener {
                // When the check fails, a snackbar is shown and no login intent is sent.
                if (checkIsNetworkAvailable())
                    loginBtnClickIntent.onNext(Unit)
            }

            add(exceptionIntent.observeOn(AndroidSchedulers.mainThread()).subscribe {
                tvErrorMsg.text = it.localizedMessage
                tvErrorMsg.visibility = View.VISIBLE
            })
        }
    }

    /**
     * Also returns false when the fragment has no context, without showing anything.
     */
    private fun checkIsNetworkAvailable() = context?.let {
        if (!NetworkUtils.isNetworkAvailable(it)) {
            Snackbar.make(rootView, "Network is not available. Please turn on network", Snackbar.LENGTH_LONG).show()
            false
        } else true
    } ?: false

    /**
     * Each state type applies only its own field. For example, a LOADING state only toggles the
     * loader and leaves any shown error text unchanged.
     */
    private fun render(state: EmailLoginState) {
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> setEmailAddress(state.email)
            StateTypes.SHOW_NAME_SCREEN -> showNameScreen()
            StateTypes.SHOW_HOME_SCREEN -> showHomeScreen()
            StateTypes.FETCHED_USER_DATA -> showUserData(state.authModel)
        }
    }

    /**
     * A null model changes nothing. An empty surname still leaves a trailing space after the
     * username.
     */
    private fun showUserData(authModel: AuthModel?) {
        authModel?.let{
            Picasso.get().load(it.photo).fit().into(profilePicture)
            profileName.text = "${it.username} ${it.surname}"
        }
    }

    private fun showHomeScreen() {
       navigationController.displayProfileFragment(true)
    }

    private fun showNameScreen() {
      navigationController.displayNameScreen(true)
    }

    private fun setEmailAddress(email: String?) {
        etEmail.setText(email)
    }

    private fun showLoading(isShown: Boolean) {
        loader.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    /**
     * A null error uses INVISIBLE, keeping the text's layout space, whereas the loader uses GONE.
     */
    private fun showError(error: Throwable?) {
        if (error != null) {
            tvErrorMsg.text = error.message
            tvErrorMsg.visibility = View.VISIBLE
        } else {
            tvErrorMsg.visibility = View.INVISIBLE
        }
    }

    override fun onStop() {
        dispatcher.unSubscribe()
        super.onStop()
    }

    override fun onDestroyView() {
        // Local subscriptions stay active between onStop and this call; a later onStart replaces
        // them anyway.
        if (!subscriptions.isDisposed)
            subscriptions.dispose()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // VK returns true when it handled the result; Facebook and Google handling are then
        // skipped.
        if (VKSdk.onActivityResult(requestCode, resultCode, data, vkSignInHandler.callback)) {
            return
        }

        // The safe call skips Facebook when its handler holds no callback manager.
        facebookSignInHandler.callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google sign-in intent
        if (requestCode == GoogleSignInHandler.RC_GET_TOKEN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            if (data != null) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // Throws ApiException when sign-in failed; the catch below then calls updateUI with
            // null.
            val account = completedTask.getResult(ApiException::class.java)
            updateUI(account)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("Google Auth", "handleSignInResult:error", e)
            updateUI(null)
        }
    }

    private fun updateUI(account: GoogleSignInAccount?) {
        if (account != null) {
            // The token and both names fall back to empty strings, but id and email are required:
            // a null one throws NullPointerException, which the ApiException catch does not
            // handle.
            val idToken: String = account.idToken.orEmpty()
            val id: String = account.id!!
            val username: String = account.givenName.orEmpty()
            val surname: String = account.familyName.orEmpty()
            val email: String = account.email!!
            // A null photoUrl gives the text "null".
            val photo: String = account.photoUrl.toString()
            val type: AuthType = AuthType.GOOGLE
            // Feeds the same stream the Facebook and VK handlers were given, with type GOOGLE.
            this.loginSocialNetworksIntent.onNext(
                AuthModel(
                    id,
                    username,
                    surname,
                    email,
                    photo,
                    idToken,
                    type
                )
            )
        } else {
            Log.i("login", "token null")
        }

    }

    companion object {
        /**
         * Returns the base type, so callers see only BaseFragment.
         */
        fun newInstance(): BaseFragment = EmailLoginFragment()

        /**
         * Read permissions requested in the Facebook click handler.
         */
        private const val EMAIL = "email"
        private const val PUBLIC_PROFILE = "public_profile"
    }
}
