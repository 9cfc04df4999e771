/*
 * Checks the home tab of MainActivity: which rows of its RecyclerView are filled and where their
 * links lead. The h3000dp qualifier gives the list enough height for positions up to 7 to be
 * bound, which shown needs. loaded is the readiness check both tests wait on before reading any
 * row. The second test places the device first, so the nearer-store row is labelled and ordered by
 * distance from that point.
 */
package com.obrezo.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.obrezo.MainActivity;
import com.obrezo.R;
import com.obrezo.ui.ScreenTest;
import com.obrezo.ui.activity.H5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h3000dp")
public class HomeFragmentTest extends ScreenTest {

    /**
     * The result is the bound row's view. findViewHolderForAdapterPosition returns null for a
     * position with no bound holder, so this then throws NullPointerException.
     */
    private View shown(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The check holds only when row 7's grid has 3 items and row 6's image has a click listener.
     * The catch turns an unbound row or a missing view into false, so the waiting goes on.
     */
    private boolean loaded(RecyclerView list) {
        try {
            return ((AdapterView<?>) shown(list, 7).findViewById(R.id.hotcourses_gridview)).getCount() == 3
                    && shown(list, 6).findViewById(R.id.rav_children).hasOnClickListeners();
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Test
    public void rowsFilledAndTheirLinksOpen() {
        MainActivity activity = main(0);
        RecyclerView list = HomeFragment.getmInstance().getView().findViewById(R.id.recycler_list);
        // the nearer stores and hot courses come from the home list reply, the images from the banner reply
        await(() -> loaded(list));
        AdapterView<?> hot = shown(list, 3).findViewById(R.id.hotcourses_gridview);
        // Position 3's grid holds the four hot courses.
        assertEquals(4, hot.getCount());
        // a reused hot-course cell shows its new course
        View reused = hot.getAdapter().getView(1, row(hot, 0), hot);
        assertEquals(text(row(hot, 1), R.id.tv_title), text(reused, R.id.tv_title));
        assertEquals(text(row(hot, 1), R.id.tv_tag), text(reused, R.id.tv_tag));
        // the notice image opens its page
        shown(list, 2).findViewById(R.id.iv_notice).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebView web = Robolectric.buildActivity(H5Activity.class, intent).setup().get().findViewById(R.id.web_view);
        // H5Activity is built from the captured intent; its WebView's loadDataWithBaseURL data
        // must contain the notice's title.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("端午节放假安排"));
        // the children image switches to tab 2
        shown(list, 6).findViewById(R.id.rav_children).performClick();
        // After the click, the fragment for tab 2 is no longer hidden.
        assertFalse(OfflineFragment.getmInstance().isHidden());
    }

    @Test
    public void nearerStoresAndMoreStoresMeasuredFromTheDevice() {
        placeDevice(116.4790, 39.9900);
        MainActivity activity = main(0);
        RecyclerView list = HomeFragment.getmInstance().getView().findViewById(R.id.recycler_list);
        await(() -> loaded(list));
        // the nearest store comes first with its distance from the device, as tab 2 measures it
        View nearest = row((AdapterView<?>) shown(list, 7).findViewById(R.id.hotcourses_gridview), 0);
        assertEquals("小禾蒙氏早教(望京店)", text(nearest, R.id.tv_store_title));
        assertEquals("748米", text(nearest, R.id.tv_distance));
        // the full list is ordered by distance too
        shown(list, 7).findViewById(R.id.tv_more).performClick();
        await(() -> page(activity) != null);
        assertEquals("小禾蒙氏早教(望京店)", text(row((AdapterView<?>) page(activity).getView().findViewById(R.id.lv_list), 0), R.id.tv_store_info));
    }
}
