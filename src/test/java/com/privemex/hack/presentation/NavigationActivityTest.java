package com.privemex.hack.presentation;

import static org.junit.Assert.assertTrue;

import com.privemex.hack.QRApplication;
import com.privemex.hack.domain.models.AuthModel;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.presentation.screens.login.LoginFragment;
import com.privemex.hack.presentation.screens.main.NavigationActivity;
import com.privemex.hack.presentation.screens.profile.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Test
    public void freshInstallStartsOnLogin() {
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.privemex.hack.R.id.container) instanceof LoginFragment);
    }
}
