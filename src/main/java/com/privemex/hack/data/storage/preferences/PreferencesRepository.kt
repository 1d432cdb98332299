package com.privemex.hack.data.storage.preferences

import com.privemex.hack.data.api.json.CheckPhoneNumberJson
import com.privemex.hack.data.api.json.VoucherJson
import com.privemex.hack.data.entities.PhonesEntities
import com.privemex.hack.domain.models.AuthModel

/**
 * Shared Preferences of the user
 *
 */
interface PreferencesRepository {


    fun getUserToken(): String
    fun setUserToken(token: String)
    fun getUserName(): String
    fun setUserName(userName: String)
    fun getEmail(): String
    fun setEmail(email: String)
    fun getPhoneNumber(): String
    fun setPhoneNumber(phoneNumber: String)
    fun isEmailActivated(): Boolean
    fun setEmailActivated(activated: Boolean)

    fun getUserId(): String
    fun setUserId(id: String)

    fun getAuthModel(): AuthModel
    fun setAuthModel(authModel: AuthModel)
    /**
     * Throws RuntimeException if no voucher response was ever saved.
     */
    fun getVoucherResponse(): VoucherJson
    fun setVoucherResponse(json: VoucherJson)
    fun getHuman(): String
    fun setHuman(human: String)
    /**
     * Throws RuntimeException if no check-number response was ever saved.
     */
    fun getCheckNumberResponse(): CheckPhoneNumberJson
    fun setCheckNumberResponse(response: CheckPhoneNumberJson)


    /**
     * Declared nullable, but the implementation returns an empty string when nothing is stored.
     */
    fun getHashDataRevision(): String?
    fun setHashDataRevision(hash: String)

    /**
     * Stores its flag under the key named firstScanDone.
     */
    fun setNameDone()
    fun clearRegistrationDone()
    fun clearSetNameDone()
    fun isSetNameDone(): Boolean

    fun setSetupEmailDone()
    fun isSetupEmailDone(): Boolean

    /**
     * Returns a counter and increments it on each call, so repeated calls give 1, 2, 3 and so on.
     */
    fun getUniqueId(): Int

    /**
     * Removes every stored key, including the unique id counter.
     */
    fun clear()

    fun cachePhones(phones: PhonesEntities)
    /**
     * Throws RuntimeException if no phones were cached.
     */
    fun getCachedPhones() : PhonesEntities
}
