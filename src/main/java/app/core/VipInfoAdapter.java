/*
 * ListView adapter that shows PugcVipInfo records as rows with an avatar, a nickname and a
 * relative start time. getView inflates kiwi_vip_item only when no view is recycled and keeps the
 * looked-up child views in a holder stored as the view's tag. Rows read their record through
 * ListUtils.get, and a null result leaves the row's views as they were. formatTime turns a
 * millisecond timestamp into a today, tomorrow or yesterday label with hours and minutes, or into
 * a month-day form otherwise.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.HUYA.PugcVipInfo;
import com.dallevex.mtp.utils.FP;
import com.dallevex.unity.ui.common.HyUnityCircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class VipInfoAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to the caller's list show after the adapter is notified.
     */
    List<PugcVipInfo> vipInfos;

    Context context;

    public VipInfoAdapter(Context context, List<PugcVipInfo> vipinfos) {
        super();
        this.context = context;
        this.vipInfos = vipinfos;

    }

    /**
     * Compares the timestamp's day of year with today's only when the years match: a difference of
     * 0 gives "今天" (today), -1 gives "明天" (tomorrow) and 1 gives "昨天" (yesterday), each followed
     * by HH:mm. Any other day, or a different year, gives "MM-dd HH:mm". E.g. if today is day 100
     * and the timestamp falls on day 99, the result is "昨天 " plus hours and minutes.
     */
    public static String formatTime(long timestamp) {
        Calendar calendar = CalendarUtil.calendarAt(timestamp);

        int year = calendar.get(Calendar.YEAR);
        int nowyear = CalendarUtil.now().get(Calendar.YEAR);
        int year_deviation = nowyear - year;
        String dateStr = "";
        if (year_deviation == 0) {
            int dayOfYearBefore = calendar.get(Calendar.DAY_OF_YEAR);
            int dayOfYearNow = CalendarUtil.now().get(Calendar.DAY_OF_YEAR);
            if (dayOfYearNow - dayOfYearBefore == 0) {
                dateStr += "今天 ";
                dateStr += new SimpleDateFormat("HH:mm").format(timestamp);
            } else if (dayOfYearNow - dayOfYearBefore == -1) {
                dateStr += "明天 ";
                dateStr += new SimpleDateFormat("HH:mm").format(timestamp);
            } else if (dayOfYearNow - dayOfYearBefore == 1) {
                dateStr += "昨天 ";
                dateStr += new SimpleDateFormat("HH:mm").format(timestamp);
            } else {
                dateStr = new SimpleDateFormat("MM-dd HH:mm").format(timestamp);
            }
        } else {
            dateStr = new SimpleDateFormat("MM-dd HH:mm").format(timestamp);
        }
        return dateStr;
    }

    @Override
    public int getCount() {

        return FP.empty(vipInfos) ? 0 : vipInfos.size();
    }

    @Override
    public Object getItem(int position) {

        return ListUtils.get(vipInfos, position, null);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids change when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder2();
            // Inflated without a parent, so the root's layout params from XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.kiwi_vip_item, null);
            viewHolder.avatar = (HyUnityCircleImageView) convertView.findViewById(R.id.avatar);
            viewHolder.nick = (TextView) convertView.findViewById(R.id.nick);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) convertView.getTag();
        }
        PugcVipInfo pugcVipInfo = ListUtils.get(vipInfos, position, null);
        if (pugcVipInfo != null) {
            // The avatar is set only for a non-empty URL, so Uri.parse never receives an empty
            // string.
            if (!TextUtils.isEmpty(pugcVipInfo.sAvatarUrl)) {
                viewHolder.avatar.setImageURI(Uri.parse(pugcVipInfo.sAvatarUrl));
            }
            viewHolder.nick.setText(pugcVipInfo.sNick);
            // iStartTime goes through a string round trip and parseLong with a default of 0, then
            // is multiplied by 1000, treating it as seconds for formatTime's milliseconds.
            viewHolder.time.setText(formatTime(ParseUtil2.parseLong(pugcVipInfo.iStartTime + "", 0L) * 1000l));
        }

        return convertView;
    }

    class ViewHolder2 {
        public HyUnityCircleImageView avatar;
        public TextView nick;
        public TextView time;
    }
}
