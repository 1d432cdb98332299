/*
 * Drives the app through AppDriver against the local QR server to check the hot line, guide,
 * personal info, voucher and event screens. Intents leave through Robolectric's package manager
 * and application shadows. handled registers an activity for an exact action and URI, and started
 * pops the next intent the app launched. Screens are opened in three ways: the side drawer's menu,
 * a screen's own sliding menu, or the navigator's display methods. Fragments are checked by type
 * after the main looper is idled.
 */
package com.privemex.hack.presentation;

import static com.privemex.hack.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.privemex.hack.AppDriver;
import com.privemex.hack.QrServerRule;
import com.privemex.hack.R;
import com.privemex.hack.data.repositories.ApiRepositoryImpl;
import com.privemex.hack.domain.models.EventItem;
import com.privemex.hack.presentation.screens.eventdetail.EventFragment;
import com.privemex.hack.presentation.screens.guideChat.GuidesFragment;
import com.privemex.hack.presentation.screens.hotLineScreen.HotLineFragment;
import com.privemex.hack.presentation.screens.login.LoginFragment;
import com.privemex.hack.presentation.screens.notifications.common.CommonNotificationsFragment;
import com.privemex.hack.presentation.screens.personalInfo.PersonalInfoFragment;
import com.privemex.hack.presentation.screens.profile.ProfileFragment;
import com.privemex.hack.presentation.screens.servicesSpecified.ServicesSpecifiedFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    @Rule public QrServerRule server = new QrServerRule();

    /**
     * Registers a made-up activity for this exact action and URI, so that a package manager query
     * for such an intent finds a match.
     */
    private static void handled(String action, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(action, Uri.parse(uri)), info);
    }

    /**
     * Pops the next started intent as "action data". If nothing was started the shadow returns
     * null and this throws.
     */
    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }

    /**
     * Runs the drawer item's action as a tap would, then idles so the fragment transaction
     * completes.
     */
    private static void drawer(AppDriver app, int item) {
        NavigationView navigation = app.activity.findViewById(R.id.navigationView);
        navigation.getMenu().performIdentifierAction(item, 0);
        app.idle();
    }

    /** Slides the screen's own menu in, then taps the item. */
    private static void menu(AppDriver app, int item) {
        app.tap(R.id.ivDrawer);
        // Runs 300 ms of main looper time so the menu's slide-in finishes before its container is
        // checked and an item is tapped.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        assertTrue(app.shown(R.id.menuContainer));
        app.tap(item);
    }

    @Test
    public void hotLineButtonsUseTheCachedViberNumberAndTheSecondRowOpensTheGuides() throws Exception {
        AppDriver.refreshed();
        // The number is stored with spaces. The viber URI carries its plus sign encoded as %2B,
        // while the dial URI keeps a literal plus.
        handled(Intent.ACTION_VIEW, "viber://contact?number=%2B7 495 555 00 11");
        handled(Intent.ACTION_DIAL, "tel:+7 495 555 00 11");
        AppDriver app = AppDriver.start();
        drawer(app, R.id.drawerHotLine);
        assertTrue(app.screen() instanceof HotLineFragment);

        View chat = app.row(R.id.rvHotLines, 0);
        AppDriver.click(chat.findViewById(R.id.btnViber));
        // Each click must produce exactly the registered intent, with the cached number placed in
        // the URI.
        assertEquals("android.intent.action.VIEW viber://contact?number=%2B7 495 555 00 11", started());
        AppDriver.click(chat.findViewById(R.id.btnTelegram));
        // The btnTelegram intent carries a fixed text and no number.
        assertEquals("android.intent.action.VIEW tg://msg?text=Hi!", started());
        AppDriver.click(chat.findViewById(R.id.btnWhatsApp));
        assertEquals("android.intent.action.VIEW whatsapp://send?phone=%2B7 495 555 00 11", started());
        AppDriver.click(chat.findViewById(R.id.phoneContainer));
        assertEquals("android.intent.action.DIAL tel:+7 495 555 00 11", started());

        // The second row opens the guides list, not an external app.
        app.row(R.id.rvHotLines, 1).performClick();
        app.idle();
        assertTrue(app.screen() instanceof GuidesFragment);
        // after a return to the hot line, a tap opens the guides once and one back returns
        app.activity.onBackPressed();
        app.idle();
        // After one back press the same row is used again, and openAndReturn checks the return
        // path.
        app.openAndReturn(R.id.rvHotLines, 1);
        assertTrue(app.screen() instanceof HotLineFragment);
    }

    @Test
    public void guidesShowOneRowPerHotel() throws Exception {
        AppDriver.withVoucher();
        AppDriver app = AppDriver.start();
        app.navigate().displayGuidesScreen(false);
        app.idle();
        // One row per hotel in the stub voucher, which has two, so row 1 is the second hotel.
        assertEquals(2, app.list(R.id.rvGuides).getAdapter().getItemCount());
        View row = app.row(R.id.rvGuides, 1);
        assertEquals("Playa Azul Boutique", text(row, R.id.hotelTitle));
        assertEquals("Jorge Ramos", text(row, R.id.guideName));
        assertEquals("+52 984 200 3040", text(row, R.id.guideNumber));
        AppDriver.click(row.findViewById(R.id.btnViber));
        assertEquals("android.intent.action.VIEW viber://contact?number=%2B52 984 200 3040", started());
        // after a return from another screen, a tap starts the chat once
        app.navigate().displayHotelsFragment();
        app.idle();
        app.activity.onBackPressed();
        app.idle();
        // The click is made after the detour to the hotels screen and back.
        AppDriver.click(app.row(R.id.rvGuides, 1).findViewById(R.id.btnViber));
        started();
        // started() took the single intent, so a null next intent shows the click launched exactly
        // one activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void personalInfoShowsWhetherTheEmailIsVerifiedAndActivatesIt() throws Exception {
        AppDriver.withVoucher();
        // Registers the email and phone on the server first, so the screen finds this user when it
        // loads.
        new ApiRepositoryImpl().addUser("ivan@example.com", AppDriver.PHONE, "Ivan Petrov").blockingFirst();
        AppDriver app = AppDriver.start();
        app.navigate().displayPersonalInfoFragment();
        // Loading is asynchronous, so the test waits for errorMsg to appear before reading the
        // fields.
        app.waitFor(() -> app.shown(R.id.errorMsg));
        assertEquals("ivan@example.com", app.text(R.id.etEmail));
        assertEquals(AppDriver.PHONE, app.text(R.id.tvPhone));
        assertTrue(app.shown(R.id.tvActivateEmail));

        app.type(R.id.etEmail, "ivan.petrov@example.com");
        app.tap(R.id.tvActivateEmail);
        // The toast text is the only sign the activation request was sent.
        app.waitFor(() -> "Email has been sent!".equals(ShadowToast.getTextOfLatestToast()));

        // With the entered email saved as the stored one and the screen reopened, the activate
        // link must disappear and the email field must become read-only.
        AppDriver.preferences().setEmail("ivan.petrov@example.com");
        app.activity.onBackPressed();
        app.navigate().displayPersonalInfoFragment();
        app.waitFor(() -> !app.shown(R.id.tvActivateEmail));
        assertFalse(app.view(R.id.etEmail).isEnabled());
    }

    @Test
    public void voucherCardShowsTheVoucherAndItsMenuOpensItsScreens() throws Exception {
        AppDriver.withVoucher();
        AppDriver app = AppDriver.start();
        drawer(app, R.id.drawerVoucher);
        assertTrue(app.screen() instanceof ServicesSpecifiedFragment);
        assertEquals("PETROV IVAN, PETROVA ANNA", app.text(R.id.tvNames));
        // Each field must match the corresponding value in the stub voucher.
        assertEquals("2026-11-20", app.text(R.id.tvDateOfIssue));
        assertEquals("VR-20457", app.text(R.id.tvVoucher));
        assertEquals("2", app.text(R.id.tvCountPersons));
        assertEquals("MR, MRS", app.text(R.id.tvHuman));

        menu(app, R.id.menuItemPersonalInfo);
        assertTrue(app.screen() instanceof PersonalInfoFragment);
        app.activity.onBackPressed();
        app.idle();
        menu(app, R.id.menuItemNotifications);
        assertTrue(app.screen() instanceof CommonNotificationsFragment);
        app.activity.onBackPressed();
        app.idle();
        menu(app, R.id.menuItemLogOut);
        assertTrue(app.screen() instanceof LoginFragment);
        // Logging out must both show the login screen and empty the stored phone number.
        assertEquals("", AppDriver.preferences().getPhoneNumber());
    }

    @Test
    public void eventScreenMenuGoesBackAndOpensTheNotifications() throws Exception {
        AppDriver.withVoucher();
        AppDriver app = AppDriver.start();
        // The event is built by hand, so this screen opens without going through any list.
        app.navigate().displayEventFragment(new EventItem(1, "Отель/Курорт", false, R.drawable.hotel_item));
        app.idle();
        assertTrue(app.screen() instanceof EventFragment);
        menu(app, R.id.menuItemNotifications);
        assertTrue(app.screen() instanceof CommonNotificationsFragment);
        app.activity.onBackPressed();
        app.idle();
        // menuItemProgram leads to ProfileFragment.
        menu(app, R.id.menuItemProgram);
        assertTrue(app.screen() instanceof ProfileFragment);
    }
}
