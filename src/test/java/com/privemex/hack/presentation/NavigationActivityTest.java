/*
 * Checks which screen NavigationActivity shows first, under Robolectric with a QrServerRule in
 * place. With nothing stored, it opens on LoginFragment. Once the preferences hold a phone check
 * response and an auth model, and the email and name steps are marked done, it opens on
 * ProfileFragment.
 */
package com.privemex.hack.presentation;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.privemex.hack.QrServerRule;
import com.privemex.hack.R;
import com.privemex.hack.data.repositories.ApiRepositoryImpl;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.models.AuthModel;
import com.privemex.hack.domain.models.AuthType;
import com.privemex.hack.presentation.screens.login.LoginFragment;
import com.privemex.hack.presentation.screens.main.NavigationActivity;
import com.privemex.hack.presentation.screens.profile.ProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    @Rule public QrServerRule server = new QrServerRule();

    /**
     * Sets up the activity, then runs the work queued on the main looper so a committed fragment
     * transaction has taken effect. Only then does it read the fragment in R.id.container.
     */
    private static Fragment firstScreen() {
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void freshInstallStartsOnLogin() {
        assertTrue(firstScreen() instanceof LoginFragment);
    }

    @Test
    public void completedSignUpStartsOnProfile() {
        PreferencesRepository preferences = new com.privemex.hack.data.storage.StorageDataProviderImpl(
                RuntimeEnvironment.getApplication()).preferencesManager();
        // All four preference writes happen before firstScreen() builds the activity, so the
        // activity sees them when it picks its first screen; the check response comes from
        // ApiRepositoryImpl rather than being built by hand.
        preferences.setCheckNumberResponse(new ApiRepositoryImpl().checkPhoneNumber("+79165550123").blockingFirst());
        preferences.setAuthModel(new AuthModel("2145", "IVAN", "PETROV", "ivan@example.com", "", "", AuthType.MANUAL));
        preferences.setSetupEmailDone();
        preferences.setNameDone();
        assertTrue(firstScreen() instanceof ProfileFragment);
    }
}
