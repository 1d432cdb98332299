/*
 * Bound Android service that, on creation, compares the server's data revision for the saved
 * voucher with the stored hash and, when they differ, reloads the voucher, the revision hash, the
 * service phones and the notifications. Progress goes out through updateStateSubject as LOADING,
 * ERROR and LOADED states. Control runs from onCreate through checkDataRevision to
 * requestUpdateData, which then starts fetchDataRevision, loadAndCachePhones and
 * saveNotifications. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes. Clients bind through LocalBinder to reach the instance and subscribe.
 */
package com.privemex.hack.presentation.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.crashlytics.android.Crashlytics
import com.privemex.hack.QRApplication
import com.privemex.hack.data.api.json.VoucherJson
import com.privemex.hack.data.api.providers.ApiServiceProvider
import com.privemex.hack.data.entities.PhonesEntities
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.ApiRepository
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.exceptions.PhoneCheckResponseException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class UpdateManagerService : Service() {

    /**
     * These fields are filled by the inject call in onCreate, so they can't be read before it
     * runs.
     */
    @Inject lateinit var apiRepository: ApiRepository
    @Inject lateinit var preferencesRepository: PreferencesRepository
    @Inject lateinit var apiServiceProvider: ApiServiceProvider
    @Inject lateinit var notificationRepository: NotificationRepository

    /**
     * A PublishSubject doesn't replay, so a bound client sees only states emitted after it
     * subscribes. Chains here without observeOn don't move their callbacks to the main thread.
     */
    val updateStateSubject = PublishSubject.create<UpdateManagerState>()
    private var subscriptions = CompositeDisposable()

    /**
     * A default instance is IDLE with no error. ERROR states carry the throwable that caused them.
     */
    data class UpdateManagerState(
        val stateType: UpdateManagerStateType = UpdateManagerStateType.IDLE,
        val error: Throwable? = null
    )

    override fun onCreate() {
        super.onCreate()
        // Injection must come before checkDataRevision, which reads the injected repositories.
        QRApplication.injections.applicationComponent.inject(this)
        subscriptions = CompositeDisposable()
        checkDataRevision()
    }

    private fun checkDataRevision() {
        try {
            subscriptions.add(apiRepository.checkDataRevision(preferencesRepository.voucherResponse.voucher_id)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // reload only when the server revision differs from the saved one
                    if (preferencesRepository.hashDataRevision != it.hash) {
                        // The local val allows a smart cast. If the server sends a null hash,
                        // nothing is reloaded and no state is emitted.
                        val hash = it.hash
                        if (hash != null) {
                            // The new hash is saved by fetchDataRevision once the reload succeeds,
                            // so a failed reload is retried on the next start.
                            updateStateSubject.onNext(
                                UpdateManagerState(
                                    UpdateManagerStateType.LOADING
                                )
                            )
                            requestUpdateData()
                        }
                    } else {
                        log("Hash is equal to saved one")
                    }
                }) {
                    // A failed revision check only reports ERROR. No reload is attempted.
                    updateStateSubject.onNext(UpdateManagerState(UpdateManagerStateType.ERROR, it))
                }
            )
        } catch (e: RuntimeException) {
            // the saved revision can't be checked, so load the data directly
            requestUpdateData()
        }
    }

    private fun requestUpdateData() {
        // With no tourists there is no voucher id to send, so ERROR is emitted with
        // PhoneCheckResponseException and no request is made. Otherwise the first tourist's
        // voucherId is used.
        if (preferencesRepository.checkNumberResponse.tourists.size == 0) {
            updateStateSubject.onNext(UpdateManagerState(UpdateManagerStateType.ERROR, PhoneCheckResponseException()))
            return
        }
        val voucherId = preferencesRepository.checkNumberResponse.tourists[0].voucherId
        subscriptions.add(apiServiceProvider.apiService()
            .sendVoucherCode(voucherId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ voucherJson ->
                preferencesRepository.voucherResponse = voucherJson
                // This issues a second revision request with the freshly received voucher id. Its
                // failure also emits ERROR, so a subscriber may see both ERROR and LOADED.
                fetchDataRevision(voucherJson.voucher_id)
                // Phones are requested only when reading the cache fails.
                if (!isPhonesCached()) {
                    loadAndCachePhones(preferencesRepository.voucherResponse.voucher_id)
                }
                // Only this path leads to a LOADED state.
                saveNotifications(voucherJson)
            }, {
                updateStateSubject.onNext(UpdateManagerState(UpdateManagerStateType.ERROR, it))
            }))
    }

    private fun saveNotifications(json: VoucherJson) {
        subscriptions.add(notificationRepository.fetch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty stored list means notifications are created from the voucher, and
                // LOADED is emitted from the completion callback. With existing notifications,
                // LOADED is emitted at once.
                if (it.size == 0) {
                    VoucherNotificationCreateManager(
                        json,
                        notificationRepository,
                        this
                    ) {
                        updateStateSubject.onNext(
                            UpdateManagerState(
                                UpdateManagerStateType.LOADED
                            )
                        )
                    }.create()
                } else {
                    updateStateSubject.onNext(UpdateManagerState(UpdateManagerStateType.LOADED))
                }
            }) {
                updateStateSubject.onNext(UpdateManagerState(UpdateManagerStateType.ERROR, it))
            })
    }

    private fun fetchDataRevision(voucherId: String) {
        subscriptions.add(apiRepository.checkDataRevision(voucherId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                val hash = it.hash
                if (hash != null) {
                    preferencesRepository.hashDataRevision = hash
                }
            }) {
                updateStateSubject.onNext(UpdateManagerState(UpdateManagerStateType.ERROR, it))
            }
        )
    }

    /**
     * The cache counts as present when getCachedPhones returns without throwing. Any throwable is
     * logged and treated as not cached.
     */
    private fun isPhonesCached(): Boolean = try {
        preferencesRepository.getCachedPhones()
        true
    } catch (t: Throwable) {
        Crashlytics.log(t.message)
        false
    }

    /**
     * Failures here are only logged and emit no state, so loading can end as LOADED without cached
     * phones.
     */
    private fun loadAndCachePhones(voucherId: String) {
        subscriptions.addAll(
            apiServiceProvider.apiService()
                .fetchServicePhones(voucherId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val entities = PhonesEntities(it)
                    preferencesRepository.cachePhones(entities)
                }) {
                    Crashlytics.log(it.localizedMessage)
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check keeps dispose from being called on an already disposed container.
        if (!subscriptions.isDisposed) subscriptions.dispose()
    }

    /**
     * Returns the same service instance, so it works only for clients in the same process.
     */
    class LocalBinder(private val managerService: UpdateManagerService) : Binder() {
        fun getService(): UpdateManagerService = managerService
    }

    /**
     * All work starts in onCreate, not here. START_NOT_STICKY means the system doesn't recreate
     * the service after killing it unless a new start is pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_NOT_STICKY
    override fun onBind(intent: Intent?): IBinder? = LocalBinder(this)

    enum class UpdateManagerStateType {
        IDLE,
        LOADING,
        ERROR,
        LOADED
    }

    /**
     * Info-level log tagged with the class's simple name.
     */
    fun log(msg: String) {
        Log.i(this::class.java.simpleName, msg)
    }
}
