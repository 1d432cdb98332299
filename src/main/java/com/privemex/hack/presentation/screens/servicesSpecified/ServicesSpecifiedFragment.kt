/*
 * Shows the details of one service (name, date of issue, voucher, number of persons and a person
 * line) from states pushed by a Redux-style dispatcher, and offers a slide-in side menu for moving
 * to other screens. The call order matters: onCreate injects dependencies, onViewCreated looks up
 * the views and then wires the click handlers, onStart subscribes render to the dispatcher, and
 * onStop unsubscribes. Each state repaints only the part named by its stateTypes.
 */
package com.privemex.hack.presentation.screens.servicesSpecified

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.github.florent37.viewanimator.ViewAnimator
import com.jakewharton.rxbinding2.view.RxView
import com.privemex.hack.R
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.squareup.picasso.Picasso

class ServicesSpecifiedFragment : BaseFragment(), ServicesSpecifiedView {

    /**
     * The dispatcher is created lazily on first access, which is the subscribe call in onStart, so
     * provideDispatcher receives a fragment that is already attached.
     */
    private val dispatcher: ReduxDispatcher<ServicesSpecifiedState, ServicesSpecifiedView> by lazy {
        provideDispatcher(
            this,
            ServicesSpecifiedDispatcher::class.java
        )
    }

    private lateinit var errorView: TextView
    private lateinit var progress: View
    private lateinit var tvNames: TextView
    private lateinit var tvDateOfIssue: TextView
    private lateinit var tvVoucher: TextView
    private lateinit var tvCountPersons: TextView
    private lateinit var tvHuman: TextView

    private lateinit var ivBack: View
    private lateinit var menuItemProgram: View
    private lateinit var menuItemNotifications: View
    private lateinit var menuItemLogOut: View
    private lateinit var menuItemPersonalInfo: View
    private lateinit var toolbarTitle: TextView
    private lateinit var tvEventImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_services_specified, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        // setUpViews must run first because the listeners in bindIntents read the lateinit view
        // fields, and reading one before it is assigned throws
        // UninitializedPropertyAccessException.
        bindIntents()
    }

    private fun setUpViews(view: View) {
        errorView = view.findViewById(R.id.errorMsg)
        progress = view.findViewById(R.id.loader)
        tvNames = view.findViewById(R.id.tvNames)
        tvDateOfIssue = view.findViewById(R.id.tvDateOfIssue)
        tvVoucher = view.findViewById(R.id.tvVoucher)
        tvCountPersons = view.findViewById(R.id.tvCountPersons)
        tvHuman = view.findViewById(R.id.tvHuman)
        ivBack = view.findViewById(R.id.ivBack)
        menuItemProgram = view.findViewById(R.id.menuItemProgram)
        menuItemNotifications = view.findViewById(R.id.menuItemNotifications)
        menuItemLogOut = view.findViewById(R.id.menuItemLogOut)
        menuItemPersonalInfo = view.findViewById(R.id.menuItemPersonalInfo)
        tvEventImage = view.findViewById(R.id.tvEventImage)
        toolbarTitle = view.findViewById(R.id.toolbarTitle)

        toolbarTitle.text = getString(R.string.services_specified)

        // The image is a fixed drawable; fit() waits until the view has been measured and then
        // scales the image to its size before centerCrop trims the overflow.
        Picasso.get().load(R.drawable.event_example).fit().centerCrop().into(tvEventImage)
    }

    private fun bindIntents() {
        // The drawer button toggles the menu based on its current visibility, so the menu opens
        // when it is GONE or INVISIBLE and closes when it is VISIBLE.
        RxView.clicks(view!!.findViewById<AppCompatImageView>(R.id.ivDrawer))
            .subscribe {
                if (view!!.findViewById<LinearLayout>(R.id.menuContainer).visibility ==
                    View.VISIBLE
                ) {
                    hideMenu()
                } else {
                    showMenu()
                }
            }

        ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The program item leads back the same way as the back arrow.
        menuItemProgram.setOnClickListener {
            activity?.onBackPressed()
        }

        menuItemNotifications.setOnClickListener {
            navigationController.displayCommonNotificationsScreen()
        }

        menuItemLogOut.setOnClickListener {
            navigationController.displayLoginFragment()
        }

        menuItemPersonalInfo.setOnClickListener {
            navigationController.displayPersonalInfoFragment()
        }
    }


    /**
     * The menu slides from 1000 px to the right to its resting place over 250 ms, and onStart
     * moves it off-screen before making it visible so it never appears at rest first.
     */
    private fun showMenu() {
        ViewAnimator.animate(view!!.findViewById<LinearLayout>(R.id.menuContainer))
            .translationX(1000f, 0f).duration(250)
            .onStart {
                view!!.findViewById<LinearLayout>(R.id.menuContainer).translationX = 1000f
                view!!.findViewById<LinearLayout>(R.id.menuContainer).visibility = View.VISIBLE
            }
            .start()
    }

    /**
     * Visibility becomes GONE only when the animation stops, so during the slide the menu still
     * counts as VISIBLE, and a second tap in that time calls hideMenu again.
     */
    private fun hideMenu() {
        ViewAnimator.animate(view!!.findViewById<LinearLayout>(R.id.menuContainer))
            .translationX(0f, 1000f).duration(250)
            .onStop { view!!.findViewById<LinearLayout>(R.id.menuContainer).visibility = View.GONE }
            .start()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing here and unsubscribing in onStop means render runs only while the fragment
        // is started.
        dispatcher.subscribe(this, ::render)
    }

    /**
     * Only the branch that matches stateTypes runs, so a LOADING state leaves the text fields and
     * the error view showing whatever they last showed.
     */
    private fun render(state: ServicesSpecifiedState) {
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> renderData(state)
        }
    }

    private fun renderData(state: ServicesSpecifiedState) {
        tvNames.text = state.name
        tvDateOfIssue.text = state.dateOfIssue
        // The text property takes a CharSequence, so the count is passed as its string, for
        // example 3 becomes "3".
        tvCountPersons.text = state.numberOfPerson.toString()
        tvVoucher.text = state.voucherId
        tvHuman.text = state.human
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            progress.visibility = View.VISIBLE
        } else progress.visibility = View.GONE
    }

    /**
     * A null error means there is nothing to report, so the error view is hidden; otherwise it
     * shows the generic error string.
     */
    private fun showError(throwable: Throwable?) {
        if (throwable == null) {
            errorView.visibility = View.GONE
            return
        }
        errorView.visibility = View.VISIBLE
        errorView.text = when {
            throwable.message == null -> getString(R.string.error)
            else -> getString(R.string.error)
        }
    }

    override fun onStop() {
        // Unsubscribe runs before super.onStop, so no state reaches render while the fragment is
        // stopping.
        dispatcher.unSubscribe()
        super.onStop()
    }

    companion object {
        fun newInstance(): BaseFragment = ServicesSpecifiedFragment()
    }
}
