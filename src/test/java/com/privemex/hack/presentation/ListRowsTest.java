/*
 * Binds view holders from the list factories directly to inflated rows and counts DiffUtil change
 * events, with no RecyclerView involved. Each holder is bound twice to check that the second bind
 * overwrites everything the first one set, including visibility, click handling and text size. The
 * diff test checks that a row whose name stays the same but whose data changes is reported changed
 * once, and that an identical row is not reported.
 */
package com.privemex.hack.presentation;

import static org.junit.Assert.assertEquals;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privemex.hack.AppDriver;
import com.privemex.hack.R;
import com.privemex.hack.common.commonview.BaseViewHolder;
import com.privemex.hack.data.entities.Excursion;
import com.privemex.hack.data.entities.Transportation;
import com.privemex.hack.domain.models.EventItem;
import com.privemex.hack.domain.models.NotificationItem;
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsDiffUtil;
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsViewHolderFactory;
import com.privemex.hack.presentation.screens.excursions.list.ExcursionsViewModel;
import com.privemex.hack.presentation.screens.notifications.list.NotificationsViewHolderFactory;
import com.privemex.hack.presentation.screens.notifications.list.NotificationsViewModel;
import com.privemex.hack.presentation.screens.profile.EventsDiffUtil;
import com.privemex.hack.presentation.screens.profile.EventsViewHolderFactory;
import com.privemex.hack.presentation.screens.profile.EventsViewModel;
import com.privemex.hack.presentation.screens.transportation.list.TransportsDiffUtil;
import com.privemex.hack.presentation.screens.transportation.list.TransportsViewHolderFactory;
import com.privemex.hack.presentation.screens.transportation.list.TransportsViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rows as the lists recycle them, and the diffs that decide which rows are bound again. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {
    /**
     * A null parent inflates the layout standalone, as a detached row.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    /**
     * The cast is unchecked, so a wrong item type would fail only inside bind.
     */
    @SuppressWarnings("unchecked")
    private static <T> void bound(BaseViewHolder<?> holder, T item) {
        ((BaseViewHolder<T>) holder).bind(item);
    }

    /**
     * Only the name and the date vary. Every other field is the same for each transfer, so two
     * transfers differ only where a test wants them to.
     */
    private static Transportation transfer(String name, String date) {
        return new Transportation("Transfer", "TRF", name, "0", date, null, "", "Cancun Airport", "Cancun", "Amstar", "Аэропорт - Отель");
    }

    /**
     * Counts changed positions only and ignores inserts, removals and moves. The one-element array
     * lets the anonymous callback add to the count.
     */
    private static int changed(DiffUtil.Callback diff) {
        int[] count = {0};
        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(new ListUpdateCallback() {
            public void onInserted(int position, int n) {}
            public void onRemoved(int position, int n) {}
            public void onMoved(int from, int to) {}
            public void onChanged(int position, int n, Object payload) { count[0] += n; }
        });
        return count[0];
    }

    @Test
    public void aRecycledRowKeepsNothingOfTheItemItShowedBefore() {
        AppDriver.startProviders();
        List<Object> taps = new ArrayList<>();

        PublishSubject<EventItem> events = PublishSubject.create();
        events.subscribe(taps::add);
        View eventRow = inflate(R.layout.event_item_layout);
        BaseViewHolder<?> eventHolder = new EventsViewHolderFactory(events).holder(R.layout.event_item_layout, eventRow);
        bound(eventHolder, new EventsViewModel(new EventItem(1, "Отель/Курорт", false, R.drawable.hotel_item)));
        // The second bind into the same holder carries the opposite flag. tvNone must show for it
        // even though the first item left the row in another state.
        bound(eventHolder, new EventsViewModel(new EventItem(2, "Экскурсии", true, R.drawable.services_item)));
        // This click, like the transfer click below, must reach no subscriber: the later check
        // expects taps to be empty.
        eventRow.performClick();
        assertEquals(View.VISIBLE, eventRow.findViewById(R.id.tvNone).getVisibility());

        PublishSubject<TransportsViewModel> transfers = PublishSubject.create();
        transfers.subscribe(taps::add);
        View transferRow = inflate(R.layout.transports_item_layout);
        BaseViewHolder<?> transferHolder = new TransportsViewHolderFactory(transfers).holder(R.layout.transports_item_layout, transferRow);
        bound(transferHolder, new TransportsViewModel(transfer("Arrival transfer", "2027-01-10 11:30:00")));
        // A transfer named "No Transfer" with a null date replaces a dated one in the same row.
        bound(transferHolder, new TransportsViewModel(transfer("No Transfer", null)));
        transferRow.performClick();
        assertEquals(new ArrayList<>(), taps);

        View notificationRow = inflate(R.layout.notification_item_layout);
        TextView time = notificationRow.findViewById(R.id.tvTime);
        // The size is read before any bind. After two items with different last arguments (1, then
        // 4), the time text must be back at the layout's size.
        float size = time.getTextSize();
        BaseViewHolder<?> notificationHolder = new NotificationsViewHolderFactory(PublishSubject.create()).holder(R.layout.notification_item_layout, notificationRow);
        bound(notificationHolder, new NotificationsViewModel(new NotificationItem(1, "Caribe Mar Resort", false, "Check-in", 1, 0L, 1)));
        bound(notificationHolder, new NotificationsViewModel(new NotificationItem(2, "Ваш Рейс", false, "№ SU 150", 1, 0L, 4)));
        assertEquals(size, time.getTextSize(), 0f);

        // a date in another shape shows as not fixed yet instead of failing the bind
        View excursionRow = inflate(R.layout.excursion_item_layout);
        BaseViewHolder<?> excursionHolder = new ExcursionsViewHolderFactory(PublishSubject.create()).holder(R.layout.excursion_item_layout, excursionRow);
        // "12.01.2027" is not in the "yyyy-MM-dd HH:mm:ss" shape the other test data uses.
        bound(excursionHolder, new ExcursionsViewModel(new Excursion(303, "Cenote tour", "12.01.2027", "Individual", "")));
        assertEquals(View.VISIBLE, excursionRow.findViewById(R.id.dateUnavailable).getVisibility());
    }

    @Test
    public void aRowWhoseNameStaysButWhoseDataChangesIsBoundAgain() {
        // Same name, with the date moved by one hour, gives exactly one changed position.
        assertEquals(1, changed(new TransportsDiffUtil(
                new ArrayList<>(Arrays.asList(new TransportsViewModel(transfer("Arrival transfer", "2027-01-10 11:30:00")))),
                new ArrayList<>(Arrays.asList(new TransportsViewModel(transfer("Arrival transfer", "2027-01-10 12:30:00")))))));
        assertEquals(1, changed(new ExcursionsDiffUtil(
                new ArrayList<>(Arrays.asList(new ExcursionsViewModel(new Excursion(303, "Cenote tour", "2027-01-12 09:00:00", "Individual", "")))),
                new ArrayList<>(Arrays.asList(new ExcursionsViewModel(new Excursion(303, "Cenote tour", "2027-01-13 09:00:00", "Individual", "")))))));
        // Only the boolean flag flips, and that alone must count as one change.
        assertEquals(1, changed(new EventsDiffUtil(
                new ArrayList<>(Arrays.asList(new EventsViewModel(new EventItem(2, "Экскурсии", true, R.drawable.services_item)))),
                new ArrayList<>(Arrays.asList(new EventsViewModel(new EventItem(2, "Экскурсии", false, R.drawable.services_item)))))));
        // an unchanged row is left as it is
        assertEquals(0, changed(new TransportsDiffUtil(
                new ArrayList<>(Arrays.asList(new TransportsViewModel(transfer("Arrival transfer", null)))),
                new ArrayList<>(Arrays.asList(new TransportsViewModel(transfer("Arrival transfer", null)))))));
    }
}
