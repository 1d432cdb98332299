package com.privemex.hack.data;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.privemex.hack.data.dao.NotificationStatuses;
import com.privemex.hack.data.dao.NotificationTypes;
import com.privemex.hack.domain.NotificationRepository;
import com.privemex.hack.domain.models.NotificationItem;
import com.privemex.hack.injections.app.ApplicationModule;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationRepositoryImplTest {

    /**
     * The repository is built over the application's Room database, the same way the app module
     * builds it.
     */
    private final ApplicationModule module = new ApplicationModule(RuntimeEnvironment.getApplication());
    private final NotificationRepository repository =
            module.provideNotificationRepository(module.provideRoomDatabase(RuntimeEnvironment.getApplication()));

    private static NotificationItem item(String title, int type, int status) {
        // Every item is saved with id 0 and the same description and time. Only title, type and
        // status differ between them.
        return new NotificationItem(0, title, false, "description", status, 1000L, type);
    }

    private static List<String> titles(List<NotificationItem> items) {
        List<String> titles = new ArrayList<>();
        for (NotificationItem item : items) titles.add(item.getTitle());
        return titles;
    }

    @Test
    public void savesFetchesByTypeCountsUnreadAndMarksRead() {
        int flights = NotificationTypes.flights;
        // Saves are subscribed on the io scheduler, off the test thread.
        List<Long> ids = repository.save(new ArrayList<>(asList(
                item("Hotel", NotificationTypes.hotels, NotificationStatuses.INSTANCE.getSTATUS_UNREAD()),
                item("Flight", flights, NotificationStatuses.INSTANCE.getSTATUS_UNREAD()),
                item("Later", flights, NotificationStatuses.INSTANCE.getSTATUS_NOT_SHOWED())))).subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(3, ids.size());

        assertEquals(3, repository.fetch().blockingFirst().size());
        // fetchByType returns both flight items in save order, including the NOT_SHOWED one.
        assertEquals(asList("Flight", "Later"), titles(repository.fetchByType(flights).blockingFirst()));
        // fetchShowed leaves out the NOT_SHOWED item.
        assertEquals(asList("Hotel", "Flight"), titles(repository.fetchShowed().blockingFirst()));
        // Hotel and Flight are unread; the NOT_SHOWED item is not counted.
        assertEquals(2, (int) repository.getNumberOfUnreadNotifications().blockingFirst());

        // The result is the number of flight rows marked read: Flight and Later.
        assertEquals(2, (int) repository.updateStatusByType(flights).subscribeOn(Schedulers.io()).blockingFirst());
        List<NotificationItem> read = repository.fetchByType(flights).blockingFirst();
        assertEquals(true, read.get(0).isRead() && read.get(1).isRead());
        // Only Hotel is still unread, so the count is 1.
        assertEquals(1, (int) repository.getNumberOfUnreadNotifications().blockingFirst());

        // an item that its alarm delivers becomes unread again
        repository.updateForce(read.get(1)).subscribeOn(Schedulers.io()).blockingFirst();
        // updateForce sets Later back to unread, so the count returns to 2.
        assertEquals(2, (int) repository.getNumberOfUnreadNotifications().blockingFirst());
    }
}
