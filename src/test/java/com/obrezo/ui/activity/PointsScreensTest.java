package com.obrezo.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.ui.ListScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PointsScreensTest extends ListScreenTest {

    private View tab(IntegralActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.integral_viewpager);
        pager.setCurrentItem(i);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        await(() -> page.getView() != null);
        return page.getView();
    }

    @Test
    public void pointsGoodsHistoryAndDistribution() {
        login();
        IntegralActivity activity = start(IntegralActivity.class);
        GridView goods = tab(activity, 0).findViewById(R.id.gv_list);
        assertEquals("800积分", text(row(goods, 0), R.id.tv_price));
        ListView history = tab(activity, 1).findViewById(R.id.lv_list);
        assertEquals(3, count(history));
        assertEquals("每日签到", text(row(history, 0), R.id.tv_statement));
        RecyclerView alliance = tab(activity, 2).findViewById(R.id.recycler_list);
        assertEquals("李妈妈", text(row(alliance, 0), R.id.tv_student_name));
        assertEquals(2, alliance.getAdapter().getItemCount());
    }

    @Test
    public void vipMembersOfTheUsersPid() {
        login();
        ListView members = start(VipManageActivity.class).findViewById(R.id.lv_vip_manage);
        assertEquals(2, count(members));
    }

    @Test
    public void rechargeProductsPayUnpaid() {
        login();
        RechargeActivity activity = start(RechargeActivity.class);
        ListView products = activity.findViewById(R.id.lv_recharge);
        View first = row(products, 0);
        assertEquals("充值100元", text(first, R.id.tv_statement));
        products.performItemClick(first, 0, 0);
        clickInDialog(R.id.tv_pay_alipay);
        awaitToast("支付未完成");
    }
}
