/*
 * Android fragment that acts as the name screen's view: it exposes name, surname and next-click
 * streams as subjects and renders store states. Its dispatcher binding follows onStart and onStop.
 * Local bindings for rootView, the two text fields and the next button are rebuilt on each start
 * and disposed in onDestroyView. Text changes flow into the subjects and on to the dispatcher, and
 * a next click reaches it only when the network is available. render uses the state's type to show
 * the loader or an error message, or to navigate to the profile screen.
 */
package com.privemex.hack.presentation.screens.nameScreen

import android.content.Context
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privemex.hack.R
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.utils.NetworkUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class NameLoginFragment : BaseFragment(), NameLoginView {

    /**
     * The subjects are created once per fragment instance: bindLocalIntents feeds them, and the
     * dispatcher subscribes to them on each onStart.
     */
    override val nameChangeIntent: PublishSubject<String> = PublishSubject.create()
    override val surnameChangeIntent: PublishSubject<String> = PublishSubject.create()
    override val nextClickIntent: PublishSubject<Unit> = PublishSubject.create()

    private var subscriptions = CompositeDisposable()

    /**
     * The dispatcher is resolved on first access, which is the first onStart.
     */
    private val dispatcher: ReduxDispatcher<NameLoginState, NameLoginView> by lazy {
        provideDispatcher(NameLoginDispatcher::class.java)
    }

    /**
     * These views are assigned in onViewCreated, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var etName: EditText
    private lateinit var etSurname: EditText
    private lateinit var btnNext: View
    private lateinit var loader: View
    private lateinit var tvErrorMsg: TextView
    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etName = view.findViewById(R.id.etName)
        etSurname = view.findViewById(R.id.etSurName)
        btnNext = view.findViewById(R.id.btnNext)
        loader = view.findViewById(com.sayama.travel.R.id.loader)
        tvErrorMsg = view.findViewById(com.sayama.travel.R.id.tvErrorMsg)
        rootView = view.findViewById(R.id.rootView)
    }

    override fun onStart() {
        super.onStart()
        // Store states arrive on the main thread and go straight to render.
        dispatcher.subscribe(this) { render(it) }
        // Local bindings are also recreated on every start; the earlier set is disposed first.
        bindLocalIntents()
    }

    private fun bindLocalIntents() {
        subscriptions.dispose()
        subscriptions = CompositeDisposable()

        subscriptions.add(
            RxView.clicks(rootView)
                .subscribe {
                    // Tapping the background moves focus to rootView, which fires the focusChanges
                    // handler below to hide the keyboard.
                    rootView.requestFocus()
                }
        )
        subscriptions.add(
            RxView.focusChanges(rootView)
                .subscribe {
                    // This runs on every focus change, whether focus is gained or lost; with no
                    // context the keyboard is left alone.
                    val imm: InputMethodManager? =
                        context?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
                    imm?.hideSoftInputFromWindow(rootView.windowToken, 0)
                }
        )

        subscriptions.add(
            RxTextView.textChanges(etName)
                .subscribe {
                    nameChangeIntent.onNext(it.toString())
                }
        )

        subscriptions.add(
            RxTextView.textChanges(etSurname)
                .subscribe {
                    surnameChangeIntent.onNext(it.toString())
                }
        )

        // This is a plain listener, replaced on each bind rather than tracked in subscriptions.
        btnNext.setOnClickListener {
            if (checkIsNetworkAvailable()) {
                nextClickIntent.onNext(Unit)
            }
        }
    }

    private fun checkIsNetworkAvailable(): Boolean {
        // Without a context the click is dropped silently, with no Snackbar.
        val context = context ?: return false

        return if (!NetworkUtils.isNetworkAvailable(context)) {
            Snackbar.make(rootView, "Network is not available. Please turn on network", Snackbar.LENGTH_LONG).show()
            false
        } else {
            true
        }
    }

    private fun render(state: NameLoginState) {
        // Only the state's type picks the branch, so an ERROR state leaves the loader as it was
        // last rendered.
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.DATA_SAVED -> showNextScreen()
        }
    }

    private fun showNextScreen() {
        navigationController.displayProfileFragment(true)
    }

    private fun showLoading(isShown: Boolean) {
        loader.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    private fun showError(error: Throwable?) {
        // A null error hides the message, and INVISIBLE keeps its layout space.
        if (error != null) {
            tvErrorMsg.text = error.message
            tvErrorMsg.visibility = View.VISIBLE
        } else {
            tvErrorMsg.visibility = View.INVISIBLE
        }
    }

    override fun onStop() {
        // This stops state delivery while the fragment is stopped; the next onStart subscribes the
        // dispatcher again.
        dispatcher.unSubscribe()
        super.onStop()
    }

    override fun onDestroyView() {
        // Disposing the view-bound subscriptions here releases the listeners that hold the
        // destroyed views.
        if (!subscriptions.isDisposed) {
            subscriptions.dispose()
        }
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): BaseFragment {
            return NameLoginFragment()
        }
    }
}
