/*
 * Builds seven calendar days starting now, shows each one as a weekday label over a month-day
 * date, and colours the day at mSelected. A tap stores that position and rebinds every row, so
 * only the tapped row stays highlighted, then passes the day to the listener. The listener has to
 * be set before the first tap.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrezo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The seven days from today, each as weekday over MM-dd. A tap highlights the day and hands it to
 * the listener as yyyy-MM-dd.
 */
public class WeekTimeAdapter extends RecyclerView.Adapter<WeekTimeAdapter.WeekHolder> {
    /**
     * Ordered so that Calendar.DAY_OF_WEEK minus one indexes it: SUNDAY is 1 and gives 周日, and
     * SATURDAY is 7 and gives 周六.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private final Context mContext;
    private final List<Calendar> mDays = new ArrayList<>();
    /**
     * Defaults to 0, so the first row, today, starts out highlighted.
     */
    private int mSelected;
    private OnItemClickListener mListener;

    public WeekTimeAdapter(Context context) {
        mContext = context;
        for (int i = 0; i < 7; i++) {
            // Each day keeps the current time of day, and add rolls over the month and year, so on
            // 31 December the entry for i = 1 is 1 January of the next year. The days are fixed
            // when the adapter is built and do not move on if the screen is still open after
            // midnight.
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, i);
            mDays.add(day);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public WeekHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeekHolder(LayoutInflater.from(mContext).inflate(R.layout.item_week, parent, false));
    }

    @Override
    public void onBindViewHolder(WeekHolder holder, final int position) {
        Calendar day = mDays.get(position);
        holder.mTvWeek.setText(WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
        holder.mTvDate.setText(new SimpleDateFormat("MM-dd", Locale.CHINA).format(day.getTime()));
        int color = position == mSelected ? Color.parseColor("#4495cd") : Color.parseColor("#666666");
        holder.mTvWeek.setTextColor(color);
        holder.mTvDate.setTextColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = position;
                notifyDataSetChanged();
                mListener.onItemClick(v, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mDays.get(position).getTime()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDays.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String date);
    }

    static class WeekHolder extends RecyclerView.ViewHolder {
        TextView mTvWeek, mTvDate;

        WeekHolder(View itemView) {
            super(itemView);
            mTvWeek = itemView.findViewById(R.id.tv_week);
            mTvDate = itemView.findViewById(R.id.tv_week_date);
        }
    }
}
