/*
 * Shows one excursion from the fragment arguments, with its group, resort, cleaned service name
 * and comments, and lets the user post new comments. The parsed fields are drawn once when the
 * view is created, while comments, loading and errors arrive as ExcursionDetailState from a
 * dispatcher. The dispatcher is subscribed in onStart and unsubscribed in onStop. The fragment
 * feeds user actions back through the PublishSubject intents. Each onStart re-emits the excursion
 * from the arguments so the state can be rebuilt after a stop.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.data.entities.Excursion
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsViewModel
import com.squareup.picasso.Picasso

import io.reactivex.subjects.PublishSubject

class ExcursionDetailFragment : BaseFragment(), ExcursionDetailView {

    private lateinit var rvComments: RecyclerView
    private lateinit var errorView: TextView
    private lateinit var progress: View
    private lateinit var tvEventImage: ImageView
    private lateinit var tvComments: TextView
    private lateinit var etComment: EditText
    private lateinit var ivSendComment: View
    private lateinit var tvCommentsAndCount: TextView
    private lateinit var tvServiceName: TextView
    private lateinit var tvServiceGroup: TextView

    /**
     * The dispatcher side reads these subjects; a PublishSubject replays nothing, so only values
     * emitted while something is subscribed are seen.
     */
    override val excursionReceiveIntent: PublishSubject<Excursion> = PublishSubject.create()
    override val addCommentIntent: PublishSubject<String> = PublishSubject.create()
    override val updateCommentIntent: PublishSubject<Pair<Int, String>> = PublishSubject.create()
    override val removeCommentIntent: PublishSubject<Int> = PublishSubject.create()
    override val commentClickIntent: PublishSubject<Long> = PublishSubject.create()

    /**
     * Built at construction from commentClickIntent, so it has to stay declared after that
     * subject, or the factory would receive an uninitialised value.
     */
    private val adapter = ExcursionCommentsAdapter(viewHolderProvider())

    /**
     * Lazy, so the dispatcher is resolved on first use in onStart rather than when the fragment is
     * constructed.
     */
    private val dispatcher by lazy {
        provideDispatcher(ExcursionDetailDispatcher::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.component.inject(this)
    }

    private fun viewHolderProvider(): BaseViewHoldersFactory = ExcursionCommentsViewHolderFactory(commentClickIntent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_excursion_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        setUpRvComments()
        // Runs after setUpViews because it writes into the text views bound there.
        renderExcursion()
    }

    private fun setUpViews(view: View) {
        this.rvComments = view.findViewById(R.id.rvComments)
        this.errorView = view.findViewById(R.id.errorMsg)
        this.progress = view.findViewById(com.sayama.travel.R.id.loader)
        this.tvEventImage = view.findViewById(com.sayama.travel.R.id.tvEventImage)
        this.tvServiceName = view.findViewById(com.sayama.travel.R.id.tvServiceName)
        this.tvComments = view.findViewById(R.id.tvComments)
        this.etComment = view.findViewById(R.id.etComment)
        this.ivSendComment = view.findViewById(R.id.ivSendComment)
        this.tvCommentsAndCount = view.findViewById(R.id.tvCommentsAndCount)
        this.tvServiceGroup = view.findViewById(R.id.tvServiceGroup)
        this.navigationViewDelegate.showBackButton(true)
        this.navigationViewDelegate.setToolbarTitle(getString(R.string.excursion_detail))
        Picasso.get().load(R.drawable.im_excursions).fit().centerCrop().into(this.tvEventImage)

        // Emits the typed text, even when empty, and then clears the field, so the next send
        // starts blank.
        ivSendComment.setOnClickListener {
            addCommentIntent.onNext(etComment.text.toString())
            etComment.setText("")
        }
    }

    private fun setUpRvComments() {
        this.rvComments.layoutManager = LinearLayoutManager(this.context)
        this.rvComments.isNestedScrollingEnabled = false
        this.rvComments.adapter = adapter
    }

    private fun renderExcursion() {

        this.arguments?.apply {
            // Expects the arguments to hold an ExcursionsViewModel under EXCURSION_PREFERENCE, as
            // set through newInstance; a missing or different value fails the cast.
            val item = (this.getSerializable(EXCURSION_PREFERENCE) as ExcursionsViewModel).item

            // For example, group "City" and service "Tour (Cancun)" give "City - Cancun".
            tvServiceGroup.text = "${item.exgrouptypeName} - ${findResort(item)}"
            tvServiceName.text = processServiceName(item)
            tvComments.text = item.comments
        }
    }

    // Text between the first '(' and the first ')' of the service name
    private fun findResort(item: Excursion): String {

        // With no '(' the start stays 0 and the result begins at index 1; with no ')' past the start
        // the resort is empty.
        var firstCharPos = 0
        var secondCharPos = 0
        val serviceLength = item.serviceName.length

        // The loop stops at the first ')', so firstCharPos ends as the last '(' before it. For
        // "Tour (Cancun)" that is 5 and 12, and substring(6, 12) gives "Cancun".
        for (i in 0 until serviceLength){
            if (item.serviceName[i].toString() == "("){
                firstCharPos = i
            }
            if (item.serviceName[i].toString() == ")"){
                secondCharPos = i
                break
            }
        }

        if (secondCharPos <= firstCharPos) return ""
        return item.serviceName.substring(firstCharPos + 1, secondCharPos)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing before emitting the excursion below matters, because the subject keeps no
        // value for a late subscriber.
        this.dispatcher.subscribe(this, onNext = { state -> render(state) })

        arguments?.apply {
            val item = (this.getSerializable(EXCURSION_PREFERENCE) as ExcursionsViewModel).item

            excursionReceiveIntent.onNext(item)
        }
    }

    private fun render(state: ExcursionDetailState) {
        // IDLE, set when the excursion is received, draws nothing here, because the fields were
        // already filled from the arguments.
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> showComments(state.comments)
            else -> Unit
        }
    }

    // Service name with the parenthesised parts and a leading/trailing space removed
    private fun processServiceName(item: Excursion): String {

        var firstCharPos = 0
        var name = item.serviceName

        val bracketedParts = mutableListOf<String>()

        val serviceLength = item.serviceName.length

        // Each ')' closes the part that starts at the latest '(', so "Tour (Cancun)" collects
        // "(Cancun)", and removing it leaves "Tour ".
        for (i in 0 until serviceLength){
            if (item.serviceName[i].toString() == "("){
                firstCharPos = i
            }
            if (item.serviceName[i].toString() == ")"){
                bracketedParts.add(item.serviceName.substring(firstCharPos, i + 1))
            }
        }

        // Every occurrence of each part is removed, not only the one found at its position.
        bracketedParts.forEach {
            name = name.replace(it, "")
        }

        // Only one space is trimmed on each side, so "Tour (A) (B)" becomes "Tour  " and then
        // "Tour ", keeping the inner space.
        if (name.isNotEmpty()){
            if (name[0].toString() == " "){
                name = name.replaceRange(0, 1, "")
            }
            // Checked again after the first trim, which empties a single-space name.
            if (name.isNotEmpty() && name[name.length - 1].toString() == " "){
                name = name.replaceRange(name.length - 1, name.length, "")
            }
        }


        return name
    }

    private fun showComments(comments: List<CommentViewModel>) {
        // Copied into an ArrayList, the type the adapter's updateItems accepts.
        this.adapter.updateItems(comments.toCollection(ArrayList()))
        // A non-empty list appends the count in parentheses, e.g. three comments give the comments
        // label followed by "(3)"; an empty list shows the label alone.
        if (comments.isNotEmpty()){
            tvCommentsAndCount.text = "${getString(
                R.string.comments)}(${comments.size})"
        } else {
            tvCommentsAndCount.text = getString(R.string.comments)
        }
    }

    private fun showLoading(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showError(throwable: Throwable?) {
        // A null throwable hides the error view, and a throwable without a message falls back to
        // the generic error string.
        throwable?.let {
            this.errorView.visibility = View.VISIBLE
            it.message?.let { message ->
                this.errorView.text = message
            } ?: run {
                this.errorView.text = getString(R.string.error)
            }
        } ?: run {
            this.errorView.visibility = View.GONE
        }
    }

    override fun onStop() {
        // Unsubscribing before the parent's onStop stops states from reaching views while the
        // fragment is stopped; onStart subscribes again.
        this.dispatcher.unSubscribe()
        super.onStop()
    }

    companion object {

        /**
         * The bundle must carry the ExcursionsViewModel under EXCURSION_PREFERENCE, because
         * renderExcursion and onStart both cast it.
         */
        fun newInstance(bundle: Bundle): BaseFragment = ExcursionDetailFragment().apply {
            this.arguments = bundle
        }

        private const val EXCURSION_PREFERENCE = "EXCURSION_PREFERENCE"
    }

}
