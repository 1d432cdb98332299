/*
 * Shows the user's email and phone on the personal info screen and turns user input into intents.
 * Text edits and taps on the activate-email link are pushed into two PublishSubjects, which the
 * dispatcher can read through PersonalInfoView. In the other direction, the dispatcher hands each
 * new PersonalInfoState to render between onStart and onStop. render looks only at stateTypes and
 * updates just the matching part of the screen, so each state names the field that changed.
 */
package com.privemex.hack.presentation.screens.personalInfo

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.jakewharton.rxbinding2.widget.RxTextView
import com.privemex.hack.R
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.presentation.screens.common.BaseFragment

import io.reactivex.subjects.PublishSubject

class PersonalInfoFragment : BaseFragment(), PersonalInfoView {

    /**
     * Receives every text change of etEmail, including the current text as soon as bindIntents
     * subscribes.
     */
    override val emailChangeIntent: PublishSubject<String> = PublishSubject.create<String>()
    override val verifyEmailClickIntent: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * Built on first access, which is the subscribe call in onStart.
     */
    private val dispatcher: ReduxDispatcher<PersonalInfoState, PersonalInfoView> by lazy {
        provideDispatcher(this, PersonalInfoDispatcher::class.java)
    }

    private lateinit var etEmail: AppCompatEditText
    private lateinit var tvPhone: AppCompatTextView
    private lateinit var ivCheckIcon: ImageView
    private lateinit var progress: View
    private lateinit var errorMsg: TextView
    private lateinit var tvActivateEmail: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_personal_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        bindIntents()
    }

    /**
     * Must run before bindIntents and before the first render, since both use these lateinit
     * views.
     */
    private fun setUpViews(view: View) = with(view) {
        ivCheckIcon = view.findViewById(R.id.ivCheckIcon)
        etEmail = view.findViewById(R.id.etEmail)
        tvPhone = view.findViewById(R.id.tvPhone)
        // the loader view's id lives in another module's resources
        progress = view.findViewById(com.sayama.travel.R.id.loader)
        errorMsg = view.findViewById(R.id.errorMsg)
        tvActivateEmail = view.findViewById(R.id.tvActivateEmail)
        // Underlines the whole activate-email text, from index 0 to its length.
        SpannableString(getString(R.string.activate_email))
                .apply { setSpan(UnderlineSpan(), 0, length, 0) }
                .let(tvActivateEmail::setText)

        navigationViewDelegate.showBackButton(true)
        navigationViewDelegate.setToolbarTitle(getString(R.string.menu_item_personal_info))
    }

    private fun bindIntents() {
        tvActivateEmail.setOnClickListener { verifyEmailClickIntent.onNext(Unit) }
        RxTextView.textChanges(etEmail).subscribe { emailChangeIntent.onNext(it.toString()) }
    }

    override fun onStart() {
        super.onStart()
        // Each state from the dispatcher is rendered while the fragment is started; onStop ends
        // this.
        dispatcher.subscribe(this) { render(it) }
    }

    private fun render(state: PersonalInfoState) {
        // IDLE has no branch, so EmailChanged states change nothing on screen; a MODIFY there
        // would call etEmail.setText and feed the text back into emailChangeIntent.
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> renderData(state)
            StateTypes.EMAIL_SENT -> showToast("Email has been sent!")
            StateTypes.SERVER_UNAVAILABLE -> showToast("Сервер не доступен, попробуйте позже!")
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Every MODIFY rewrites both fields, even when only one of them changed. An activated email
     * cannot be edited, and its activate link is hidden.
     */
    private fun renderData(state: PersonalInfoState) {
        etEmail.setText(state.email)
        tvPhone.setText(state.phone)
        if (state.isActivated) {
            etEmail.isEnabled = false
            tvActivateEmail.visibility = View.GONE
            context!!.let { context ->
                ContextCompat.getDrawable(context, R.drawable.baseline_check_white_48)!!
                        .apply { setColorFilter(PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY)) }
                        .let(ivCheckIcon::setImageDrawable)
            }
        } else {
            etEmail.isEnabled = true
            tvActivateEmail.visibility = View.VISIBLE
            context!!.let { context ->
                ContextCompat.getDrawable(context, R.drawable.baseline_close_white_48)!!
                        .apply { setColorFilter(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY)) }
                        .let(ivCheckIcon::setImageDrawable)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) progress.visibility = View.VISIBLE else progress.visibility = View.GONE
    }

    /**
     * A null error hides the message; an error without a message shows the generic error string.
     */
    private fun showError(throwable: Throwable?) {
        if (throwable == null) {
            errorMsg.visibility = View.GONE
            return
        }
        errorMsg.visibility = View.VISIBLE
        if(throwable.message == null) errorMsg.text = getString(R.string.error) else errorMsg.text = throwable.message
    }

    override fun onStop() {
        dispatcher.unSubscribe()
        super.onStop()
    }

    companion object {
        /**
         * Takes no arguments, so the screen needs no bundle.
         */
        fun newInstance(): BaseFragment = PersonalInfoFragment()
    }
}
