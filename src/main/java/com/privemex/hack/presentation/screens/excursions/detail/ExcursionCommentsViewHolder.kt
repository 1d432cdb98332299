/*
 * Binds one comment row, showing the author, date and text, and pushes the comment id into the
 * shared click subject when the row is tapped.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import io.reactivex.subjects.PublishSubject
import android.widget.TextView

/**
 * Each access runs findViewById again, because nothing caches the view.
 */
private val View.tvName: TextView get() = findViewById(R.id.tvName)
private val View.tvDate: TextView get() = findViewById(R.id.tvDate)
private val View.tvComment: TextView get() = findViewById(R.id.tvComment)

class ExcursionCommentsViewHolder(private val itemClickIntent: PublishSubject<Long>,
                                  itemView: View) : BaseViewHolder<CommentViewModel>(itemView) {

    override fun bind(item: CommentViewModel) {

        // A null or empty name falls back to the localized unknown-user string.
        if (item.item.user_name.isNullOrEmpty()) {
            itemView.tvName.text = itemView.context.getString(R.string.unknown_user)
        } else {
            itemView.tvName.text = item.item.user_name
        }
        itemView.tvDate.text = item.item.created_at
        itemView.tvComment.text = item.item.comments_text
        // The listener is replaced on every bind, so a recycled row emits the id of the comment it
        // currently shows.
        itemView.setOnClickListener {
            itemClickIntent.onNext(item.item.id.toLong())
        }
    }
}
