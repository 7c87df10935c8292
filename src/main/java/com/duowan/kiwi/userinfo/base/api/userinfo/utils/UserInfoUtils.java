/*
 * Static helpers for birthdays stored as yyyyMMdd integers, for gender display and for a default
 * province and city. The birthday helpers turn the integer into its decimal string, parse it with
 * a yyyyMMdd SimpleDateFormat in the default locale, and then reformat the Date. On a
 * ParseException they log and return an empty string, or the current date in decodeBirthday. Each
 * call builds its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class UserInfoUtils {

    public static final String TAG = "UserInfoUtils";

    public static final int YEAR_START_DEFAULT = 1900;
    public static final int MAX_EXPOSE = 6;
    /**
     * Fifteen minutes expressed in milliseconds, 900000.
     */
    public static final long MILLS_OF_MAX_MINUTES = TimeUnit.MINUTES.toMillis(15L);


    public static String formatBirthdayChinese(int bithday) {
        // SimpleDateFormat parses leniently by default, so an out-of-range day such as 19900230
        // rolls over to 2 March 1990 rather than failing.
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            Date beginDate = sdf.parse(String.valueOf(bithday));
            SimpleDateFormat newSDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            return newSDF.format(beginDate);
        } catch (ParseException e) {
            KLog.error(TAG, "[formatBirthday] error, %s", e);
            return "";
        }
    }

    public static String formatBirthday(int bithday) {
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            Date beginDate = sdf.parse(String.valueOf(bithday));
            SimpleDateFormat newSDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return newSDF.format(beginDate);
        } catch (ParseException e) {
            KLog.error(TAG, "[formatBirthday] error, %s", e);
            return "";
        }
    }

    public static String formatBirthdayAndConstellations(int bithday) {
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Values up to 10000000, which covers 0, negatives and anything shorter than eight digits,
        // return an empty string before any parsing.
        if (bithday <= 10000000) {
            return "";
        }
        try {
            Date beginDate = sdf.parse(String.valueOf(bithday));
            SimpleDateFormat newSDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String birthday = newSDF.format(beginDate);
            Constellations constellations = Constellations.INSTANCE;


            // Joins the yyyy-MM-dd date and the value of Constellations.get for the same Date with
            // a spaced vertical bar between them.
            return birthday + "   |   " + constellations.get(beginDate);
        } catch (ParseException e) {
            KLog.error(TAG, "[formatBirthday] error, %s", e);
            return "";
        }
    }

    @NonNull
    public static Date decodeBirthday(int birthday) {
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            return sdf.parse(String.valueOf(birthday));
        } catch (ParseException e) {
            KLog.error(TAG, "[formatBirthday] error, %s", e);
        }
        // Falls back to the current date after a parse failure so the @NonNull contract holds; a
        // bad input and today's date come back alike.
        return new Date();
    }

    public static int calculateAge(final int birthdayInt) {
        Date curDate = new Date();
        final int curDateInt = date2Int(curDate);

        // Subtracting yyyyMMdd integers and dividing by 10000 drops the month and day, so a
        // birthday not yet reached this year counts one year less: 20240615 - 19900620 = 339995
        // gives 33, while 20240615 - 19900610 = 340005 gives 34.
        return (curDateInt - birthdayInt) / 10000;
    }


    /**
     * Formats the date as yyyyMMdd digits and converts that string to an int, the same encoding
     * that calculateAge and the birthday helpers read.
     */
    public static int date2Int(Date date) {
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateStr = sdf.format(date);
        return ParseUtil2.parse(dateStr, 0);
    }

    public static void fillUserGender(TextView tvView, int gender) {
        Drawable rightDrawable;
        // Genders 0 and 1 each pick a drawable for the right-hand side; any other value leaves the
        // TextView's current compound drawables unchanged.
        switch (gender) {
            case 0:
                rightDrawable = tvView.getResources().getDrawable(2131237446);
                break;
            case 1:
                rightDrawable = tvView.getResources().getDrawable(2131237450);
                break;
            default:
                rightDrawable = null;
        }
        if (rightDrawable != null) {
            tvView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
    }

    public static String translateGender(int gender) {
        if (gender == 1) {
            return BaseApp.gContext.getString(2131826580);
        } else if (gender == 0) {
            return BaseApp.gContext.getString(2131826579);
        } else {
            return "";
        }
    }

    public static int getAgeFromBirthTime(final Date birthTime) {
        int age = 0;
        if (birthTime != null) {
            Calendar now = Calendar.getInstance();
            int nyear = now.get(Calendar.YEAR);
            int nmonth = now.get(Calendar.MONTH) + 1;
            int nday = now.get(Calendar.DAY_OF_MONTH);

            // The same Calendar is reused: today's fields are read first, and only then does
            // setTime overwrite it with the birth date.
            now.setTime(birthTime);
            int byear = now.get(Calendar.YEAR);
            int bmonth = now.get(Calendar.MONTH) + 1;
            int bday = now.get(Calendar.DAY_OF_MONTH);

            int year = nyear - byear;
            int month = nmonth - bmonth;
            int day = nday - bday;

            age = year > 0 ? year : 0;
            // Subtracts one when this year's birthday has not yet been reached: now 2024-06-15 and
            // birth 1990-06-20 give year 34, month 0, day -5, so 33. A null birthTime returns 0.
            if (month < 0 || (month == 0 && day < 0)) {
                age -= 1;
            }
        }
        return age;
    }

    /**
     * 获取默认的结束年份，即今年
     */
    public static int getDefaultEndYear(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        return calendar.get(Calendar.YEAR);
    }

    @NonNull
    public static Pair<String, String> getDefaultLocation() {
        String province = "广东";
        String city = "广州";
        AppLocationResult lastLocation = ServiceCenter2.getService(ILocationModule.class).getLastLocation();
        // The fixed province and city are kept unless the last location has a nonzero location
        // type and non-empty province and city names.
        if (lastLocation.mLocationType != 0
            && !TextUtils.isEmpty(lastLocation.mProvinceName)
            && !TextUtils.isEmpty(lastLocation.mCityName)) {
            province = lastLocation.mProvinceName;
            city = lastLocation.mCityName;
        }
        return new Pair<>(province, city);
    }

}
