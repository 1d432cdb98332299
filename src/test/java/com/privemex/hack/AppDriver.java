package com.privemex.hack;

import static org.junit.Assert.fail;

import android.content.ComponentName;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.squareup.picasso.PicassoProvider;
import com.privemex.hack.data.repositories.ApiRepositoryImpl;
import com.privemex.hack.data.storage.StorageDataProviderImpl;
import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.models.AuthModel;
import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.navigation.NavigationControllerImpl;
import com.privemex.hack.presentation.screens.main.NavigationActivity;
import com.privemex.hack.presentation.services.UpdateManagerService;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as a person would: starts the launcher activity, types, taps and waits for what
 * the screens show.
 */
public final class AppDriver {
    public static final String PHONE = "+79165550123";

    public final NavigationActivity activity;

    private AppDriver(NavigationActivity activity) {
        this.activity = activity;
    }

    public static PreferencesRepository preferences() {
        // Builds a new instance on each call, over RuntimeEnvironment's application.
        return new StorageDataProviderImpl(RuntimeEnvironment.getApplication()).preferencesManager();
    }

    /** Stores what the phone step stores, as after a login with PHONE. */
    public static PreferencesRepository loggedIn() {
        PreferencesRepository preferences = preferences();
        // blockingFirst waits on the test thread until the response arrives.
        preferences.setCheckNumberResponse(new ApiRepositoryImpl().checkPhoneNumber(PHONE).blockingFirst());
        preferences.setPhoneNumber(PHONE);
        // A non-empty id is what makes the first screen skip login.
        preferences.setAuthModel(new AuthModel("2145", "", "", "", "", "", com.privemex.hack.domain.models.AuthType.MANUAL));
        return preferences;
    }

    /** Stores the whole sign-up chain, so the app starts on the profile. */
    public static PreferencesRepository signedUp() {
        PreferencesRepository preferences = loggedIn();
        preferences.setEmail("ivan@example.com");
        // The flags are set after their values, in the chain's order: email, then name.
        preferences.setSetupEmailDone();
        preferences.setUserName("Ivan Petrov");
        preferences.setNameDone();
        return preferences;
    }

    /** Android creates the manifest's providers before the activity; Robolectric leaves it to the test. */
    public static void startProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.privemex.hack.FacebookInitProvider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.privemex.hack.com.squareup.picasso");
    }

    /** Stores the stand-in's voucher, as the update service does after a refresh. */
    public static PreferencesRepository withVoucher() {
        PreferencesRepository preferences = signedUp();
        preferences.setVoucherResponse(new ApiRepositoryImpl().sendVoucherCode("VR-20457").blockingFirst());
        return preferences;
    }

    /** Android creates a bound service on bindService; Robolectric hands out the binder given here. */
    public static UpdateManagerService bindUpdateService() {
        // The service is created here, not by bindService, so the binder from its onBind is what
        // the app receives on bind.
        UpdateManagerService service = Robolectric.buildService(UpdateManagerService.class).create().get();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), UpdateManagerService.class), service.onBind(null));
        return service;
    }

    /** Signs up and lets the update service refresh everything from the server. */
    public static PreferencesRepository refreshed() throws Exception {
        PreferencesRepository preferences = signedUp();
        bindUpdateService();
        // Up to 200 rounds with a 25 ms sleep each, about five seconds plus looper time, before
        // giving up.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            try {
                // getCachedPhones and getVoucherResponse throw until stored, and the revision
                // stays empty until stored; all three must be present.
                preferences.getCachedPhones();
                preferences.getVoucherResponse();
                if (!preferences.getHashDataRevision().isEmpty()) return preferences;
            } catch (RuntimeException notYet) {
                // still loading
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the update service did not refresh");
    }

    public static AppDriver start() {
        startProviders();
        // setupActivity takes the activity through create, start, resume and visible; idle then
        // runs the first screen's posted commit.
        AppDriver app = new AppDriver(Robolectric.setupActivity(NavigationActivity.class));
        app.idle();
        return app;
    }

    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    public Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public <T extends View> T view(int id) {
        // Throws NullPointerException when no screen is shown or the screen has no view yet.
        return screen().getView().findViewById(id);
    }

    public void type(int id, String text) {
        // setText runs text watchers at once; idle lets the work they post run.
        this.<TextView>view(id).setText(text);
        idle();
    }

    public void tap(int id) {
        click(view(id));
        idle();
    }

    /** Taps the view as a person can: only once the window is laid out with it shown and sized. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        // A zero size means layout has not run or the view is collapsed.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail(view.getResources().getResourceEntryName(view.getId()) + " can't be seen: " + view.getWidth() + "x" + view.getHeight());
        }
        view.performClick();
    }

    public NavigationController navigate() {
        return new NavigationControllerImpl(activity);
    }

    public RecyclerView list(int id) throws Exception {
        RecyclerView list = view(id);
        // Both counts are checked, because the adapter can have items before the RecyclerView has
        // laid out any row.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    public View row(int listId, int position) throws Exception {
        RecyclerView list = list(listId);
        // A row far off screen has no holder until scrolled to, and
        // findViewHolderForAdapterPosition returns null for it.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the row's screen and goes back from it. */
    public void openAndReturn(int listId, int position) throws Exception {
        // performClick directly, so the row is not checked for being shown and sized as click
        // does.
        row(listId, position).performClick();
        idle();
        activity.onBackPressed();
        idle();
    }

    public String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    /** Lets the background work and the main looper run until the condition holds. */
    public void waitFor(Callable<Boolean> condition) throws Exception {
        // Same budget as refreshed: 200 tries, 25 ms apart.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        // The message names the screen shown when time runs out.
        fail("timed out waiting on " + screen());
    }

    public void waitForScreen(Class<? extends Fragment> type) throws Exception {
        // isInstance is false for null, so an empty container keeps the wait going.
        waitFor(() -> type.isInstance(screen()));
    }
}
