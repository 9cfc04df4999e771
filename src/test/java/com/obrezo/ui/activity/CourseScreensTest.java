/*
 * Runs two course flows under Robolectric against the `server` inherited from ListScreenTest. The
 * first test pushes the store list page through the Router, taps a store, and checks that the pick
 * arrives as a "storeId" broadcast and that the page is gone. The second test marks a course
 * bought and books a session from the order screen. It then checks that the booking shows up in
 * the reservations tab.
 */
package com.obrezo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.base.Router;
import com.obrezo.ui.ListScreenTest;
import com.obrezo.ui.fragment.MoreStoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseScreensTest extends ListScreenTest {

    @Test
    public void pickedStoreIsBroadcastAndThePageCloses() {
        AboutUsActivity host = Robolectric.setupActivity(AboutUsActivity.class);
        // The anonymous receiver can only capture effectively final locals, so a one-element array
        // carries the received id out. It stays null until a broadcast arrives.
        final String[] id = new String[1];
        // The receiver is registered on the application before the page opens, so the broadcast
        // sent by the tap cannot be missed.
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                id[0] = intent.getStringExtra("id");
            }
        }, new IntentFilter("storeId"));
        Router.getInstance().startPage(new MoreStoreFragment());
        // The page may not be attached straight after startPage, so the test waits for page(host)
        // before reading its view.
        await(() -> page(host) != null);
        ListView stores = page(host).getView().findViewById(R.id.lv_list);
        // This taps the second row (index 1), and the id expected from it is "2".
        row(stores, 1).findViewById(R.id.rl_store).performClick();
        await(() -> id[0] != null);
        assertEquals("2", id[0]);
        // After the pick, page(host) is null again, so the tap both broadcasts and closes the
        // page.
        assertNull(page(host));
    }

    @Test
    public void bookedSessionShowsInMyReservations() {
        login();
        // Marking the course bought for the logged-in number gives the bought tab (tab 1) a row to
        // book from.
        server.markBought("13800138000", "1001");
        MeCourseActivity me = start(MeCourseActivity.class);
        assertEquals(2, me.fragments.size());
        assertEquals(0, count((ListView) tabView(me, R.id.course_viewpager, 0).findViewById(R.id.lv_reservation)));
        ListView bought = tabView(me, R.id.course_viewpager, 1).findViewById(R.id.lv_reservation);
        row(bought, 0).findViewById(R.id.btn_appointment).performClick();
        // The intent the appointment button started is replayed into a real OrderCourseActivity,
        // so the rest of the test works on that screen.
        OrderCourseActivity order = Robolectric.buildActivity(OrderCourseActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        RecyclerView sessions = order.findViewById(R.id.recycler_course);
        // Row 0 is fetched and kept here; its subscribe button is tapped after the holder checks.
        View first = row(sessions, 0);
        // a holder that showed the full session, bound again after another was made, shows the open one
        RecyclerView.Adapter adapter = sessions.getAdapter();
        // The holder is made by hand and first bound to position 1, whose button is disabled.
        // Making row 2 forces another holder, and rebinding this holder to position 0 must enable
        // the button again. Without this, a bind could leave the disabled state from an earlier
        // position.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(sessions, 0);
        adapter.bindViewHolder(reused, 1);
        assertFalse(reused.itemView.findViewById(R.id.btn_subscribe).isEnabled());
        row(sessions, 2);
        adapter.bindViewHolder(reused, 0);
        assertEquals("蒙氏感官课", text(reused.itemView, R.id.tv_course_name));
        assertTrue(reused.itemView.findViewById(R.id.btn_subscribe).isEnabled());
        first.findViewById(R.id.btn_subscribe).performClick();
        awaitToast("预约成功");
        // A fresh MeCourseActivity is started, so tab 0 reloads and now lists the booked course
        // first.
        ListView booked = tabView(start(MeCourseActivity.class), R.id.course_viewpager, 0).findViewById(R.id.lv_reservation);
        assertEquals("蒙氏感官课", text(row(booked, 0), R.id.tv_title));
    }
}
