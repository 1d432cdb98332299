/*
 * Drives the sign-up and login screens through AppDriver, with a QrServerRule in place. It walks
 * the phone, email and name chain that ends on the profile, and checks the errors for bad phones
 * and a missing network. It also covers filling the phone from a scanned code, registration by
 * tourist name, and the Facebook, Google and VK buttons. Results are checked on screen, in the
 * stored preferences, and for the full chain and VK through ApiRepositoryImpl calls.
 */
package com.privemex.hack.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.privemex.hack.AppDriver;
import com.privemex.hack.FakeVkApi;
import com.privemex.hack.QrServerRule;
import com.privemex.hack.R;
import com.privemex.hack.data.repositories.ApiRepositoryImpl;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.models.AuthModel;
import com.privemex.hack.domain.models.AuthType;
import com.privemex.hack.presentation.navigation.NavigationControllerImpl;
import com.privemex.hack.presentation.screens.emailScreen.EmailLoginFragment;
import com.privemex.hack.presentation.screens.login.LoginFragment;
import com.privemex.hack.presentation.screens.nameScreen.NameLoginFragment;
import com.privemex.hack.presentation.screens.profile.ProfileFragment;
import com.privemex.hack.presentation.screens.registration.RegistrationFragment;
import com.privemex.hack.presentation.screens.scan.ScanCodeActivity;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKServiceActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Rule public QrServerRule server = new QrServerRule();

    @Test
    public void freshInstallGoesFromThePhoneThroughEmailAndNameToTheProfile() throws Exception {
        AppDriver app = AppDriver.start();
        app.type(R.id.etPhone, AppDriver.PHONE);
        app.tap(R.id.btnNext);
        // An accepted phone stores both the number and the check response; that response's first
        // tourist carries voucher VR-20457.
        app.waitForScreen(EmailLoginFragment.class);
        PreferencesRepository preferences = AppDriver.preferences();
        assertEquals(AppDriver.PHONE, preferences.getPhoneNumber());
        assertEquals(AppDriver.PHONE, preferences.getCheckNumberResponse().getPhoneNumberFound());
        assertEquals("VR-20457", preferences.getCheckNumberResponse().getTourists().get(0).getVoucherId());

        // "ivan@" has nothing after the at sign, so it is rejected and the screen stays on email
        // with the error shown.
        app.type(R.id.etEmail, "ivan@");
        app.tap(R.id.btnNext);
        app.waitFor(() -> app.shown(R.id.tvErrorMsg));
        assertEquals("Email не валидный", app.text(R.id.tvErrorMsg));
        // A plus sign in the local part is accepted, and the address is stored in the auth model
        // unchanged.
        app.type(R.id.etEmail, "ivan+trip@example.com");
        app.tap(R.id.btnNext);
        app.waitForScreen(NameLoginFragment.class);
        assertEquals("ivan+trip@example.com", AppDriver.preferences().getAuthModel().getEmail());

        // Cyrillic in the first name brings up the error while the loader stays hidden. Only the
        // first name is retyped after that, so the surname Petrov is kept.
        app.type(R.id.etName, "Иван");
        app.type(R.id.etSurName, "Petrov");
        app.tap(R.id.btnNext);
        app.waitFor(() -> app.shown(R.id.tvErrorMsg));
        assertFalse(app.shown(R.id.loader));
        app.type(R.id.etName, "Ivan");
        app.tap(R.id.btnNext);
        app.waitForScreen(ProfileFragment.class);
        assertEquals("Ivan", AppDriver.preferences().getAuthModel().getUsername());
        // the server knows the user now, so it accepts the email of that phone for verification
        assertTrue(new ApiRepositoryImpl().verifyEmail(AppDriver.PHONE, "ivan+trip@example.com").blockingFirst().getSuccess());
        assertTrue(new ApiRepositoryImpl().checkIsEmailVerified("ivan+trip@example.com").blockingFirst().getSuccess());
        // the chain's screens are not left on the back stack
        assertEquals(0, app.activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void unknownOrShortPhoneShowsTheError() throws Exception {
        AppDriver app = AppDriver.start();
        // Both +70000000000 and 1234 bring up the error and keep LoginFragment. The same driver is
        // reused, so the field is retyped on each pass.
        for (String phone : new String[] {"+70000000000", "1234"}) {
            app.type(R.id.etPhone, phone);
            app.tap(R.id.btnNext);
            app.waitFor(() -> app.shown(R.id.tvErrorMsg));
            assertTrue(app.screen() instanceof LoginFragment);
        }
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        AppDriver app = AppDriver.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the asserts run right after the tap without waiting: the phone
        // stays empty in the preferences and the login screen stays.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.type(R.id.etPhone, AppDriver.PHONE);
        app.tap(R.id.btnNext);
        assertEquals("", AppDriver.preferences().getPhoneNumber());
        assertTrue(app.screen() instanceof LoginFragment);
    }

    @Test
    public void scannedCodeFillsThePhoneField() {
        AppDriver app = AppDriver.start();
        // Granting the camera permission beforehand lets the tap go straight to starting
        // ScanCodeActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.tap(R.id.btnUseBarCode);
        ShadowActivity.IntentForResult scan = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned text is returned under the TEXT extra, and after idling it appears in the
        // phone field.
        shadowOf(app.activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("TEXT", AppDriver.PHONE));
        app.idle();
        assertEquals(AppDriver.PHONE, app.text(R.id.etPhone));
    }

    @Test
    public void registrationMatchesATouristOfTheStoredPhone() throws Exception {
        AppDriver.loggedIn();
        AppDriver app = AppDriver.start();
        // The registration screen is reached by calling NavigationControllerImpl directly on the
        // activity, not through a button.
        new NavigationControllerImpl(app.activity).displayRegistrationFragment(false);
        app.idle();
        assertTrue(app.screen() instanceof RegistrationFragment);
        // a tourist of the voucher, but not of this phone
        app.type(R.id.etUserName, "ANNA");
        app.type(R.id.etSurname, "PETROVA");
        app.tap(R.id.tvSignIn);
        app.waitFor(() -> app.shown(R.id.tvErrorMsg));

        app.type(R.id.etUserName, "IVAN");
        app.type(R.id.etSurname, "PETROV");
        app.tap(R.id.tvSignIn);
        app.waitForScreen(ProfileFragment.class);
        // The stored user name puts the surname first: IVAN and PETROV become "PETROV IVAN".
        assertEquals("PETROV IVAN", AppDriver.preferences().getUserName());
    }

    @Test
    public void socialButtonsStartTheirLoginAndAVkResultIsStoredSentAndOpensTheProfile() throws Exception {
        FakeVkApi.install();
        AppDriver.loggedIn();
        AppDriver app = AppDriver.start();
        app.tap(R.id.btnFb);
        // For Facebook and Google only the started component is checked; those logins are never
        // completed.
        assertEquals(FacebookActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        app.tap(R.id.btnGooglePlus);
        assertEquals(SignInHubActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        app.tap(R.id.btnVk);
        ShadowActivity.IntentForResult vk = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(VKServiceActivity.class.getName(), vk.intent.getComponent().getClassName());

        // what VK's login screen leaves behind when it answers RESULT_OK
        VKAccessToken.tokenFromUrlString("access_token=token42&user_id=42&email=ivan.vk@example.com").save();
        shadowOf(app.activity).receiveResult(vk.intent, Activity.RESULT_OK, new Intent());
        app.waitFor(() -> "ivan.vk@example.com".equals(AppDriver.preferences().getEmail()));
        AuthModel stored = AppDriver.preferences().getAuthModel();
        // The id and email match the token string, but the name Ivan Petrov is not in it, so it is
        // obtained after login.
        assertEquals(Arrays.asList("42", "Ivan", "Petrov", "ivan.vk@example.com", AuthType.VK),
                Arrays.asList(stored.getId(), stored.getUsername(), stored.getSurname(), stored.getEmail(), stored.getLoginType()));

        app.tap(R.id.btnNext);
        app.waitForScreen(ProfileFragment.class);
        // Tapping Next submits the VK email, which afterwards verifies against the stored phone
        // just as the manual email does.
        assertTrue(new ApiRepositoryImpl().verifyEmail(AppDriver.PHONE, "ivan.vk@example.com").blockingFirst().getSuccess());
    }
}
