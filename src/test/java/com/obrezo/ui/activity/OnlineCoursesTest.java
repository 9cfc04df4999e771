/*
 * Covers the online course screens: the video, audio, article, leader, all-courses, category,
 * ranking and my-courses lists, the three players, comments, buying and collecting. Players are
 * opened through opened, which waits until the price text shows the details have loaded. Media
 * URLs are checked against MEDIA plus file names made from the course id and the chapter number.
 * AudioPlayerHelp is reached through a static getter, so tests that play audio call closeMedia at
 * the end. ShadowMediaPlayer is given media info for each URL that is to play.
 */
package com.obrezo.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.obrezo.R;
import com.obrezo.ui.ListScreenTest;
import com.obrezo.utils.viewHelp.AudioPlayerHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OnlineCoursesTest extends ListScreenTest {
    /**
     * This is the base of every chapter URL; for example, chapter 2 of course 102 is MEDIA +
     * "102-2.mp4".
     */
    private static final String MEDIA = "http://127.0.0.1:8090/media/";

    /**
     * Starts the screen, takes the list on the given tab, and checks the row count and first
     * title. It then clicks row 0 and compares what started, shown as the activity name and
     * cat_id, for example "VideoPlayerActivity 101".
     */
    private void assertOpens(Class<? extends FragmentActivity> screen, int page, int rows, String first, String opened) {
        FragmentActivity activity = start(screen);
        ListView list = tabView(activity, R.id.annountcement_viewpager, page).findViewById(R.id.lv_list);
        assertEquals(rows, count(list));
        assertEquals(first, text(row(list, 0), R.id.tv_online_title));
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(opened, started(activity, "cat_id"));
    }

    @Test
    public void courseListsShowTheirKindPaidOrFreeAndOpenTheirPlayer() {
        assertOpens(VideoActivity.class, 0, 1, "蒙氏数学启蒙", "VideoPlayerActivity 101");
        assertOpens(AudioActivity.class, 1, 1, "英文儿歌磨耳朵", "AudioPlayerActivity 202");
        assertOpens(ArticleActivity.class, 0, 1, "蒙氏育儿手册", "ArticleDetailsActivity 301");
        // The leader screen's tab 1 holds three rows, and its first opens video course 102.
        assertOpens(OnlineLeaderActivity.class, 1, 3, "宝宝手指游戏", "VideoPlayerActivity 102");
        for (Class<? extends FragmentActivity> screen : Arrays.asList(VideoActivity.class, AudioActivity.class)) {
            // Tab 1 of both the video and audio screens uses a custom tab view.
            assertNotNull(((TabLayout) start(screen).findViewById(R.id.annountcement_tablayout)).getTabAt(1).getCustomView());
        }
    }

    @Test
    public void allCoursesShowFourSectionsOfFreeCourses() {
        OnlineAllActivity activity = start(OnlineAllActivity.class);
        RecyclerView sections = tabView(activity, R.id.annountcement_viewpager, 1).findViewById(R.id.recycler_list);
        // Tab 1 of the all-courses screen lists sections. Section 2 is the audio one, with one
        // course that opens audio 202; section 0 holds three courses.
        View audio = row(sections, 2);
        assertEquals("音频列表", text(audio, R.id.tag_name));
        ListView rows = audio.findViewById(R.id.lv_newrecommend);
        assertEquals(1, count(rows));
        row(rows, 0).findViewById(R.id.line_new_course).performClick();
        assertEquals("AudioPlayerActivity 202", started(activity, "cat_id"));
        assertEquals(3, count((ListView) row(sections, 0).findViewById(R.id.lv_newrecommend)));
    }

    @Test
    public void categoryListsItsCoursesWhichOpenTheirPlayer() {
        ClassiFicationActivity activity = start(ClassiFicationActivity.class);
        ListView types = activity.findViewById(R.id.lv_type);
        assertEquals(2, count(types));
        // The first type counts two courses. Clicking it fills lv_class_detail with those two, and
        // the second opens article 301.
        assertEquals("共2课", text(row(types, 0), R.id.tv_number));
        types.performItemClick(row(types, 0), 0, 0);
        ListView courses = activity.findViewById(R.id.lv_class_detail);
        assertEquals(2, count(courses));
        row(courses, 1).findViewById(R.id.line_new_course).performClick();
        assertEquals("ArticleDetailsActivity 301", started(activity, "cat_id"));
    }

    @Test
    public void rankingShowsThisWeekThenThisMonth() {
        RankingActivity activity = start(RankingActivity.class);
        ListView ranking = activity.findViewById(R.id.lv_ranking);
        assertEquals(6, count(ranking));
        assertEquals("英文儿歌磨耳朵", text(row(ranking, 0), R.id.tv_title));
        // The week list has six rows. Choosing the month button reorders the same ListView, so the
        // first row changes title and play count.
        activity.findViewById(R.id.rb_month).performClick();
        assertEquals("睡前故事精选", text(row(ranking, 0), R.id.tv_title));
        assertEquals("2310播放", text(row(ranking, 0), R.id.tv_start_number));
    }

    /** Starts a player on the course and waits for its details. */
    private <T extends FragmentActivity> T opened(Class<T> player, String catId) {
        T activity = start(player, "cat_id", catId);
        TextView price = activity.findViewById(R.id.tv_price);
        // The price text ends with that suffix only once the details reply is shown, so this wait
        // marks the player as loaded.
        await(() -> price.getText().toString().endsWith("购买"));
        assertNotNull(((TabLayout) activity.findViewById(R.id.tab_video)).getTabAt(1).getCustomView());
        return activity;
    }

    @Test
    public void videoPlaysItsFirstChapterShowsItsPagesAndSwitchesOnAChapterTap() {
        VideoPlayerActivity video = opened(VideoPlayerActivity.class, "102");
        IjkVideoView player = video.findViewById(R.id.item_video);
        // The first chapter is loaded as soon as the details arrive, before any chapter is tapped.
        assertEquals(MEDIA + "102-1.mp4", player.getUrl());
        assertEquals("第一集 小手拍拍", text(video.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals("跟着儿歌动动小手", text(tabView(video, R.id.viewpager_video, 0), R.id.tv_intro_brief));
        RecyclerView comments = tabView(video, R.id.viewpager_video, 2).findViewById(R.id.recycler_list);
        // The comments tab gets its adapter after its own reply, so the test waits for the adapter
        // before counting.
        await(() -> comments.getAdapter() != null);
        assertEquals(1, comments.getAdapter().getItemCount());
        ListView chapters = tabView(video, R.id.viewpager_video, 1).findViewById(R.id.lv_list);
        // Tapping chapter 1 switches the URL to "102-2.mp4" and moves the tv_now marker from row 0
        // to row 1.
        chapters.performItemClick(row(chapters, 1), 1, 1);
        assertEquals(MEDIA + "102-2.mp4", player.getUrl());
        assertEquals(View.VISIBLE, row(chapters, 1).findViewById(R.id.tv_now).getVisibility());
        assertEquals(View.GONE, row(chapters, 0).findViewById(R.id.tv_now).getVisibility());
    }

    @Test
    public void audioPausesAndPlaysOnEachTapAndAChapterTapPlaysThatTrack() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer created records its shadow here, so the last entry is the player in
        // use.
        ShadowMediaPlayer.setCreateListener((MediaPlayer p, ShadowMediaPlayer shadow) -> players.add(shadow));
        for (String track : new String[]{"202-1.mp3", "202-2.mp3"}) {
            // Each track gets a 60000 ms duration so the shadow player can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + track), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        AudioPlayerActivity audio = opened(AudioPlayerActivity.class, "202");
        // Playback starts by itself after the player opens.
        await(() -> AudioPlayerHelp.getsInstance().isplay());
        // The first tap pauses at once; the second resumes, which the test waits for.
        audio.findViewById(R.id.ck_audio).performClick();
        assertFalse(AudioPlayerHelp.getsInstance().isplay());
        audio.findViewById(R.id.ck_audio).performClick();
        await(() -> AudioPlayerHelp.getsInstance().isplay());
        ListView chapters = tabView(audio, R.id.viewpager_audio, 1).findViewById(R.id.lv_list);
        chapters.performItemClick(row(chapters, 1), 1, 1);
        await(() -> AudioPlayerHelp.getsInstance().isplay());
        // The chapter tap made a new player whose data source is track 2.
        assertEquals(DataSource.toDataSource(MEDIA + "202-2.mp3"), players.get(players.size() - 1).getDataSource());
        // The next setDataSource on this URL throws an IOException. The player made for it ends in
        // State.END, the state after release.
        ShadowMediaPlayer.addException(DataSource.toDataSource(MEDIA + "gone.mp3"), new IOException("unreachable"));
        audio.sendMessage(MEDIA + "gone.mp3", "", 0);
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
        // The helper is shared through a static getter, so it is closed here and later tests do
        // not start with it playing.
        AudioPlayerHelp.getsInstance().closeMedia();
    }

    @Test
    public void unboughtPaidAudioDoesNotStep() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + "201-1.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioPlayerActivity audio = opened(AudioPlayerActivity.class, "201");
        // Course 201 is not bought here (no login), so the right arrow only shows a toast.
        audio.findViewById(R.id.img_right).performClick();
        awaitToast("当前视频未购买，请前往购买");
        AudioPlayerHelp.getsInstance().closeMedia();
    }

    @Test
    public void boughtAudioArrowsStepThroughTheTracksAndStopAtTheEnds() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((MediaPlayer p, ShadowMediaPlayer shadow) -> players.add(shadow));
        for (int i = 1; i <= 3; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + "201-" + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        login();
        server.markBought("13800138000", "201");
        AudioPlayerActivity audio = opened(AudioPlayerActivity.class, "201");
        // Each step: the arrow pressed, then the track that plays after it
        for (String step : "R2 R3 R3 L2 L1 L1 R2".split(" ")) {
            audio.findViewById(step.charAt(0) == 'R' ? R.id.img_right : R.id.img_left).performClick();
            assertEquals(step, DataSource.toDataSource(MEDIA + "201-" + step.charAt(1) + ".mp3"), players.get(players.size() - 1).getDataSource());
        }
        AudioPlayerHelp.getsInstance().closeMedia();
    }

    @Test
    public void commentsShowWhoWroteWhatWhenAndTheReply() {
        RecyclerView comments = tabView(opened(VideoPlayerActivity.class, "101"), R.id.viewpager_video, 2).findViewById(R.id.recycler_list);
        View first = row(comments, 0);
        // The name, text, time and reply of the first comment are joined with spaces into one
        // string and compared at once.
        assertEquals("李妈妈 孩子很喜欢数棒这一课 2024-05-20 谢谢您的支持", text(first, R.id.tv_name) + " " + text(first, R.id.tv_describe)
                + " " + text(first, R.id.tv_time) + " " + text(first, R.id.tv_reply));
        // The second comment has no reply, so its reply view is GONE.
        assertEquals(View.GONE, row(comments, 1).findViewById(R.id.tv_reply).getVisibility());
        ImageView avatar = first.findViewById(R.id.img_user_head);
        // The avatar loads asynchronously, so the test waits for a drawable.
        await(() -> avatar.getDrawable() != null);
    }

    @Test
    public void articleChapterOpensItsContent() {
        ArticleDetailsActivity article = opened(ArticleDetailsActivity.class, "302");
        ListView chapters = tabView(article, R.id.viewpager_audio, 1).findViewById(R.id.lv_list);
        // Tapping chapter 1 starts ArticleContentActivity with that chapter's page URL in
        // art_html. The intent is then replayed to check the content title.
        chapters.performItemClick(row(chapters, 1), 1, 1);
        Intent intent = shadowOf(article).getNextStartedActivity();
        assertEquals(MEDIA + "302-2.html", intent.getStringExtra("art_html"));
        ArticleContentActivity content = Robolectric.buildActivity(ArticleContentActivity.class, intent).setup().get();
        assertEquals("入园物品清单", text(content.getWindow().getDecorView(), R.id.tv_bar_title));
    }

    @Test
    public void myBoughtCourseOpensItsPlayer() {
        // a refused request (no login) drops the progress too
        awaitNoProgress(start(MeOnlineCourceActivity.class));
        // After login, two courses are marked bought. The grid shows audio 201 first and article
        // 301 second.
        login();
        server.markBought("13800138000", "301");
        server.markBought("13800138000", "201");
        MeOnlineCourceActivity mine = start(MeOnlineCourceActivity.class);
        GridView courses = mine.findViewById(R.id.gv_me_onlinecource);
        assertEquals(2, count(courses));
        courses.performItemClick(row(courses, 0), 0, 0);
        assertEquals("AudioPlayerActivity 201", started(mine, "cat_id"));
        courses.performItemClick(row(courses, 1), 1, 1);
        assertEquals("ArticleDetailsActivity 301", started(mine, "cat_id"));
    }

    @Test
    public void buyingAsksForLoginEndsUnpaidAndStopsOnceBought() {
        VideoPlayerActivity video = opened(VideoPlayerActivity.class, "101");
        video.findViewById(R.id.btn_pay).performClick();
        // Without login, pay starts the login screen; with a null key, started gives just the
        // activity name.
        assertEquals("LoginActivity", started(video, null));
        login();
        video = opened(VideoPlayerActivity.class, "101");
        video.findViewById(R.id.btn_pay).performClick();
        // Balance payment is refused after the pay password is typed. Alipay then reports a
        // cancelled payment. Once the course is marked bought, a freshly opened player refuses to
        // sell it again.
        clickInDialog(R.id.tv_pay_balance);
        typePayPassword();
        awaitToast("余额不足,支付失败");
        video.findViewById(R.id.btn_pay).performClick();
        clickInDialog(R.id.tv_pay_alipay);
        awaitToast("取消支付");
        server.markBought("13800138000", "101");
        opened(VideoPlayerActivity.class, "101").findViewById(R.id.btn_pay).performClick();
        awaitToast("当前视频已购买 ！！！");
    }

    @Test
    public void payingAfterLoggingInFromThePlayerNeedsNoReopening() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + "201-1.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // All three players are opened before login, and each pay tap sends the user to the login
        // screen. After login(), the same screens start nothing on pay, so they use the new login
        // without being reopened.
        List<FragmentActivity> players = Arrays.asList(opened(VideoPlayerActivity.class, "101"),
                opened(AudioPlayerActivity.class, "201"), opened(ArticleDetailsActivity.class, "301"));
        for (FragmentActivity player : players) {
            player.findViewById(R.id.btn_pay).performClick();
            assertEquals("LoginActivity", started(player, null));
        }
        login();
        for (FragmentActivity player : players) {
            player.findViewById(R.id.btn_pay).performClick();
            assertNull(shadowOf(player).getNextStartedActivity());
        }
        AudioPlayerHelp.getsInstance().closeMedia();
    }

    @Test
    public void aCourseThatFailsToLoadEndsTheProgressAndLeavesTheButtonsIdle() {
        login();
        // Course 999 does not load. The arrow is tapped while the request is pending, the progress
        // must still end, and the later taps on the arrows and pay button must not throw.
        AudioPlayerActivity audio = start(AudioPlayerActivity.class, "cat_id", "999");
        audio.findViewById(R.id.img_left).performClick();
        awaitNoProgress(audio);
        for (int id : new int[]{R.id.img_left, R.id.img_right, R.id.btn_pay}) {
            audio.findViewById(id).performClick();
        }
        awaitNoProgress(start(ArticleDetailsActivity.class, "cat_id", "999"));
        VideoPlayerActivity video = start(VideoPlayerActivity.class, "cat_id", "999");
        awaitNoProgress(video);
        // Tapping collect on the unloaded video adds a fragment tagged "pro", found once the
        // pending transactions run, and that progress must end as well.
        video.findViewById(R.id.ig_collection).performClick();
        video.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(video.getSupportFragmentManager().findFragmentByTag("pro"));
        awaitNoProgress(video);
    }

    @Test
    public void collectingTogglesAndIsKept() {
        login();
        // Each tap is made on a newly opened player. The second toast shows the server kept the
        // first collect and the tap now removes it.
        opened(VideoPlayerActivity.class, "101").findViewById(R.id.ig_collection).performClick();
        awaitToast("收藏成功");
        opened(VideoPlayerActivity.class, "101").findViewById(R.id.ig_collection).performClick();
        awaitToast("取消收藏");
    }
}
