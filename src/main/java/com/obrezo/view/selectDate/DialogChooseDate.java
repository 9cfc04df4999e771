/*
 * Lets the user pick a date from three wheels in a dialog anchored to the bottom of the screen,
 * then passes it as text to a callback. The constructor fills the year wheel with this year and
 * the next, the month wheel with 1 to 12, and the day wheel with the current month's length, then
 * selects today. Changing the year or month rebuilds the day adapter. Confirming turns the three
 * wheel indexes into a zero-padded date, and either button closes the dialog.
 */
package com.obrezo.view.selectDate;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.obrezo.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet with year, month and day wheels, starting at today; 确定 hands the date on as
 * yyyy-MM-dd. The years offered are this one and the next.
 */
public class DialogChooseDate extends Dialog implements View.OnClickListener, OnYbWheelChangedListener {
    private final Dialogcallback mCallback;
    private final int mFirstYear;
    private final WheelYbView mWheelYear;
    private final WheelYbView mWheelMonth;
    private final WheelYbView mWheelDay;

    /**
     * @param type 1: 年月日, the only kind there is
     */
    public DialogChooseDate(Context context, int type, Dialogcallback callback) {
        super(context, R.style.DialogTheme);
        mCallback = callback;
        setContentView(R.layout.view_choose_date);
        // Full width with content height, anchored to the bottom, makes the dialog sit along the
        // lower edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Calendar today = Calendar.getInstance();
        // The first year is fixed when the dialog is built. Year index 0 stands for it, and index
        // 1 for the following year.
        mFirstYear = today.get(Calendar.YEAR);
        mWheelYear = findViewById(R.id.wheel_year);
        mWheelMonth = findViewById(R.id.wheel_month);
        mWheelDay = findViewById(R.id.wheel_day);
        mWheelYear.setAdapter(new NumberAdapter(mFirstYear, mFirstYear + 1, "年"));
        mWheelMonth.setAdapter(new NumberAdapter(1, 12, "月"));
        // Calendar months start at 0, so they match the wheel index for months 1 to 12 directly.
        mWheelMonth.setCurrentItem(today.get(Calendar.MONTH));
        // Called by hand once, before any listeners exist, so the day wheel holds the current
        // month's length before today's day is selected. The arguments are unused.
        onChanged(mWheelMonth, 0, 0);
        // Days start at 1, so the index is one less; the 15th is index 14.
        mWheelDay.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        // The day wheel gets no listener, because picking a day never changes the other wheels.
        mWheelYear.addChangingListener(this);
        mWheelMonth.addChangingListener(this);
        findViewById(R.id.tv_date_cancel).setOnClickListener(this);
        findViewById(R.id.tv_date_sure).setOnClickListener(this);
    }

    /**
     * A new year or month sets the day wheel to that month's length.
     */
    @Override
    public void onChanged(WheelYbView wheel, int oldValue, int newValue) {
        Calendar month = Calendar.getInstance();
        // Setting day 1 keeps the calendar from rolling into the next month; keeping the 31st
        // while setting February would land in March.
        month.set(mFirstYear + mWheelYear.getCurrentItem(), mWheelMonth.getCurrentItem(), 1);
        // Each change installs a new adapter sized to the month; February of a leap year gives 29
        // days.
        mWheelDay.setAdapter(new NumberAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    @Override
    public void onClick(View v) {
        // Cancel skips the callback, and both buttons dismiss the dialog.
        if (v.getId() == R.id.tv_date_sure) {
            // Indexes become values: the year index is added to the first year, and the month and
            // day get one added. With first year Y, indexes 1, 2 and 8 give (Y+1)-03-09.
            mCallback.pickDateResult(String.format(Locale.CHINA, "%d-%02d-%02d",
                    mFirstYear + mWheelYear.getCurrentItem(), mWheelMonth.getCurrentItem() + 1, mWheelDay.getCurrentItem() + 1));
        }
        dismiss();
    }

    public interface Dialogcallback {
        void pickDateResult(String data);
    }

    /**
     * The numbers from min to max, shown with their unit.
     */
    private static class NumberAdapter implements WheelYbAdapter {
        private final int mMin;
        private final int mMax;
        private final String mUnit;

        NumberAdapter(int min, int max, String unit) {
            mMin = min;
            mMax = max;
            mUnit = unit;
        }

        @Override
        public int getItemsCount() {
            // The range is inclusive, so 1 to 12 gives 12 items.
            return mMax - mMin + 1;
        }

        @Override
        public String getItem(int index) {
            // Shows the number with its unit; index 0 of the month wheel reads 1月.
            return (mMin + index) + mUnit;
        }

        @Override
        public String getCurrentId(int index) {
            // Gives the bare number without the unit.
            return String.valueOf(mMin + index);
        }

        @Override
        public int getMaximumLength() {
            return -1;
        }
    }
}
