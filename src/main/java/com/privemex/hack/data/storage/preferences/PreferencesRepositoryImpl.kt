/*
 * Keeps the user's session, profile and registration state in one private SharedPreferences file,
 * under the fixed key strings declared below. Plain strings and flags are read and written
 * directly, while the auth model, the phone-check response, the voucher and the phone list are
 * turned into JSON with Gson on write and parsed back on read. Every write goes through an editor
 * finished with apply, so reads see the new value at once and the disk write happens in the
 * background. Absent strings read as empty and absent flags as false. Three of the four JSON
 * getters throw when nothing was stored, so the matching setter must run first.
 */
package com.privemex.hack.data.storage.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.privemex.hack.data.api.json.CheckPhoneNumberJson
import com.privemex.hack.data.api.json.VoucherJson
import com.privemex.hack.data.entities.PhonesEntities
import com.privemex.hack.domain.models.AuthModel
import com.privemex.hack.domain.models.nullableAuthModel

/**
 * PreferencesRepository implementation
 *
 * constant preferences names are the keys under which values are kept in the Shared Preferences
 */
class PreferencesRepositoryImpl(context: Context) : PreferencesRepository {

    /**
     * Name of the preferences file; every instance opened with this name shares the same stored
     * values.
     */
    private val smPreferences = "radsPreferences"
    private val token = "user_token"
    private val userNameKey = "user_name"
    private val userIdKey = "user_id"
    private val authModelPreference = "auth_model_preference"
    private val touristsPreference = "tourists_preference"
    /**
     * Holds the flag that setNameDone, clearSetNameDone and isSetNameDone work on.
     */
    private val firstScanDone = "first_scan_done"
    /**
     * Holds the flag set by setSetupEmailDone, reset by clearRegistrationDone and read by
     * isSetupEmailDone.
     */
    private val registrationDone = "registration_done"
    private val voucherJSON = "voucher_response"
    private val humanPreference = "human"
    private val emailPreference = "email_preference"
    private val phonePreference = "phone_preference"
    private val activatedEmail = "activatedEmail"
    private val phonesPreference = "phonesPreference"
    private val hashDataRevisionKey = "hashPreference"

    /**
     * Default for string reads of absent keys; the JSON getters compare against it to tell that
     * nothing was stored.
     */
    private val emptyDefaultString = ""

    //reference to the file in memory
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(smPreferences, Context.MODE_PRIVATE)

    /**
     * work with file, pick element
     *@return user token
     */
    override fun getUserToken(): String = sharedPreferences.getString(token, emptyDefaultString)


    /**
     * work with file, write and save user token
     *@param token new token of user
     */
    override fun setUserToken(token: String) {
        val editor = sharedPreferences.edit()
        // this.token names the key field, because the parameter called token shadows it here.
        editor.putString(this.token, token)
        // apply changes the in-memory values before returning, so a following getUserToken already
        // sees the new token.
        editor.apply()
    }

    override fun getUserName(): String = sharedPreferences.getString(userNameKey, emptyDefaultString)

    override fun setUserName(userName: String) {
        val editor = sharedPreferences.edit()
        editor.putString(userNameKey, userName)
        editor.apply()
    }

    override fun getEmail(): String = sharedPreferences.getString(emailPreference, emptyDefaultString)

    override fun setEmail(email: String) {
        val editor = sharedPreferences.edit()
        editor.putString(emailPreference, email)
        editor.apply()
    }

    override fun getPhoneNumber(): String = sharedPreferences.getString(phonePreference, emptyDefaultString)

    override fun setPhoneNumber(phoneNumber: String) {
        val editor = sharedPreferences.edit()
        editor.putString(phonePreference, phoneNumber)
        editor.apply()
    }

    override fun isEmailActivated(): Boolean = sharedPreferences.getBoolean(activatedEmail, false)

    override fun setEmailActivated(activated: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(activatedEmail, activated)
        editor.apply()

    }


    override fun getUserId(): String = sharedPreferences.getString(userIdKey, emptyDefaultString)

    override fun setUserId(id: String) {
        val editor = sharedPreferences.edit()
        editor.putString(userIdKey, id)
        editor.apply()
    }

    override fun getAuthModel(): AuthModel {
        val gson = Gson()
        val authModelJson = sharedPreferences.getString(authModelPreference, emptyDefaultString)

        // A missing auth model yields nullableAuthModel instead of an exception, unlike the
        // other JSON getters.
        return if (authModelJson.isEmpty()) nullableAuthModel
        else gson.fromJson(authModelJson, AuthModel::class.java)
    }

