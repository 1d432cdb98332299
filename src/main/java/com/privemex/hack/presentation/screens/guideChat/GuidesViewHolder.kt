/*
 * Binds one guide row: it fills in the hotel, guide name and number texts and wires four buttons.
 * The Viber button only forwards the Guide to the shared click subject for other code to handle.
 * The Telegram, WhatsApp and phone buttons start external activities directly from the row's
 * context. Each launch is wrapped in a try/catch, so a missing target app prints a stack trace
 * instead of crashing the list.
 */
package com.privemex.hack.presentation.screens.guideChat

import android.content.Intent
import android.net.Uri
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.data.entities.Guide

import io.reactivex.subjects.PublishSubject

class GuidesViewHolder(private val itemClickIntent: PublishSubject<Guide>, itemView: View) : BaseViewHolder<GuideViewModel>(itemView) {

    /**
     * Listeners are set again on every bind, so a recycled row always acts on its current item.
     */
    override fun bind(item: GuideViewModel) {
        itemView.findViewById<AppCompatTextView>(R.id.btnViber).setOnClickListener {
            itemClickIntent.onNext(item.item)
        }

        // Opens Telegram with a fixed greeting text; the guide's number is not passed.
        itemView.findViewById<AppCompatTextView>(R.id.btnTelegram).setOnClickListener {
            try {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_VIEW
                val uri = Uri.parse("tg://msg?text=Hi!")

                sendIntent.data = uri
                // Needed because the context may not be an Activity.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                itemView.context.startActivity(sendIntent)

            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

        itemView.findViewById<AppCompatTextView>(R.id.btnWhatsApp).setOnClickListener {
            try {
                // "+" must be percent-encoded to survive in the query string
                val text = item.item.guideNumber.replace("+", "%2B")
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_VIEW
                val uri = Uri.parse("whatsapp://send?phone=$text")

                sendIntent.data = uri
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                itemView.context.startActivity(sendIntent)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

        itemView.findViewById<AppCompatImageView>(R.id.btnPhone).setOnClickListener {
            initiateCall(item.item.guideNumber)
        }

        val hotelTitle = itemView.findViewById<AppCompatTextView>(R.id.hotelTitle)
        hotelTitle.text = item.item.hotelName

        val guideName = itemView.findViewById<AppCompatTextView>(R.id.guideName)
        guideName.text = item.item.guideName

        val guideNumber = itemView.findViewById<AppCompatTextView>(R.id.guideNumber)
        guideNumber.text = item.item.guideNumber
    }

    /**
     * Opens the dialer with the number filled in rather than calling it, so no call permission is
     * needed. The resolveActivity check skips the launch when no app handles tel: URIs.
     */
    private fun initiateCall(item: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("tel:$item")
            if (intent.resolveActivity(itemView.context.packageManager) != null) {
                itemView.context.startActivity(intent)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
