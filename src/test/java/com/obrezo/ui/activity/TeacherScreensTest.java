/*
 * Covers the teacher-side course screens: the day's course list and its roster, marking attendance
 * and ending a course, adding a course, and editing and deleting teachers. Adding a course goes
 * through several dialogs and a teacher-picker page. The tests rely on server state lasting within
 * a test. Attendance and course end are checked again on a freshly started roster, and the added
 * course is read back from a new course list. The add-course test gives Router an activity before
 * the add screen opens. It also drives ChooseTeacherAdapter.getView directly to check how reused
 * views keep their checked state.
 */
package com.obrezo.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.adapter.ChooseTeacherAdapter;
import com.obrezo.base.Router;
import com.obrezo.ui.ListScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeacherScreensTest extends ListScreenTest {

    @Test
    public void todaysCoursesOpenTheirStudents() {
        login();
        SubscribeCourseActivity activity = start(SubscribeCourseActivity.class);
        // For this logged-in user the add-course entry is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_course).getVisibility());
        RecyclerView courses = activity.findViewById(R.id.recycler_course);
        View first = row(courses, 0);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("蒙氏感官课", text(first, R.id.tv_course_name));
        first.findViewById(R.id.btn_subscribe).performClick();
        // Tapping the first course's button is expected to start the roster screen with course_id
        // 1.
        assertEquals("StudentListActivity 1", started(activity, "course_id"));
    }

    @Test
    public void attendanceAndCourseEndStayChanged() {
        // There is no login in this test: the roster is loaded from the course_id extra alone.
        StudentListActivity activity = start(StudentListActivity.class, "course_id", "1");
        ListView students = activity.findViewById(R.id.lv_student);
        View first = row(students, 0);
        assertEquals("蒙氏感官课", text(activity.getWindow().getDecorView(), R.id.tv_claa_name));
        assertEquals("未到", text(first, R.id.btn_subscribe));
        // Passing row 0's view as convertView for position 1 rebinds it. The same view must then
        // show the second student's arrived text and btn_bg background, so binding has to reset
        // both.
        View arrived = students.getAdapter().getView(1, row(students, 0), students);
        assertEquals("已到", text(arrived, R.id.btn_subscribe));
        assertEquals(R.drawable.btn_bg, shadowOf(arrived.findViewById(R.id.btn_subscribe).getBackground()).getCreatedFromResId());
        // Tapping the first student's 未到 button marks that student as arrived.
        first.findViewById(R.id.btn_subscribe).performClick();
        awaitToast("成功");
        // The row is polled because its text changes only after the success toast's request
        // completes.
        await(() -> "已到".equals(text(row(students, 0), R.id.btn_subscribe)));
        // Clearing the toast record stops the next awaitToast("成功") from being satisfied by the
        // attendance toast already shown.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_course_over).performClick();
        awaitToast("成功");
        // A new instance reloads from the server, so the attendance mark and the course end must
        // have been stored. After the course ends, the end button is GONE.
        StudentListActivity again = start(StudentListActivity.class, "course_id", "1");
        assertEquals("已到", text(row((ListView) again.findViewById(R.id.lv_student), 0), R.id.btn_subscribe));
        assertEquals(View.GONE, again.findViewById(R.id.btn_course_over).getVisibility());
    }

    @Test
    public void addCourseWithChosenTeacherDateAndPeriodsShowsInSchedule() {
        login();
        // Router's single instance is handed a started activity before the add screen opens.
        Router.getInstance().init(start(AboutUsActivity.class));
        AddCourseActivity activity = start(AddCourseActivity.class);
        // Submitting the empty form must first fail on the course name.
        activity.findViewById(R.id.btn_submit).performClick();
        awaitToast("请填写课程名称");
        ((EditText) activity.findViewById(R.id.ed_switch_course)).setText("绘画启蒙课");
        activity.findViewById(R.id.rl_schedule_time).performClick();
        // Confirming the date dialog without moving it keeps today's date.
        clickInDialog(R.id.tv_date_sure);
        // The expected date is computed at run time with the same yyyy-MM-dd pattern, so the test
        // does not depend on the day it runs.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(activity.getWindow().getDecorView(), R.id.tv_get_time));
        activity.findViewById(R.id.rl_edit_student).performClick();
        clickInDialog(R.id.tv_three);
        ((EditText) activity.findViewById(R.id.ed_sum)).setText("6");
        activity.findViewById(R.id.rl_class_consumption).performClick();
        clickInDialog(R.id.tv_two);
        // The tv_two option in the consumption dialog shows as 二课时.
        assertEquals("二课时", text(activity.getWindow().getDecorView(), R.id.tv_course_time));
        activity.findViewById(R.id.btn_submit).performClick();
        // With everything but the teacher filled in, submit is refused and the screen stays open.
        awaitToast("请选择老师");
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.rl_teacher).performClick();
        // The inherited page helper returns the picker page shown over the activity; it is null
        // until the page is up and again after it closes.
        await(() -> page(activity) != null);
        ListView teachers = page(activity).getView().findViewById(R.id.lv_list);
        // Checking row 1's box picks 刘老师 for the form. As awaited next, it also closes the picker.
        row(teachers, 1).findViewById(R.id.ck_box).performClick();
        assertEquals("刘老师", text(activity.getWindow().getDecorView(), R.id.tvTeacher));
        await(() -> page(activity) == null);
        // the checked row stays checked when its view is reused, and reusing a view reports nothing
        ChooseTeacherAdapter adapter = (ChooseTeacherAdapter) teachers.getAdapter();
        // This collects every name the adapter reports; it must stay empty while views are only
        // rebound.
        List<String> told = new ArrayList<>();
        adapter.setOnItemClickListener((view, name, id) -> told.add(name));
        // Row 0's view rebound to position 1 comes back checked. Rebinding the same view to
        // position 0 unchecks it, so the checked state follows the position, not the view.
        View cell = adapter.getView(1, row(teachers, 0), teachers);
        CheckBox box = cell.findViewById(R.id.ck_box);
        assertTrue(box.isChecked());
        adapter.getView(0, cell, teachers);
        assertFalse(box.isChecked());
        // The box changed twice during getView, yet the listener got nothing, so binding does not
        // report a pick.
        assertTrue(told.isEmpty());
        activity.findViewById(R.id.btn_submit).performClick();
        awaitToast("提交成功");
        // A successful submit closes the add screen.
        assertTrue(activity.isFinishing());
        // The new course comes third (index 2), after the two courses already listed.
        View added = row((RecyclerView) start(SubscribeCourseActivity.class).findViewById(R.id.recycler_course), 2);
        assertEquals("绘画启蒙课", text(added, R.id.tv_course_name));
        // The time cell joins the chosen date and the 10:00-11:00 period with a space.
        assertEquals(today + " 10:00-11:00", text(added, R.id.tv_time));
        // The 6 typed into ed_sum shows as 6人.
        assertEquals("6人", text(added, R.id.tv_student));
    }

    @Test
    public void teacherEditedThenDeleted() {
        login();
        TeacherManageActivity activity = start(TeacherManageActivity.class);
        ListView teachers = activity.findViewById(R.id.lv_list);
        // The resume view opens an edit dialog prefilled with that row's name.
        row(teachers, 0).findViewById(R.id.tv_teacher_resume).performClick();
        // The dialog is awaited rather than read at once after the click.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("陈老师", ((EditText) dialog.findViewById(R.id.ed_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("陈静老师");
        // The positive button saves the edit; the row is then polled until it shows the new name.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        await(() -> "陈静老师".equals(text(row(teachers, 0), R.id.tv_teacher_name)));
        row(teachers, 1).findViewById(R.id.tv_teacher_delete).performClick();
        // Deleting the second of two teachers leaves one.
        await(() -> teachers.getAdapter().getCount() == 1);
    }
}
