/*
 * Declares the backend calls as reactive streams. All return an Observable except
 * checkDataRevision, which returns a Single, so it yields exactly one HashItem or an error.
 */
package com.privemex.hack.domain

import com.privemex.hack.data.api.json.CheckPhoneNumberJson
import com.privemex.hack.data.api.json.DummyResponse
import com.privemex.hack.data.api.json.HashItem
import com.privemex.hack.data.api.json.VoucherJson

import io.reactivex.Observable
import io.reactivex.Single

interface ApiRepository {

    fun sendVoucherCode(code: String): Observable<VoucherJson>

    /**
     * login and registration emit a bare Int instead of a JSON type, so callers must read meaning
     * from the number.
     */
    fun login(email: String, password: String): Observable<Int>
    fun registration(): Observable<Int>

    fun verifyEmail(phone: String, email: String): Observable<DummyResponse>

    fun checkDataRevision(voucherId: String): Single<HashItem>

    fun checkPhoneNumber(phoneNumber: String): Observable<CheckPhoneNumberJson>
    fun checkIsEmailVerified(email: String): Observable<DummyResponse>

    fun addUser(email: String, phone: String, name: String): Observable<DummyResponse>

}
