/*
 * Runs the phone-number login screen. It turns user input into events on its subjects and shows
 * the login state it gets back from a Redux dispatcher. onStart subscribes the dispatcher with
 * render and binds the input streams, and onStop unsubscribes. Typed text feeds phoneChanged. Next
 * emits loginBtnClicked only when a network is available. The barcode button asks for camera
 * permission and then opens a scan activity, and the scanned text is written into the phone field,
 * which then flows through the same text binding. render turns loading, error and logged into view
 * changes and navigation.
 */
package com.privemex.hack.presentation.screens.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.AppCompatEditText
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privemex.hack.R
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.screens.scan.ScanCodeActivity
import com.privemex.hack.presentation.utils.NetworkUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * LoginFragment - phone number input screen
 */
class LoginFragment : BaseFragment(), LoginView {

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    /**
     * PublishSubject is hot, so events emitted while nothing is subscribed are dropped rather than
     * replayed.
     */
    override val loginBtnClicked: PublishSubject<Any> = PublishSubject.create()
    override val phoneChanged: PublishSubject<String> = PublishSubject.create()
    override val qrScanIntent: PublishSubject<String> = PublishSubject.create()

    private lateinit var btnNext: View
    private lateinit var loader: View
    private lateinit var tvErrorMsg: TextView
    private lateinit var rootView: View

    private lateinit var btnUseBarCode: View

    /**
     * This is a var because bindLocalIntents replaces it on every start.
     */
    private var subscriptions = CompositeDisposable()

    /**
     * Lazy, so the dispatcher is created on first use in onStart, after onCreate has run inject.
     */
    private val dispatcher: ReduxDispatcher<LoginState, LoginView> by lazy {
        provideDispatcher<LoginDispatcher>(this, LoginDispatcher::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lateinit views are set here, so touching them before onViewCreated throws.
        rootView = view.findViewById(R.id.rootView)
        btnUseBarCode = view.findViewById(R.id.btnUseBarCode)
        loader = view.findViewById(com.sayama.travel.R.id.loader)
        btnNext = view.findViewById(R.id.btnNext)
        tvErrorMsg = view.findViewById(com.sayama.travel.R.id.tvErrorMsg)
        navigationViewDelegate.showToolbar(false)
        navigationViewDelegate.disableDrawer(true)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart is paired with unSubscribe in onStop, so render is wired up only
        // while the fragment is started.
        dispatcher.subscribe(this, ::render)
        bindLocalIntents()
    }

    override fun onStop() {
        super.onStop()
        dispatcher.unSubscribe()
    }

    // bind local intents
    private fun bindLocalIntents() {
        // onStart can run again after onStop: the last start's container is disposed, and a fresh
        // one is needed because a disposed CompositeDisposable would dispose anything added to it.
        subscriptions.dispose()
        subscriptions = CompositeDisposable()
        // RxBinding's textChanges emits the field's current text on subscribe, so each start
        // re-sends the existing phone value to phoneChanged.
        subscriptions.add(RxTextView.textChanges(view!!.findViewById<AppCompatEditText>(R.id.etPhone)).subscribe {
            phoneChanged.onNext(it.toString())
        })
        // Tapping empty space moves focus to the root, which triggers the keyboard-hiding handler
        // below.
        subscriptions.add(RxView.clicks(rootView).subscribe {
            rootView.requestFocus()
        })
        // focusChanges fires on both gaining and losing focus, and also once on subscribe, so the
        // keyboard may be hidden at start.
        subscriptions.add(RxView.focusChanges(rootView).subscribe {
            context?.let { ctx ->
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(rootView.windowToken, 0)
            }
        })

        // setOnClickListener replaces any earlier listener, so binding again on each start does
        // not stack handlers.
        btnUseBarCode.setOnClickListener {
            requestCameraPermission { isPermitted ->
                if (!isPermitted) showAccessCameraDeniedMessage() else {
                    val intent = Intent(activity, ScanCodeActivity::class.java)
                    // Request code 1100 must match the check in onActivityResult, or the scan
                    // result is ignored.
                    startActivityForResult(intent, 1100)
                }
            }
        }
        btnNext.setOnClickListener {
            // When offline, checkIsNetworkAvailable shows a Snackbar and no login event is
            // emitted.
            if (checkIsNetworkAvailable()) {
                loginBtnClicked.onNext(Unit)
            }
        }
    }

    override fun onDestroyView() {
        if(!subscriptions.isDisposed) subscriptions.dispose()
        super.onDestroyView()
    }

    // show  permission denined message
    fun showAccessCameraDeniedMessage() {
        Toast.makeText(context, R.string.request_camera_denied, Toast.LENGTH_SHORT).show()
    }

    // request camera permission using rxpermissions
    fun requestCameraPermission(callback: (isPermitted:Boolean) -> Unit) {
        // activity!! throws if the fragment is not attached when the camera button is handled.
        RxPermissions(this.activity!!).request(Manifest.permission.CAMERA)
                .subscribe { permitted ->
                    callback(permitted)
                }
    }

    // render state from reducer
    private fun render(state: LoginState) {
        showLoading(state.loading)
        showError(state.error)
        // Once LoginSuccess sets logged, render moves on to the email screen.
        if (state.logged) startNextScreen()
    }

    private fun startNextScreen() {
        navigationController.displayEmailScreenFragment(true)
    }

    // show / hide loader
    private fun showLoading(isShown: Boolean) {
        loader.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    // show or hide error message
    private fun showError(error: Throwable?) {
        if (error != null) {
            tvErrorMsg.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the error's space in the layout, so the form does
            // not shift when the error appears.
            tvErrorMsg.visibility = View.INVISIBLE
        }
    }

    // check for internet connection availibility
    private fun checkIsNetworkAvailable(): Boolean {
        // Without a context this returns false, so the click is ignored silently with no Snackbar.
        val context = context ?: return false
        val isAvailable = NetworkUtils.isNetworkAvailable(context)
        if (!isAvailable) {
            Snackbar.make(rootView, "Network is not available. Please turn on network", Snackbar.LENGTH_LONG).show()
        }
        return isAvailable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 1100 && resultCode == Activity.RESULT_OK && data != null){
            if(data.hasExtra("TEXT")){
                val text = data.getStringExtra("TEXT")
                // Setting the text triggers the textChanges binding, so scanned input reaches
                // phoneChanged just as typed input does.
                view!!.findViewById<AppCompatEditText>(R.id.etPhone).setText(text)
                Log.i("scandata",text)
            }
            if(data.hasExtra("ERROR")){
                // A scan error is only logged, and the phone field is left unchanged.
                Log.i("scandata",data.getStringExtra("ERROR"))
            }
        }
    }

}
