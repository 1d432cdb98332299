/*
 * Contract of what the app keeps about the user: account and contact fields, the auth model,
 * cached server responses such as the voucher, the phone check and the phones, and the flags of
 * the sign-up chain. NavigationActivity reads the auth model id and the email and name flags to
 * choose the first screen.
 */
package com.privemex.hack.data.storage.preferences;

import com.privemex.hack.data.api.json.CheckPhoneNumberJson;
import com.privemex.hack.data.api.json.VoucherJson;
import com.privemex.hack.data.entities.PhonesEntities;
import com.privemex.hack.domain.models.AuthModel;

/**
 * Shared Preferences of the user
 *
 */
public interface PreferencesRepository {


    String getUserToken();
    void setUserToken(String token);
    String getUserName();
    void setUserName(String userName);
    String getEmail();
    void setEmail(String email);
    String getPhoneNumber();
    void setPhoneNumber(String phoneNumber);
    boolean isEmailActivated();
    void setEmailActivated(boolean activated);

    String getUserId();
    void setUserId(String id);

    AuthModel getAuthModel();
    void setAuthModel(AuthModel authModel);
    VoucherJson getVoucherResponse();
    void setVoucherResponse(VoucherJson json);
    String getHuman();
    void setHuman(String human);
    CheckPhoneNumberJson getCheckNumberResponse();
    void setCheckNumberResponse(CheckPhoneNumberJson response);


    /**
     * The test driver treats a non-empty hash as a finished refresh.
     */
    String getHashDataRevision();
    void setHashDataRevision(String hash);

    void setNameDone();
    void clearRegistrationDone();
    void clearSetNameDone();
    boolean isSetNameDone();

    void setSetupEmailDone();
    boolean isSetupEmailDone();

    int getUniqueId();

    /**
     * Logout calls this before deleting the notifications and showing login.
     */
    void clear();

    void cachePhones(PhonesEntities phones);
    PhonesEntities getCachedPhones();
}
