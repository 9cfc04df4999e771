/*
 * Checks that the online tab's recommended courses, in the row at adapter position 4, grow from
 * the first page to all six. The h3000dp qualifier gives the list room to bind that row.
 * recommended returns 0 while the row has no holder, so await keeps polling.
 */
package com.obrezo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import com.obrezo.R;
import com.obrezo.ui.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h3000dp")
public class OnlineFragmentTest extends ScreenTest {

    private int recommended(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(4);
        return holder == null ? 0 : ((AdapterView<?>) holder.itemView.findViewById(R.id.lv_newrecommend)).getCount();
    }

    @Test
    public void recommendedCoursesGrowByPages() {
        main(1);
        RecyclerView list = OnlineFragment.getmInstance().getView().findViewById(R.id.recycler_list);
        // page 1 holds 4 of the 6 courses; the list end asks for page 2
        await(() -> recommended(list) == 6);
    }
}
