/*
 * Immutable, serializable set of string parameters for a guard operation and its presenter. Most
 * getters hand back the raw values; getMonthInt and getArchorIdLong convert the month and the
 * presenter uid to numbers, falling back to 0.
 */
package com.duowan.kiwi.common.helper.activityparam;

import android.text.TextUtils;

import java.io.Serializable;

import app.core.ParseUtil2;

public class GuardOpParam implements Serializable {
    public final String mType;
    public final String mNeedYYCoin;
    public final String mGuardLevel;
    public final String mMonth;
    public final boolean mIsNeedRefresh;
    public final String mTransmitData;

    public final String mPresenterUid;
    public final String mPresenterNick;
    public final String mPresenterYYid;
    public final String mLastLevel;

    /**
     * Argument order differs from field order: lastLevel comes seventh, before the three presenter
     * values. Callers must follow this signature, not the field list.
     */
    public GuardOpParam(String type, String needYYcoin, String guardLevel,
                     String month, boolean needRefresh, String transmitData, String lastLevel,
                        String presenterUid, String presenterNick, String presenterYYid) {
        mType = type;
        mNeedYYCoin = needYYcoin;
        mGuardLevel = guardLevel;
        mMonth = month;
        mIsNeedRefresh = needRefresh;
        mTransmitData = transmitData;
        mPresenterUid = presenterUid;
        mPresenterNick = presenterNick;
        mPresenterYYid = presenterYYid;
        mLastLevel = lastLevel;
    }

    public String getmPresenterUid() {
        return mPresenterUid;
    }

    public String getmPresenterNick() {
        return mPresenterNick;
    }

    public String getmPresenterYYid() {
        return mPresenterYYid;
    }

    public String getmLastLevel() {
        return mLastLevel;
    }

    public String getGuardLevel() {
        return mGuardLevel;
    }

    public String getMonth() {
        return mMonth;
    }

    public int getMonthInt() {
        // Parses the month as a float and truncates toward zero, so "3.9" gives 3. The value 0 is
        // passed to the parser as the fallback.
        return (int) ParseUtil2.parseFloat(getMonth(), 0);
    }

    public long getArchorIdLong() {
        String pid = getmPresenterUid();
        // Only a non-empty, digits-only string is parsed. So "-12" and "12a" give 0, and so do
        // null and the empty string.
        if(!TextUtils.isEmpty(pid) && TextUtils.isDigitsOnly(pid)) {
            return ParseUtil2.parseLong(pid, 0);
        } else {
            return 0;
        }
    }

    public String getNeedYYCoin() {
        return mNeedYYCoin;
    }

    public String getTransmitData() {
        return mTransmitData;
    }

    public String getType() {
        return mType;
    }

    public boolean isNeedRefresh() {
        return mIsNeedRefresh;
    }
}
