/*
 * Checks the voucher screens with AppDriver, with a QrServerRule in place. The profile loads
 * voucher VR-20457 and opens each of its five sections. Then each section is tested: the hotel,
 * excursion, transfer, flight and extra-service screens, with their rows, details and sorting, and
 * cases such as missing dates or names without a resort part. The profile test starts from
 * signedUp() plus a bound update service, while the others start from withVoucher() and open their
 * screen through app.navigate(). Details are opened by tapping rows and left with onBackPressed,
 * and asynchronous results are awaited with app.waitFor.
 */
package com.privemex.hack.presentation;

import static com.privemex.hack.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.privemex.hack.AppDriver;
import com.privemex.hack.QrServerRule;
import com.privemex.hack.R;
import com.privemex.hack.presentation.screens.excursions.detail.ExcursionDetailFragment;
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsFragment;
import com.privemex.hack.presentation.screens.extraServices.ExtraServicesFragment;
import com.privemex.hack.presentation.screens.flight.FlightsFragment;
import com.privemex.hack.presentation.screens.hotel.HotelsFragment;
import com.privemex.hack.presentation.screens.hotel.detail.HotelDetailFragment;
import com.privemex.hack.presentation.screens.hotel.detail.WorkaroundMapFragment;
import com.privemex.hack.presentation.screens.notifications.common.CommonNotificationsFragment;
import com.privemex.hack.presentation.screens.profile.ProfileFragment;
import com.privemex.hack.presentation.screens.transportation.detail.TransportDetailFragment;
import com.privemex.hack.presentation.screens.transportation.list.TransportsFragment;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoucherTest {
    @Rule public QrServerRule server = new QrServerRule();

    @Test
    public void profileLoadsTheVoucherAndItsSectionsOpenTheirScreens() throws Exception {
        AppDriver.signedUp();
        AppDriver.bindUpdateService();
        AppDriver app = AppDriver.start();
        assertTrue(app.screen() instanceof ProfileFragment);
        app.waitFor(() -> app.text(R.id.tvVoucherInfo).endsWith("VR-20457"));
        assertTrue(app.text(R.id.tvNumberOfPeople).endsWith("2"));
        ProfileFragment profile = (ProfileFragment) app.screen();

        // The order follows the rows of rvEvents, so row i must open sections[i].
        Class<?>[] sections = {HotelsFragment.class, ExcursionsFragment.class, TransportsFragment.class,
                FlightsFragment.class, ExtraServicesFragment.class};
        for (int i = 0; i < sections.length; i++) {
            app.row(R.id.rvEvents, i).performClick();
            app.idle();
            assertEquals(sections[i], app.screen().getClass());
            // stopped under the section, the profile holds no subscriptions until it starts again
            assertFalse(profile.getDataUpdateIntent().hasObservers());
            app.activity.onBackPressed();
            app.idle();
            // Each back press must restore the subscription, or the next pass of the loop would
            // find the profile still unsubscribed.
            assertTrue(profile.getDataUpdateIntent().hasObservers());
        }
        app.tap(R.id.notificationsIcon);
        assertTrue(app.screen() instanceof CommonNotificationsFragment);
    }

    @Test
    public void hotelDetailShowsNightsAndPutsTheMarkerAtTheHotel() throws Exception {
        AppDriver.withVoucher();
        AppDriver app = AppDriver.start();
        app.navigate().displayHotelsFragment();
        app.idle();
        // The voucher holds two hotels, and the first row is Caribe Mar Resort.
        assertEquals(2, app.list(R.id.rvHotels).getAdapter().getItemCount());
        View first = app.row(R.id.rvHotels, 0);
        assertEquals("Caribe Mar Resort", text(first, R.id.tvHotelName));
        first.performClick();
        app.idle();
        // after a return to the list, a tap opens one detail and one back returns to the list
        app.activity.onBackPressed();
        app.idle();
        app.openAndReturn(R.id.rvHotels, 1);
        assertTrue(app.screen() instanceof HotelsFragment);
        app.row(R.id.rvHotels, 0).performClick();
        app.idle();
        assertTrue(app.screen() instanceof HotelDetailFragment);
        // 10 January 14:00 to 15 January 12:00, truncated to whole days
        assertEquals("4", app.text(R.id.tvCountDays));
        // "Дня" is the Russian form used after 4.
        assertEquals("Дня", app.text(R.id.tvCountDaysLabel));

        // The map is a child fragment of the detail. The camera read here is the one the screen
        // last set through animateCamera, which the GoogleMap in the stubs keeps as its position.
        WorkaroundMapFragment map = (WorkaroundMapFragment) app.screen().getChildFragmentManager().findFragmentById(R.id.map);
        AtomicReference<CameraPosition> camera = new AtomicReference<>();
        map.getMapAsync(googleMap -> camera.set(googleMap.getCameraPosition()));
        // The map is handed over through a callback, so the test waits until a position is
        // recorded; a map whose camera was never moved would give null.
        app.waitFor(() -> camera.get() != null);
        assertEquals(21.1009, camera.get().target.latitude, 1e-6);
        assertEquals(-86.7631, camera.get().target.longitude, 1e-6);
    }

    @Test
    public void excursionsAreSortedAndTheDetailTakesANewComment() throws Exception {
        AppDriver.withVoucher();
        AppDriver app = AppDriver.start();
        app.navigate().displayExcursionsFragment();
        app.idle();
        // the one without a date counts as today, before the dated ones
        assertEquals("Cenote tour", text(app.row(R.id.rvExcursions, 0), R.id.tvServiceName));
        assertEquals("Isla Mujeres", text(app.row(R.id.rvExcursions, 1), R.id.tvServiceName));
        // a name without "(...)" has no resort part
        app.row(R.id.rvExcursions, 0).performClick();
        app.idle();
        assertEquals("Individual - ", app.text(R.id.tvServiceGroup));
        app.activity.onBackPressed();
        app.idle();
        app.row(R.id.rvExcursions, 1).performClick();
        app.idle();
        assertTrue(app.screen() instanceof ExcursionDetailFragment);

        app.type(R.id.etComment, "Great trip");
        app.tap(R.id.ivSendComment);
        // After one comment the header reads "Комментарии(1)"; once the comment is removed it
        // reads "Комментарии" with no count.
        app.waitFor(() -> app.text(R.id.tvCommentsAndCount).equals("Комментарии(1)"));
        assertEquals("Great trip", text(app.row(R.id.rvComments, 0), R.id.tvComment));

        ExcursionDetailFragment detail = (ExcursionDetailFragment) app.screen();
        // Update and remove go straight into the detail's subjects, with index 0 naming the first
        // comment, instead of being tapped in the UI.
        detail.getUpdateCommentIntent().onNext(new Pair<>(0, "Great trip, again"));
        app.waitFor(() -> text(app.row(R.id.rvComments, 0), R.id.tvComment).equals("Great trip, again"));
        detail.getRemoveCommentIntent().onNext(0);
        app.waitFor(() -> app.text(R.id.tvCommentsAndCount).equals("Комментарии"));
    }

    @Test
    public void transfersShowTheirRowsAndOpenTheDetail() throws Exception {
        AppDriver.withVoucher();
        AppDriver app = AppDriver.start();
        app.navigate().displayTransportsFragment();
        app.idle();
        assertEquals(3, app.list(R.id.rvTransports).getAdapter().getItemCount());
        // sorted by date; the row without any date counts as today
        View none = app.row(R.id.rvTransports, 0);
        // The dateless row sorts first because it counts as today, ahead of the dated arrival in
        // row 1.
        assertEquals(View.VISIBLE, none.findViewById(R.id.eventUnavailableContainer).getVisibility());
        View departure = app.row(R.id.rvTransports, 2);
        assertEquals(View.VISIBLE, departure.findViewById(R.id.dateUnavailableContainer).getVisibility());
        assertEquals(app.activity.getString(R.string.ind_type_of_transfer), text(departure, R.id.typeOfTransfer));
        View arrival = app.row(R.id.rvTransports, 1);
        assertEquals("Cancun Airport", text(arrival, R.id.tvTransferFrom));
        assertEquals("Cancun", text(arrival, R.id.tvTransferTo));

        arrival.performClick();
        app.idle();
        assertTrue(app.screen() instanceof TransportDetailFragment);
        app.activity.onBackPressed();
        app.idle();
        // the departure has no datebeg: the detail shows its datebeg_if_null, as the row does
        app.row(R.id.rvTransports, 2).performClick();
        app.idle();
        // Both halves show the datebeg_if_null day, formatted as day, short month and two-digit
        // year.
        assertEquals("18.Jan.27 / 18.Jan.27", app.text(R.id.tvDate));
    }

    @Test
    public void flightsAndExtraServicesAreListed() throws Exception {
        AppDriver.withVoucher();
        AppDriver app = AppDriver.start();
        app.navigate().displayFlightsFragment();
        app.idle();
        assertEquals("SU 150", text(app.row(R.id.rvFlights, 0), R.id.tvFlightName));
        assertEquals("Moscow", text(app.row(R.id.rvFlights, 0), R.id.flightFrom));

        // Extra services are opened straight from the flights screen in the same activity, without
        // going back first.
        app.navigate().displayExtraServicesFragment();
        app.idle();
        assertEquals(2, app.list(R.id.rvExtraServices).getAdapter().getItemCount());
        assertEquals("Travel insurance", text(app.row(R.id.rvExtraServices, 0), R.id.tvExtraServiceName));
    }
}
