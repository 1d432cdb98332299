/*
 * Stores sign-up state through one PreferencesRepository and reads it back through another built
 * over the same application, which shows it persists beyond one instance. Also covers the unique
 * id counter, clear(), and the JSON getters that throw before anything is saved.
 */
package com.privemex.hack.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.privemex.hack.data.storage.StorageDataProviderImpl;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.models.AuthModel;
import com.privemex.hack.domain.models.AuthModelKt;
import com.privemex.hack.domain.models.AuthType;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesRepositoryImplTest {

    /**
     * A new StorageDataProviderImpl on each call. Values set on one instance must therefore come
     * from shared storage to be seen by another.
     */
    private PreferencesRepository preferences() {
        return new StorageDataProviderImpl(RuntimeEnvironment.getApplication()).preferencesManager();
    }

    @Test
    public void roundTripsTheSignUpChain() {
        PreferencesRepository preferences = preferences();
        // Before anything is saved, getAuthModel returns the model from getNullableAuthModel.
        assertEquals(AuthModelKt.getNullableAuthModel(), preferences.getAuthModel());
        preferences.setAuthModel(new AuthModel("7", "Ivan", "Petrov", "ivan@example.com", "", "", AuthType.MANUAL));
        preferences.setSetupEmailDone();
        preferences.setNameDone();
        preferences.setHashDataRevision("abc");

        PreferencesRepository again = preferences();
        assertEquals("Petrov", again.getAuthModel().getSurname());
        assertTrue(again.isSetupEmailDone() && again.isSetNameDone());
        assertEquals("abc", again.getHashDataRevision());
        // Each call returns the next id: the first gives 1 and the second 2.
        assertEquals(1, again.getUniqueId());
        assertEquals(2, again.getUniqueId());

        // clear on the second instance empties what the first instance reads. The flag becomes
        // false, the revision becomes empty and the counter restarts at 1.
        again.clear();
        assertFalse(preferences.isSetNameDone());
        assertEquals("", preferences.getHashDataRevision());
        assertEquals(1, preferences.getUniqueId());
    }

    @Test
    public void jsonGettersThrowWhenNothingWasSaved() {
        PreferencesRepository preferences = preferences();
        // Method references adapted to Runnable discard the return values, so only whether each
        // getter throws is tested.
        Runnable[] getters = {preferences::getVoucherResponse, preferences::getCheckNumberResponse, preferences::getCachedPhones};
        for (Runnable getter : getters) {
            try {
                getter.run();
                // Reached only if the getter returned normally.
                fail("expected a RuntimeException");
            } catch (RuntimeException expected) {
                // nothing saved yet
            }
        }
    }
}
