/*
 * Drives the about-us screen, the news pager, the franchise form, and the collection and comment
 * lists through their real views, with replies from the in-process server. List rows come from
 * each list's adapter through ListScreenTest helpers. Pages that Router shows over
 * android.R.id.content are awaited through page().
 */
package com.obrezo.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.ui.ListScreenTest;
import com.obrezo.ui.fragment.ContentusFragment;
import com.obrezo.ui.fragment.NewsInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AboutScreensTest extends ListScreenTest {

    @Test
    public void aboutUsRowsOpenNewsContactJoinAndOverview() {
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        about.findViewById(R.id.rl_news_bulletin).performClick();
        // started() consumes the recorded intent, so each check sees only the click just before
        // it.
        assertEquals("AnnouncementActivity", started(about, null));
        about.findViewById(R.id.rl_jion_us).performClick();
        assertEquals("JoinUsActivity", started(about, null));
        about.findViewById(R.id.relatice_company_overview).performClick();
        assertEquals("CompanyOverviewActivity", started(about, null));
        assertTrue(text(start(CompanyOverviewActivity.class).getWindow().getDecorView(), R.id.tv_content).contains("蒙氏"));
        about.findViewById(R.id.rl_content_us).performClick();
        // The contact row shows a page inside this activity rather than starting a new screen.
        await(() -> page(about) instanceof ContentusFragment);
        assertTrue(text(page(about).getView(), R.id.tv_content).startsWith("客服电话"));
        page(about).getView().findViewById(R.id.tx_common_titlebar).findViewById(R.id.tv_bar_back).performClick();
        // The title bar's back removes the page again.
        await(() -> page(about) == null);
    }

    @Test
    public void newsTabsOpenAnArticleOverTheList() {
        AnnouncementActivity activity = start(AnnouncementActivity.class);
        ViewPager pager = activity.findViewById(R.id.annountcement_viewpager);
        await(() -> pager.getAdapter() != null);
        // tabView makes each page current first, so its fragment and list exist; the second tab
        // holds one item, the first holds two.
        assertEquals(1, count((ListView) tabView(activity, R.id.annountcement_viewpager, 1).findViewById(R.id.lv_list)));
        ListView group = tabView(activity, R.id.annountcement_viewpager, 0).findViewById(R.id.lv_list);
        assertEquals(2, count(group));
        // Clicking the first row opens the article as a page over the list.
        group.performItemClick(row(group, 0), 0, 0);
        await(() -> page(activity) instanceof NewsInfoFragment);
    }

    @Test
    public void franchiseApplicationIsSent() {
        JoinUsActivity activity = start(JoinUsActivity.class);
        activity.findViewById(R.id.btn_sumbit).performClick();
        // An empty form is stopped at the name check first.
        awaitToast("请输入您的姓名");
        ((EditText) activity.findViewById(R.id.ed_name)).setText("赵女士");
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13512345678");
        activity.findViewById(R.id.btn_sumbit).performClick();
        awaitToast("提交成功,请等待联系");
        // A successful submission closes the form.
        assertTrue(activity.isFinishing());
        // without the server the page's progress still goes (the next test starts it again)
        server.stop();
        // Nulling the field makes AppTest's setup start a fresh server for the next test.
        server = null;
        awaitNoProgress(start(JoinUsActivity.class));
    }

    @Test
    public void collectionsAndCommentsByTab() {
        // Collections and comments need a logged-in token.
        login();
        MeCollectActivity collect = start(MeCollectActivity.class);
        ListView courses = tabView(collect, R.id.integral_viewpager, 0).findViewById(R.id.lv_list);
        assertEquals("宝宝手指游戏", text(row(courses, 0), android.R.id.text1));
        ListView points = tabView(collect, R.id.integral_viewpager, 2).findViewById(R.id.lv_list);
        // The third tab lists the picture book first.
        assertEquals("情绪管理绘本", text(row(points, 0), android.R.id.text1));
        MeCommentActivity comment = start(MeCommentActivity.class);
        ListView goodsComments = tabView(comment, R.id.integral_viewpager, 1).findViewById(R.id.lv_list);
        assertEquals(1, count(goodsComments));
        // The second comment tab holds one goods comment.
        assertEquals("做工不错，颜色正", text(row(goodsComments, 0), R.id.tv_describe));
    }
}