    override fun setAuthModel(authModel: AuthModel) {
        val gson = Gson()
        // Stored as one JSON string; getAuthModel parses this same string back into an AuthModel.
        val authModelJson = gson.toJson(authModel)
        val editor = sharedPreferences.edit()
        editor.putString(authModelPreference, authModelJson)
        editor.apply()
    }


    /**
     * Reads the response saved by setCheckNumberResponse, which is kept under the tourists key.
     */
    override fun getCheckNumberResponse(): CheckPhoneNumberJson {
        val gson = Gson()
        val json = sharedPreferences.getString(touristsPreference, emptyDefaultString)
        // The throw branch has type Nothing, so the if expression still has type
        // CheckPhoneNumberJson and callers get an exception rather than a null when nothing was
        // saved.
        return if (json.isEmpty()) throw RuntimeException("List of tourists is empty")
        else gson.fromJson(json, CheckPhoneNumberJson::class.java)
    }

    override fun setCheckNumberResponse(response: CheckPhoneNumberJson) {
        val gson = Gson()
        val json = gson.toJson(response)
        val editor = sharedPreferences.edit()
        editor.putString(touristsPreference, json)
        editor.apply()
    }

    override fun setNameDone() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(firstScanDone, true)
        editor.apply()
    }

    override fun clearSetNameDone() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(firstScanDone, false)
        editor.apply()
    }

    /**
     * Reads false before any setNameDone call, and again after clearSetNameDone or clear.
     */
    override fun isSetNameDone(): Boolean = sharedPreferences.getBoolean(firstScanDone, false)

    override fun setSetupEmailDone() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(registrationDone, true)
        editor.apply()
    }

    override fun isSetupEmailDone(): Boolean = sharedPreferences.getBoolean(registrationDone, false)

    override fun getVoucherResponse(): VoucherJson {
        val gson = Gson()
        val json = sharedPreferences.getString(voucherJSON, emptyDefaultString)
        // Throws in the same way when no voucher has been stored.
        return if (json.isEmpty()) throw RuntimeException("List of tourists is empty")
        else gson.fromJson(json, VoucherJson::class.java)
    }

    override fun setVoucherResponse(json: VoucherJson) {
        val gson = Gson()
        val voucherJson = gson.toJson(json)
        val editor = sharedPreferences.edit()
        editor.putString(voucherJSON, voucherJson)
        editor.apply()
    }

    override fun getHuman(): String = sharedPreferences.getString(humanPreference, emptyDefaultString)

    override fun setHuman(human: String) {
        val editor = sharedPreferences.edit()
        editor.putString(humanPreference, human)
        editor.apply()
    }





    override fun clearRegistrationDone() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(registrationDone, false)
        editor.apply()
    }

    /**
     * Hands out increasing ids from a counter kept in the same file: the first call reads the
     * default 1, stores 2 and returns 1, the next call returns 2, and so on.
     */
    override fun getUniqueId(): Int {
        val uniqueKey = "UNIQUE_ID"
        // The key is local to this method but lives in the same file, so clear resets the counter
        // and the next id is 1 again.
        val id = sharedPreferences.getInt(uniqueKey, 1)
        val editor = sharedPreferences.edit()
        // At Int.MAX_VALUE, id + 1 wraps to Int.MIN_VALUE.
        editor.putInt(uniqueKey, id + 1)
        editor.apply()
        return id
    }

    override fun cachePhones(phones: PhonesEntities){
        val gson = Gson()
        // Replaces any previously cached list, since all lists share one key.
        val phonesJson = gson.toJson(phones)
        val editor = sharedPreferences.edit()
        editor.putString(phonesPreference, phonesJson)
        editor.apply()
    }

    override fun getCachedPhones(): PhonesEntities{
        val gson = Gson()
        val json = sharedPreferences.getString(phonesPreference, emptyDefaultString)
        // Throws when cachePhones has not run since the last clear.
        return if (json.isEmpty()) throw RuntimeException("List of phones is empty")
        else gson.fromJson(json, PhonesEntities::class.java)
    }

    override fun getHashDataRevision(): String? {
        // Gives an empty string when no revision has been saved.
        return sharedPreferences.getString(hashDataRevisionKey, emptyDefaultString)
    }

    override fun setHashDataRevision(hash: String) {
        val editor = sharedPreferences.edit()
        editor.putString(hashDataRevisionKey, hash)
        editor.apply()
    }

    /**
     * Removes every key in this file, including the token, flags, cached JSON and the id counter.
     * Afterwards the getters return their defaults, and the JSON getters other than getAuthModel
     * throw.
     */
    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }


}
