/*
 * Shows an event detail screen with a fixed example image and a side menu that slides in and out.
 * The fragment is injected in onCreate, and then onViewCreated looks up the views before
 * bindIntents wires the click handlers, which need the lateinit fields to be set already. The
 * drawer button toggles menuContainer by sliding it 1000 pixels in from the right or back out. The
 * menu items go back or open other screens through navigationController. newInstance packs the
 * EventItem into the arguments Bundle.
 */
package com.privemex.hack.presentation.screens.eventdetail

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.florent37.viewanimator.ViewAnimator
import com.jakewharton.rxbinding2.view.RxView
import com.privemex.hack.R
import com.privemex.hack.domain.models.EventItem
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.squareup.picasso.Picasso
import com.privemex.hack.common.extensions.requireView

/**
 * Looked up from the fragment's view on every access instead of being stored in a field.
 */
private val EventFragment.menuContainer: View get() = requireView().findViewById(R.id.menuContainer)

class EventFragment : BaseFragment() {

    private lateinit var tvErrorView: TextView

    private lateinit var progress: View
    private lateinit var ivBack: View
    private lateinit var ivDrawer: View
    private lateinit var menuItemProgram: View
    private lateinit var menuItemNotifications: View
    private lateinit var menuItemLogOut: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated wires the click handlers.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_event, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        bindIntents()
    }

    private fun setUpViews(view: View) {
        ivBack = view.findViewById(R.id.ivBack)
        // The loader and drawer ids come from another package's R class, unlike the other lookups.
        progress = view.findViewById(com.sayama.travel.R.id.loader)
        tvErrorView = view.findViewById(R.id.errorMsg)
        ivDrawer = view.findViewById(com.sayama.travel.R.id.ivDrawer)
        menuItemProgram = view.findViewById(R.id.menuItemProgram)
        menuItemNotifications = view.findViewById(R.id.menuItemNotifications)
        menuItemLogOut = view.findViewById(R.id.menuItemLogOut)
        with(tvErrorView){
            visibility = View.GONE
        }
        // Loads a fixed bundled drawable; fit() waits until the target view is measured and then
        // scales the image to that size, cropping it with centerCrop.
        Picasso.get().load(R.drawable.event_example).fit().centerCrop().into(requireView().findViewById<AppCompatImageView>(R.id.tvEventImage))
    }

    private fun bindIntents() {

        ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The branch follows the current visibility. Because hideMenu sets GONE only when its
        // animation stops, a second tap during the 250 ms slide-out still sees VISIBLE and calls
        // hideMenu again.
        RxView.clicks(ivDrawer).subscribe {
            if (menuContainer.visibility == View.VISIBLE) {
                hideMenu()
            } else {
                showMenu()
            }
        }

        // The Program item and the back arrow both go back through the activity; if the fragment
        // has no activity, the call is skipped.
        menuItemProgram.setOnClickListener {
            activity?.onBackPressed()
        }

        menuItemNotifications.setOnClickListener {
            navigationController.displayCommonNotificationsScreen()
        }

        menuItemLogOut.setOnClickListener {
            navigationController.displayLoginFragment()
        }
    }


    // onStart moves the menu off-screen before making it visible, so the animation starts from the
    // 1000 pixel offset.
    private fun showMenu() {
        ViewAnimator
            .animate(menuContainer)
            .translationX(1000f, 0f)
            .duration(250L)
            .onStart {
                menuContainer.translationX = 1000f
                menuContainer.visibility = View.VISIBLE
            }
            .start()
    }

    // Slides from 0 to 1000 pixels and sets GONE only in onStop, so the menu stays visible while
    // it moves out.
    private fun hideMenu() {
        ViewAnimator
            .animate(menuContainer)
            .translationX(0f, 1000f)
            .duration(250L)
            .onStop {
                menuContainer.visibility = View.GONE
            }
            .start()
    }

    companion object {

        private const val EVENT_PREFERENCE = "event_item"

        /**
         * EventItem must be Serializable to go into the Bundle, and arguments are kept when
         * Android re-creates the fragment.
         */
        fun newInstance(event: EventItem): BaseFragment {
            val fragment = EventFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(EVENT_PREFERENCE, event)
            }
            return fragment
        }
    }

}
