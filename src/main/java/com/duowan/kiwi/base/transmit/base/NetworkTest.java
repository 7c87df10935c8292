/*
 * Holds a network test configuration (timeouts, a received-bytes limit, repeat settings and a list
 * of test entries as maps) and works out whether it has expired. Fields are public and also
 * exposed through getters and setters. expire has no setter and is read only by isExpire, which
 * parses it in the yyyy-MM-dd HH:mm:ss format as Shanghai time and compares it with the current
 * clock.
 */
package com.duowan.kiwi.base.transmit.base;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class NetworkTest implements NoProguard {
    public int connectTimeout;
    public String expire;
    public String id;
    public int maxReceivedBytesLength;
    public int readTimeout;
    public int repeatInterval;
    public ArrayList<Map<String,Object>> tests;
    public boolean isRepeat;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getId() {
        return id;
    }

    public int getMaxReceivedBytesLength() {
        return maxReceivedBytesLength;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public ArrayList<Map<String, Object>> getTests() {
        return tests;
    }

    /**
     * A null or unparsable expire leaves expireDate null, so the configuration counts as not
     * expired. An expire time equal to the current millisecond returns true, because the
     * comparison is <=.
     */
    public boolean isExpire() {
        String pattern = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat simpleDateFormat  = new SimpleDateFormat(pattern);
        // Pins the zone so that the string is read as Shanghai time whatever the device zone is.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date expireDate = null;
        try {
            expireDate = expire == null ? null : simpleDateFormat.parse(expire);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The formatted current time is used only for the debug log; the expiry check compares
        // epoch milliseconds.
        String currentDate = simpleDateFormat.format(new Date());
        KLog.debug("NetworkTestModule", "currentDate = %s ,expire = %s", currentDate, expire);
        if (expireDate != null && expireDate.getTime() <= System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxReceivedBytesLength(int maxReceivedBytesLength) {
        this.maxReceivedBytesLength = maxReceivedBytesLength;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public void setTests(ArrayList<Map<String, Object>> tests) {
        this.tests = tests;
    }
}
