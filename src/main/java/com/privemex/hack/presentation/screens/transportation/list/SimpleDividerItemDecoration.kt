/*
 * Draws a divider drawable beneath every visible RecyclerView child, across the padded width and
 * on top of the children. The drawable starts as the line_divider resource, and subclasses may
 * replace it through setDividerDrawable.
 */
package com.privemex.hack.presentation.screens.transportation.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import com.privemex.hack.R

open class SimpleDividerItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    protected var divider: Drawable

    init {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider)!!
    }

    protected fun setDividerDrawable(divider: Drawable) {
        this.divider = divider
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each divider starts at the child's bottom margin edge and is as tall as the
            // drawable, so a bottom of 200, a margin of 4 and a height of 2 give bounds from 204
            // to 206.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
