/*
 * Handles a tap on a day tab. The tab position picks the day string from broadcatDays, the adapter
 * gets that offset and a full date, the day's schedule is requested and the day is kept as the
 * last request.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

/**
 * A day tab of the schedule: loads the programmes of that day.
 */
class MonthItemClickListener implements AdapterView.OnItemClickListener {
    final DetailInfoLayout layout;

    MonthItemClickListener(DetailInfoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String day = layout.broadcatDays.get(position);
        // The position is also the adapter's day offset, where 0 is today. The tabs must therefore
        // start with today.
        layout.broadcastAdapter.setDays(position);
        layout.broadcastAdapter.setDateTime(Calendar.getInstance().get(Calendar.YEAR) + "-" + day);
        layout.getProgramBroadcastByDay(day);
        layout.lastMonthRequest = day;
    }
}
