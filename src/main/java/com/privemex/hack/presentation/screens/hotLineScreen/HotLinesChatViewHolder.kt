/*
 * Binds a hot-line row that offers chat and call shortcuts for one phone number. Construction
 * injects the preferences repository. Each bind reads the cached "VIBER" phone once and captures
 * it in the Viber, WhatsApp and dial click listeners, while Telegram opens a fixed message link.
 * Every launch adds FLAG_ACTIVITY_NEW_TASK, which starting an activity needs when the item view's
 * context is not an Activity.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import android.content.Intent
import android.net.Uri
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.privemex.hack.QRApplication
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import javax.inject.Inject

class HotLinesChatViewHolder(
        itemView: View
) : BaseViewHolder<HotLineViewModel>(itemView){

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    init {
        // Injection runs in init so preferencesRepository is set before bind reads it; otherwise
        // the lateinit access would throw.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun bind(item: HotLineViewModel) {
        // Read once per bind and captured by the listeners, so a phone cached later is seen only
        // after the row is rebound; with no match, every shortcut gets an empty number.
        val phone = getHotLineNumber()

        itemView.findViewById<AppCompatTextView>(R.id.title).text = item.item.title
        itemView.findViewById<AppCompatTextView>(R.id.btnViber).setOnClickListener{
            showHotLineViberChat(phone)
        }
        itemView.findViewById<AppCompatTextView>(R.id.btnTelegram).setOnClickListener{
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://msg?text=Hi!"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                itemView.context.startActivity(intent)
            }catch (t: Throwable){
                t.printStackTrace()
            }
        }
        itemView.findViewById<AppCompatTextView>(R.id.btnWhatsApp).setOnClickListener{
            try {
                // "+" is percent-encoded so the query keeps it rather than reading it as a space,
                // e.g. "+123" becomes "%2B123".
                val msgUrl = phone.replace("+", "%2B")
                val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=$msgUrl"))
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                itemView.context.startActivity(sendIntent)
            }catch (t: Throwable){
                t.printStackTrace()
            }
        }
        itemView.findViewById<AppCompatImageView>(R.id.phoneContainer).setOnClickListener{
            initiateCall(phone)
        }
    }

    private fun showHotLineViberChat(phone: String) {

        try {
            val msgUrl = phone.replace("+", "%2B")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("viber://contact?number=$msgUrl"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // When no installed app handles the viber link, the tap silently does nothing.
            if (intent.resolveActivity(itemView.context.packageManager) != null) {
                itemView.context.startActivity(intent)
            }
        }catch (t: Throwable){
            t.printStackTrace()
        }
    }

    // Phone of the cached entry named "VIBER", or an empty string if there is none
    private fun getHotLineNumber(): String {
        var phone = ""
        try {

            // Returns on the first match, so later duplicate "VIBER" entries are ignored; a
            // RuntimeException from the repository is logged and "" is returned.
            preferencesRepository.getCachedPhones().phones.forEach {
                if (it.nameId == "VIBER"){
                    phone = it.phone
                    return phone
                }
            }

        }catch (e: RuntimeException){
            e.printStackTrace()
        }
        return phone
    }

    private fun initiateCall(item: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The number goes in unencoded, unlike the chat links.
        intent.data = Uri.parse("tel:$item")
        if (intent.resolveActivity(itemView.context.packageManager) != null) {
            itemView.context.startActivity(intent)
        }
    }
}
