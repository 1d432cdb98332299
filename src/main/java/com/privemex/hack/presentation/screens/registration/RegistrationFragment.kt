/*
 * Shows the registration screen (name and surname fields, a sign-in button and a sliding side
 * menu) and connects it to a Redux-style dispatcher. User input leaves through the three
 * PublishSubjects declared by RegistrationView. States come back through render, which toggles the
 * loader and error text and navigates to the profile screen when the state type is NEXT_SCREEN.
 * Views are looked up in onViewCreated, and the dispatcher subscription lasts from onStart to
 * onStop. Whether the menu is open is read from the menu container's visibility.
 */
package com.privemex.hack.presentation.screens.registration

import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import com.github.florent37.viewanimator.ViewAnimator
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privemex.hack.R
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.extensions.requireView
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.utils.CommonUtils

import io.reactivex.subjects.PublishSubject

class RegistrationFragment : BaseFragment(), RegistrationView {

    companion object {
        fun newInstance(): BaseFragment {
            return RegistrationFragment()
        }
    }

    private lateinit var menuItemProgram: View
    private lateinit var menuItemQRScan: View
    private lateinit var menuItemNotifications: View
    private lateinit var menuItemLogOut: View

    /**
     * PublishSubjects keep no past values, so a subscriber only sees emissions made after it
     * subscribes.
     */
    override val userNameChangeIntent: PublishSubject<String> = PublishSubject.create<String>()
    override val surnameChangeIntent: PublishSubject<String> = PublishSubject.create<String>()
    override val nextButtonClickIntent: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * Created on first access, normally the subscribe call in onStart, which comes after onCreate
     * has run component.inject.
     */
    private val dispatcher: ReduxDispatcher<UserState, RegistrationView> by lazy { provideDispatcher<UserState, RegistrationView, RegistrationDispatcher>(clazz = RegistrationDispatcher::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_registration, container, false)
    }

    /**
     * setUpViews must run before bindIntents, because bindIntents attaches click listeners to the
     * menu fields that setUpViews assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        bindIntents()
    }

    private fun setUpViews(view: View) {
        this.menuItemProgram = view.findViewById(R.id.menuItemProgram)
        this.menuItemQRScan = view.findViewById(R.id.menuItemQRScan)
        this.menuItemNotifications = view.findViewById(R.id.menuItemNotifications)
        this.menuItemLogOut = view.findViewById(R.id.menuItemLogOut)
        // INVISIBLE hides the back icon but keeps its layout space, unlike GONE.
        view.findViewById<View>(R.id.ivBack).visibility = View.INVISIBLE
    }

    private fun bindIntents() {
        // A tap emits the next-button intent first, then hides the soft keyboard only when both
        // the activity and the fragment's view are still available.
        RxView.clicks(requireView().findViewById<AppCompatTextView>(R.id.tvSignIn))
                .subscribe {
                    nextButtonClickIntent.onNext(Unit)
                    activity?.let { fragmentActivity ->
                        view?.let { view ->
                            CommonUtils.hideKeyboard(fragmentActivity, view)
                        }
                    }
                }

        RxView.clicks(requireView().findViewById<AppCompatImageView>(R.id.ivDrawer))
                .subscribe {
                    // The container's visibility is the only record of whether the menu is open,
                    // and hideMenu sets GONE only after its slide ends.
                    if ( requireView().findViewById<LinearLayout>(R.id.menuContainer).visibility == View.VISIBLE) hideMenu() else showMenu()
                }

        // textChanges emits the field's current text as soon as it is subscribed, and skip(1)
        // drops that first value so only edits reach userNameChangeIntent.
        RxTextView.textChanges(requireView().findViewById<AppCompatEditText>(R.id.etUserName))
                .map { it.toString() }
                .skip(1)
                .subscribe {
                    userNameChangeIntent.onNext(it)
                }

        // Same pattern as the user-name field: the initial text is skipped and later edits go to
        // surnameChangeIntent.
        RxTextView.textChanges(requireView().findViewById<AppCompatEditText>(R.id.etSurname))
                .map { it.toString() }
                .skip(1)
                .subscribe {
                    surnameChangeIntent.onNext(it)
                }

        // Program, notifications and QR scan only show a not-registered toast here, and log out is
        // the one menu item that navigates, back to the login screen.
        menuItemProgram.setOnClickListener {
            Toast.makeText(context, R.string.notify_user_not_registered, Toast.LENGTH_SHORT).show()
        }

        menuItemLogOut.setOnClickListener {
            navigationController.displayLoginFragment()
        }

        menuItemNotifications.setOnClickListener {
            Toast.makeText(context, R.string.notify_user_not_registered, Toast.LENGTH_SHORT).show()
        }

        menuItemQRScan.setOnClickListener {
            Toast.makeText(context, R.string.notify_user_not_registered, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Slides the menu in over 250 ms, from 1000 px right of its resting position to 0.
     */
    private fun showMenu() {
        ViewAnimator
                .animate(requireView().findViewById<LinearLayout>(R.id.menuContainer))
                .translationX(1000f, 0f)
                .duration(250)
                .onStart {
                    // Placing the container off to the side before making it visible keeps it from
                    // showing at its resting position before the slide begins.
                    requireView().findViewById<LinearLayout>(R.id.menuContainer).translationX = 1000f
                    requireView().findViewById<LinearLayout>(R.id.menuContainer).visibility = View.VISIBLE
                }
                .start()
    }

    /**
     * Reverse slide: the container stays VISIBLE until the slide ends, then becomes GONE so it no
     * longer takes layout space or touches.
     */
    private fun hideMenu() {
        ViewAnimator
                .animate(requireView().findViewById<LinearLayout>(R.id.menuContainer))
                .translationX(0f, 1000f)
                .duration(250)
                .onStop {
                    requireView().findViewById<LinearLayout>(R.id.menuContainer).visibility = View.GONE
                }
                .start()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unSubscribe in onStop, so render runs only while the fragment is started and
        // its view exists for requireView.
        dispatcher.subscribe(this@RegistrationFragment) { render(it) }
    }

    /**
     * Runs for every delivered state. The loader and error are redrawn each time, while navigation
     * happens only for the NEXT_SCREEN type that the reducer sets on a next-button action.
     */
    private fun render(state: UserState) {
        showLoading(state.loading)
        showError(state.error)

        if ( state.stateTypes == StateTypes.NEXT_SCREEN )
            showQRScreen()
    }

    private fun showQRScreen() {
        navigationController.displayProfileFragment(true)
    }

    private fun showError(error: Throwable?) {
        if (error != null) {
            requireView().findViewById<AppCompatTextView>(R.id.tvErrorMsg).visibility = View.VISIBLE
            // When the message is null, the error text is made visible but keeps whatever text it
            // last showed.
            if (error.localizedMessage != null) requireView().findViewById<AppCompatTextView>(R.id.tvErrorMsg).text = error.localizedMessage
        } else requireView().findViewById<AppCompatTextView>(R.id.tvErrorMsg).visibility = View.GONE
    }

    private fun showLoading(loading: Boolean) {
        if (loading) requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        else requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
    }

    override fun onStop() {
        // Unsubscribing before super.onStop stops state delivery before the fragment finishes
        // stopping.
        dispatcher.unSubscribe()
        super.onStop()
    }
}
