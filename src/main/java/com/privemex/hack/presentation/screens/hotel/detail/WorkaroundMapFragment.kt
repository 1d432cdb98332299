/*
 * A SupportMapFragment whose map view sits inside a FrameLayout that sees every touch first. On
 * each press and release the wrapper calls the listener given to setListener, then passes the
 * event on unchanged.
 */
package com.privemex.hack.presentation.screens.hotel.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * A map that tells its listener when it is touched, so the screen can keep its scrolling parents
 * from taking the map's gestures.
 */
class WorkaroundMapFragment : SupportMapFragment() {

    private var listener: OnTouchListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = TouchableWrapper(inflater.context)
        layout.addView(super.onCreateView(inflater, container, savedInstanceState))
        return layout
    }

    fun setListener(listener: OnTouchListener) {
        this.listener = listener
    }

    interface OnTouchListener {
        fun onTouch()
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // Only press and release are reported, not moves; until setListener is called the
                // listener is null and touches just pass through.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> listener?.onTouch()
            }
            // Returning the super result lets the map still receive and handle the gesture.
            return super.dispatchTouchEvent(event)
        }
    }
}
