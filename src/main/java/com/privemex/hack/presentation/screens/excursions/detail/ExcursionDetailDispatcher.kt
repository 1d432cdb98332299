/*
 * Connects the excursion detail screen to a Redux-style store by turning the view's intent streams
 * into store actions and comment API calls. The store's state goes back to the view through
 * onNext. Receiving an excursion records it and then fetches its comments. Adding, editing or
 * deleting a comment sends one request and, on success, refetches the whole list. Each request
 * dispatches Loading(true) on subscribe and Loading(false) on completion or error, and failures
 * become Error actions.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.api.providers.ApiServiceProvider
import com.privemex.hack.data.entities.CommentResponse
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.exceptions.ExcursionsException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class ExcursionDetailDispatcher : ReduxDispatcher<ExcursionDetailState, ExcursionDetailView>(
    defaultState,
    ExcursionDetailReducer()
) {
    @Inject
    lateinit var apiServiceProvider: ApiServiceProvider

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    init {
        // Injection runs in init so the lateinit services are set before subscribe or any request
        // helper reads them.
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun subscribe(view: ExcursionDetailView, onNext: (ExcursionDetailState) -> Unit) {
        // A fresh container is assigned on every subscribe, and the stream subscriptions below are
        // collected in it.
        subscriptions = CompositeDisposable()

        subscriptions.add(
            store.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext)
        )

        subscriptions.add(
            view.excursionReceiveIntent
                .subscribe {
                    // ExcursionReceived is dispatched before loadComments because loadComments
                    // reads state.excursion to choose which comments to fetch.
                    action(ExcursionDetailActions.ExcursionReceived(it))
                    loadComments()
                }
        )

        subscriptions.add(
            view.addCommentIntent
                .subscribe {
                    addComment(it)
                }
        )

        subscriptions.add(
            view.updateCommentIntent
                .subscribe {
                    // The pair holds the comment's list index first and the new text second.
                    updateComment(it.first, it.second)
                }
        )

        subscriptions.add(
            view.removeCommentIntent
                .subscribe {
                    removeComment(it)
                }
        )
    }

    private fun loadComments() {
        // With no excursion in state nothing is requested and no Loading action is dispatched.
        state.excursion?.let {
            apiServiceProvider.commentsService()
                .get(it.id)
                .doOnSubscribe { action(ExcursionDetailActions.Loading(true)) }
                .doOnComplete { action(ExcursionDetailActions.Loading(false)) }
                .doOnError { action(ExcursionDetailActions.Loading(false)) }
                .subscribeOn(Schedulers.io())
                .flatMap { Observable.fromIterable(it) }
                .map { CommentViewModel(it) }
                .toList()
                .toObservable()
                .subscribe({ comments ->
                    // newest comments first
                    action(
                        ExcursionDetailActions.CommentsLoaded(
                            comments.sortedByDescending { it.item.id }
                        )
                    )
                }, {
                    // doOnError has already cleared Loading, so only the error is reported here.
                    action(ExcursionDetailActions.Error(it))
                })
        }
    }

    private fun addComment(comment: String) {
        state.excursion?.let {
            apiServiceProvider.commentsService()
                .create(
                    it.id,
                    preferencesRepository.voucherResponse.voucher_id,
                    preferencesRepository.email,
                    preferencesRepository.userName,
                    preferencesRepository.phoneNumber,
                    comment
                )
                .doOnSubscribe { action(ExcursionDetailActions.Loading(true)) }
                .doOnComplete { action(ExcursionDetailActions.Loading(false)) }
                .doOnError { action(ExcursionDetailActions.Loading(false)) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A reply with success false is reported with a fixed message, while transport
                    // failures reach the error callback below.
                    if (it.success) {
                        loadComments()
                    } else {
                        action(ExcursionDetailActions.Error(ExcursionsException("Не удалось добавить комментарий")))
                    }
                }, {
                    action(ExcursionDetailActions.Error(it))
                })
        }
    }

    /**
     * index is the comment's position in the state's list; on success the list is fetched again.
     */
    private fun updateComment(index: Int, comment: String) {
        // Without an excursion the update is skipped.
        val excursion = state.excursion ?: return
        // The index refers to the current newest-first state.comments, so an index outside that
        // list throws.
        sendCommentChange(apiServiceProvider.commentsService()
            .update(state.comments[index].item.id, excursion.id, excursion.serviceName, comment))
    }

    private fun removeComment(index: Int) {
        // Deletion needs only the comment's id, so this path does not check for an excursion.
        sendCommentChange(apiServiceProvider.commentsService().delete(state.comments[index].item.id))
    }

    /**
     * Shared by update and remove. Unlike addComment, a reply with success false is reported with
     * the server's own message.
     */
    private fun sendCommentChange(request: Observable<CommentResponse>) {
        request
            .doOnSubscribe { action(ExcursionDetailActions.Loading(true)) }
            .doOnComplete { action(ExcursionDetailActions.Loading(false)) }
            .doOnError { action(ExcursionDetailActions.Loading(false)) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.success) loadComments()
                else action(ExcursionDetailActions.Error(ExcursionsException(it.message)))
            }, {
                action(ExcursionDetailActions.Error(it))
            })
    }
}
