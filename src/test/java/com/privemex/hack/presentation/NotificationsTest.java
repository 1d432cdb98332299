/*
 * Exercises the notification pipeline: UpdateManagerService loads voucher data into the
 * notification repository, AlarmManagerHandler schedules alarms from stored items,
 * NotificationPublisherBroadcastReceiver posts a system notification, and the notification screens
 * read the stored items. Each repository() call builds the repository through ApplicationModule on
 * the application's Room database, so it sees what the app's own components wrote. refresh()
 * drives a fresh service until it reports LOADED or ERROR and returns every state it emitted, so
 * tests can assert both the outcome and the sequence of states.
 */
package com.privemex.hack.presentation;

import static com.privemex.hack.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privemex.hack.data.api.json.CheckPhoneNumberJson;
import com.privemex.hack.data.api.json.VoucherJson;
import com.privemex.hack.data.repositories.ApiRepositoryImpl;
import com.privemex.hack.presentation.services.VoucherNotificationCreateManager;
import com.privemex.hack.AppDriver;
import com.privemex.hack.QrServerRule;
import com.privemex.hack.R;
import com.privemex.hack.android.NotificationPublisherBroadcastReceiver;
import com.privemex.hack.android.alarm.AlarmManagerHandler;
import com.privemex.hack.data.dao.NotificationStatuses;
import com.privemex.hack.data.dao.NotificationTypes;
import com.privemex.hack.domain.NotificationRepository;
import com.privemex.hack.domain.models.NotificationItem;
import com.privemex.hack.injections.app.ApplicationModule;
import com.privemex.hack.presentation.screens.notifications.common.CommonNotificationsFragment;
import com.privemex.hack.presentation.screens.notifications.detail.NotificationDetailFragment;
import com.privemex.hack.presentation.screens.notifications.list.NotificationsFragment;
import com.privemex.hack.presentation.services.UpdateManagerService;
import com.privemex.hack.presentation.services.UpdateManagerService.UpdateManagerStateType;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Rule public QrServerRule server = new QrServerRule();

    private final Application context = RuntimeEnvironment.getApplication();

    /** The repository as the application's module builds it, on the app's database. */
    private NotificationRepository repository() {
        ApplicationModule module = new ApplicationModule(context);
        return module.provideNotificationRepository(module.provideRoomDatabase(context));
    }

    /**
     * Polls at most 120 times, idling the main looper and sleeping 25 ms each round, which is
     * about three seconds of sleep in all. It returns whatever states were collected even if
     * neither LOADED nor ERROR came, so an empty list means the service emitted nothing in that
     * time.
     */
    private List<UpdateManagerStateType> refresh() throws Exception {
        List<UpdateManagerStateType> states = new ArrayList<>();
        UpdateManagerService service = Robolectric.buildService(UpdateManagerService.class).create().get();
        service.getUpdateStateSubject().subscribe(state -> states.add(state.getStateType()));
        for (int i = 0; i < 120 && !states.contains(UpdateManagerStateType.LOADED) && !states.contains(UpdateManagerStateType.ERROR); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return states;
    }

    @Test
    public void refreshCreatesTheNotificationsAndASecondStartWithTheSameHashReloadsNothing() throws Exception {
        AppDriver.signedUp();
        assertEquals(Arrays.asList(UpdateManagerStateType.LOADED), refresh());
        // 2 hotels in and out, 2 dated excursions, 1 dated transfer, 2 flights, 2 extra services
        List<NotificationItem> saved = repository().fetch().blockingFirst();
        assertEquals(11, saved.size());
        // the alarms are set after LOADED, two for each item
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarms are set asynchronously, so AlarmManager is polled up to 100 times at 20 ms,
        // about two seconds; 11 items at two alarms each gives 22.
        for (int i = 0; i < 100 && shadowOf(alarms).getScheduledAlarms().size() < 22; i++) Thread.sleep(20);
        assertEquals(22, shadowOf(alarms).getScheduledAlarms().size());
        // A non-empty stored revision hash is what the next refresh compares against.
        assertTrue(!AppDriver.preferences().getHashDataRevision().isEmpty());

        // With the hash unchanged, the second refresh emits no state at all. The loop therefore
        // runs its full 120 rounds before returning the empty list, and the repository keeps the
        // same 11 items.
        assertEquals(new ArrayList<>(), refresh());
        assertEquals(11, repository().fetch().blockingFirst().size());

        // a changed revision whose reload fails keeps the old one, so the next start loads again
        AppDriver.preferences().setHashDataRevision("old");
        // Replacing the stored check response with one whose only tourist has voucher VR-0 is what
        // drives this reload into ERROR after LOADING.
        AppDriver.preferences().setCheckNumberResponse(new Gson().fromJson("{\"tourists\":[{\"voucher_id\":\"VR-0\"}]}", CheckPhoneNumberJson.class));
        assertEquals(Arrays.asList(UpdateManagerStateType.LOADING, UpdateManagerStateType.ERROR), refresh());
        assertEquals("old", AppDriver.preferences().getHashDataRevision());
    }

    @Test
    public void aDatedTransferWithNeitherTypeNorAirportGetsItsNotificationToo() throws Exception {
        // The VR-20457 voucher is turned back into a JSON tree so it can be edited: the third
        // transportation entry gets a datebeg and loses its airport before being parsed into
        // VoucherJson again.
        JsonObject json = new Gson().toJsonTree(new ApiRepositoryImpl().sendVoucherCode("VR-20457").blockingFirst()).getAsJsonObject();
        JsonObject transfer = json.getAsJsonArray("transportation").get(2).getAsJsonObject();
        transfer.addProperty("datebeg", "2027-01-12 10:00:00");
        transfer.remove("airport");
        CountDownLatch saved = new CountDownLatch(1);
        // The completion callback is a Kotlin function returning Unit, so the Java lambda has to
        // return Unit.INSTANCE; it opens the latch that the test waits on for up to five seconds.
        new VoucherNotificationCreateManager(new Gson().fromJson(json, VoucherJson.class), repository(), context, () -> {
            saved.countDown();
            return kotlin.Unit.INSTANCE;
        }).create();
        assertTrue(saved.await(5, TimeUnit.SECONDS));
        // The result is 12, one more than the 11 that refresh() stores from the unedited voucher,
        // the extra one coming from the edited transfer.
        assertEquals(12, repository().fetch().blockingFirst().size());
    }

    @Test
    public void futureItemGetsBothAlarmsAndAPastOneIsStoredUnread() throws Exception {
        NotificationRepository repository = repository();
        // Being 48 hours ahead keeps both reminder times, 12 h and 2 h before the item, in the
        // future.
        long future = System.currentTimeMillis() + 48 * 3600_000L;
        repository.save(new ArrayList<>(Arrays.asList(
                new NotificationItem(0, "Flight", false, "", NotificationStatuses.INSTANCE.getSTATUS_NOT_SHOWED(), future, NotificationTypes.flights),
                new NotificationItem(0, "Hotel", false, "", NotificationStatuses.INSTANCE.getSTATUS_NOT_SHOWED(), 1000L, NotificationTypes.hotels)))).subscribeOn(Schedulers.io()).blockingFirst();
        // The alarms are scheduled from the items as fetched back from the repository, not from
        // the objects passed to save.
        List<NotificationItem> saved = repository.fetch().blockingFirst();
        AlarmManagerHandler handler = new AlarmManagerHandler(context);
        handler.scheduleAlarm(saved.get(0));
        handler.scheduleAlarm(saved.get(1));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<Long> times = new ArrayList<>();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        times.sort(null);
        // With future = now + 48 h, the alarms fire at now + 36 h and now + 46 h. The hotel item,
        // dated 1000 ms after the epoch, adds no alarm, so exactly these two times remain after
        // sorting.
        assertEquals(Arrays.asList(future - 12 * 3600_000L, future - 2 * 3600_000L), times);
        // The past item's status changes asynchronously, so the unread count is polled for up to
        // about two seconds before the hotel item's status is checked.
        for (int i = 0; i < 100 && repository.getNumberOfUnreadNotifications().blockingFirst() == 0; i++) Thread.sleep(20);
        assertEquals(NotificationStatuses.INSTANCE.getSTATUS_UNREAD(), repository.fetchByType(NotificationTypes.hotels).blockingFirst().get(0).getStatus());
    }

    @Test
    public void receiverPostsTheDeliveredItem() throws Exception {
        NotificationItem item = new NotificationItem(7, "Ваш Рейс", false, "№ SU 150", 1, 1000L, NotificationTypes.flights);
        Intent intent = new Intent(context, NotificationPublisherBroadcastReceiver.class)
                .putExtra("NOTIFICATION", new Gson().toJson(item));
        // onReceive is called directly, so no broadcast delivery takes part; the item reaches it
        // as Gson JSON under the NOTIFICATION extra.
        new NotificationPublisherBroadcastReceiver().onReceive(context, intent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Ваш Рейс", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
        // The receiver also creates a notification channel, which Android 8 and later require
        // before a notification can be shown.
        assertTrue(shadowOf(manager).getNotificationChannels().size() > 0);
    }

    @Test
    public void groupedByTypeThenListedAndReadInDetail() throws Exception {
        AppDriver.signedUp();
        // refresh() stores the 11 items before the app starts, so the group and list screens have
        // data to show.
        refresh();
        AppDriver app = AppDriver.start();
        app.navigate().displayCommonNotificationsScreen(false);
        app.idle();
        assertTrue(app.screen() instanceof CommonNotificationsFragment);
        // There are five groups, one per type in the earlier count: hotels, excursions, transfers,
        // flights and extra services. Row 3 is the flights group.
        assertEquals(5, app.list(R.id.recyclerView).getAdapter().getItemCount());
        View flights = app.row(R.id.recyclerView, 3);
        assertEquals(View.VISIBLE, flights.findViewById(R.id.tvIsRead).getVisibility());
        // after a return to the groups, a tap opens one list and one back returns to them
        app.openAndReturn(R.id.recyclerView, 0);
        app.openAndReturn(R.id.recyclerView, 1);
        assertTrue(app.screen() instanceof CommonNotificationsFragment);
        app.row(R.id.recyclerView, 3).performClick();
        app.idle();
        assertTrue(app.screen() instanceof NotificationsFragment);
        // Two rows, matching the two flights in the loaded voucher.
        assertEquals(2, app.list(R.id.rvNotifications).getAdapter().getItemCount());
        assertEquals("Ваш Рейс", text(app.row(R.id.rvNotifications, 0), R.id.tvNotificationTitle));
        NotificationRepository repository = repository();
        // The read flag is written to the database asynchronously after the list opens, so the
        // test polls the repository instead of checking once.
        app.waitFor(() -> repository.fetchByType(NotificationTypes.flights).blockingFirst().get(0).isRead());

        // after a return to the list, a tap opens one detail and one back returns to the list
        app.openAndReturn(R.id.rvNotifications, 0);
        app.openAndReturn(R.id.rvNotifications, 0);
        assertTrue(app.screen() instanceof NotificationsFragment);
        app.row(R.id.rvNotifications, 0).performClick();
        app.idle();
        assertTrue(app.screen() instanceof NotificationDetailFragment);
        assertEquals("Ваш Рейс", app.text(R.id.tvTitle));
        assertTrue(app.text(R.id.tvDetail).startsWith("№ SU 15"));
    }
}
