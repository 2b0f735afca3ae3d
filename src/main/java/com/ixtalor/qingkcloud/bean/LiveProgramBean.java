package com.ixtalor.qingkcloud.bean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A live channel (TV or radio) as its detail answers it: name, corner image, the play addresses
 * of the three clarities, the page shared for it, and whether its schedule is shown (isShow).
 */
public class LiveProgramBean {
    private String liveVideoId;
    private String liveVideoName;
    private String channelId;
    private String collectId;  // id of the user's collection, empty when not collected
    private String flagImg;
    private String isUsedImg;  // "1" shares flagImg
    private String platformUrl;
    private String SDUrl;
    private String HDUrl;
    private String SuperHDUrl;
    /**
     * This is a boolean, unlike the "1" string flags, and false hides the schedule tabs.
     */
    private boolean isShow;

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public String getLiveVideoName() {
        return liveVideoName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getFlagImg() {
        return flagImg;
    }

    public String getIsUsedImg() {
        return isUsedImg;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public String getSDUrl() {
        return SDUrl;
    }

    public String getHDUrl() {
        return HDUrl;
    }

    public String getSuperHDUrl() {
        return SuperHDUrl;
    }

    public boolean getIsShow() {
        return isShow;
    }

    /**
     * The days of the schedule tabs: today and the four days after it, as MM-dd.
     */
    public List<String> getFiveDays() {
        List<String> days = new ArrayList<String>();
        // Dates follow the device's time zone and locale, and MM-dd drops the year.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year ends: started on the 30th of a 31-day month,
        // the list is the 30th, the 31st, then the 1st to 3rd of the next month.
        for (int i = 0; i < 5; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
