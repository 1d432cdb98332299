/*
 * Implements ApiRepository by forwarding each server request to the service returned by the
 * injected provider qualified as QR. Each forwarded call hands back the service's Observable or
 * Single with subscription moved to the io scheduler. The provider field is filled during
 * construction, so every forwarding method depends on init having run first.
 */
package com.privemex.hack.data.repositories

import com.privemex.hack.QRApplication
import com.privemex.hack.data.api.json.CheckPhoneNumberJson
import com.privemex.hack.data.api.json.DummyResponse
import com.privemex.hack.data.api.json.HashItem
import com.privemex.hack.data.api.json.VoucherJson
import com.privemex.hack.data.api.providers.ApiServiceProvider
import com.privemex.hack.domain.ApiRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class ApiRepositoryImpl : ApiRepository {

    /**
     * Set by field injection in init; because it is lateinit, any read before that inject call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    @Named("QR")
    lateinit var apiServiceProvider: ApiServiceProvider

    init {
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun login(email: String, password: String): Observable<Int> {
        return Observable.fromCallable { 5 }
    }

    override fun registration(): Observable<Int> {
        return Observable.fromCallable { 5 }
    }

    override fun checkPhoneNumber(phoneNumber: String): Observable<CheckPhoneNumberJson> {
        // apiService() is asked for on every request instead of being stored, so each call uses
        // whatever service the provider returns at that moment.
        return apiServiceProvider.apiService()
                .checkPhoneNumber(phoneNumber)
                .subscribeOn(Schedulers.io())
    }

    override fun sendVoucherCode(code: String): Observable<VoucherJson> {
        return apiServiceProvider.apiService()
                .sendVoucherCode(code)
                .subscribeOn(Schedulers.io())
    }

    override fun addUser(email: String, phone: String, name: String): Observable<DummyResponse> {
        return apiServiceProvider.apiService()
                .addUser(phone, email, name)
                .subscribeOn(Schedulers.io())
    }

    override fun checkIsEmailVerified(email: String): Observable<DummyResponse> {
        return apiServiceProvider.apiService()
                .checkIsEmailVerified(email)
                .subscribeOn(Schedulers.io())
    }

    override fun verifyEmail(phone: String, email: String): Observable<DummyResponse> {
        return apiServiceProvider.apiService()
                .verifyEmail(phone, email)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the other server calls this returns a Single, so subscribers receive exactly one
     * HashItem or an error.
     */
    override fun checkDataRevision(voucherId: String): Single<HashItem> {
        return apiServiceProvider.apiService()
                .fetchRevisionHash(voucherId)
                .subscribeOn(Schedulers.io())
    }
}
