/*
 * Declares Retrofit calls for voucher data and user registration, each an RxJava stream that runs
 * its HTTP request on subscription. Voucher lookups put the id in the path, and user writes are
 * form-encoded POSTs. Leading slashes make every path resolve from the host root rather than under
 * any path in the base URL.
 */
package com.privemex.hack.data.api.services

import com.privemex.hack.data.api.json.CheckPhoneNumberJson
import com.privemex.hack.data.api.json.DummyResponse
import com.privemex.hack.data.api.json.HashItem
import com.privemex.hack.data.api.json.VoucherJson
import com.privemex.hack.data.entities.PhoneEntity
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    /**
     * Single emits one HashItem or an error, unlike the Observable endpoints below.
     */
    @GET("/api/hash/{idVoucher}")
    fun fetchRevisionHash(@Path("idVoucher") idVoucher: String): Single<HashItem>

    @GET("/api/service_phones/{idVoucher}")
    fun fetchServicePhones(@Path("idVoucher") idVoucher: String): Observable<List<PhoneEntity>>

    /**
     * The name argument is sent under the form key names.
     */
    @FormUrlEncoded
    @POST("/api/adduser")
    fun addUser(@Field("phone") phone: String,
                @Field("email") email: String,
                @Field("names") name: String): Observable<DummyResponse>

    @FormUrlEncoded
    @POST("/api/updateuser/verify")
    fun verifyEmail(@Field("phone") phone: String, @Field("email") email: String): Observable<DummyResponse>

    @GET("/api/checkuser/verify/{email}")
    fun checkIsEmailVerified(@Path("email") email: String): Observable<DummyResponse>

    @GET("/api/checkuser/phone/{phoneNumber}")
    fun checkPhoneNumber(@Path("phoneNumber") phoneNumber: String): Observable<CheckPhoneNumberJson>

    @GET("/api/code/{idVoucher}")
    fun sendVoucherCode(@Path("idVoucher") idVoucher: String): Observable<VoucherJson>
}
