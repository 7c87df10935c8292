/*
 * Fills list rows from a list of PresenterAd objects, one row per ad, and reuses rows through a
 * holder stored as each view's tag. Each row shows the title, time range and image, plus how many
 * pushes remain, clamped at zero. When the row's ad has the same id as the ad CountdownHelper
 * currently tracks, the row takes its push count from that tracked ad instead. Clicks on the row's
 * countdown view are reported through a weakly held callback, so once the callback has been
 * collected, clicks do nothing.
 */
package com.duowan.live.ad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.PresenterAd;
import com.duowan.live.ad.CountdownHelper;
import com.duowan.live.ad.view.TimeTickerView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;

public class SimpleAdAdapter extends BaseAdapter {

    /**
     * This field is overwritten on every getView call, so it only refers to the row bound most
     * recently.
     */
    public ViewHolder2 holder;

    /**
     * Held weakly so the adapter does not keep its callback owner alive; each click checks whether
     * the callback is still there.
     */
    public WeakReference<SimpleAdapterCallback> callbackRef;
    public List<PresenterAd>                    ads;
    public Context                              context;

    public SimpleAdAdapter(SimpleAdapterCallback cb, Context context, List<PresenterAd> list) {
        callbackRef = new WeakReference<>(cb);
        ads = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ads == null ? 0 : ads.size();
    }

    @Override
    public Object getItem(int position) {
        // An empty or null list yields null instead of a lookup.
        return ads != null && !ads.isEmpty() ? CrashSafeListUtil.get(ads, position, null) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and gets a new holder, which tags itself onto the view; a recycled
        // row gets its holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ad_pupup_windows, parent, false);
            holder = new ViewHolder2(convertView);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        final PresenterAd presenterAd = CrashSafeListUtil.get(ads, position, null);
        holder.title.setText(presenterAd.title);

        holder.timeRange.setText(String.format(context.getString(R.string.time_quantum), presenterAd.timeRange));

        // Remaining pushes are frequency minus pushes done, for example 5 - 2 = 3; if more pushes
        // were done than the frequency allows, the result is clamped to 0.
        int leftPushTime = presenterAd.frequency - presenterAd.iPushTime;
        if (leftPushTime < 0) {
            leftPushTime = 0;
        }
        holder.countText.setText(context.getString(R.string.ad_count_tip, leftPushTime, presenterAd.frequency));

        ImageLoader2.displayImage(holder.image, presenterAd.material.imageUrl);

        holder.countdown.setEnabled(true);
        String defaultText = context.getString(R.string.i_know);
        holder.countdown.setDefaultText(defaultText);

        // The countdown helper is only consulted while pushes remain. If its ad has the same id
        // (ignoring case), its iPushTime is copied into this list item so later redraws keep it,
        // and the count text is rebuilt from the helper's frequency.
        if (leftPushTime > 0) {
            PresenterAd presenterAdInCountdown = CountdownHelper.getInstance().getPresenterAd();
            if (presenterAdInCountdown != null && presenterAdInCountdown.id.equalsIgnoreCase(presenterAd.id)) {
                presenterAd.iPushTime = presenterAdInCountdown.iPushTime;
                leftPushTime = presenterAdInCountdown.frequency - presenterAdInCountdown.iPushTime;
                if (leftPushTime < 0) {
                    leftPushTime = 0;
                }
                holder.countText.setText(context.getString(R.string.ad_count_tip, leftPushTime, presenterAdInCountdown.frequency));
            }
        }

        // A new listener is set on every bind, so a click reports the ad now bound to this row
        // rather than one from before the row was recycled.
        holder.countdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleAdapterCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onAdClick(presenterAd);
                }
            }
        });

        return convertView;
    }

    public interface SimpleAdapterCallback {
        void onAdClick(PresenterAd presenterAd);
    }


    /**
     * Looks up the row's child views once and stores itself as the view's tag, so getView can find
     * them again without another lookup.
     */
    public static class ViewHolder2 {
        public TextView        title;
        public TextView        timeRange;
        public TextView        countText;
        public ImageView       image;
        public TimeTickerView  countdown;

        public ViewHolder2(View view) {
            image = (ImageView) view.findViewById(R.id.iv_ad_pic);
            title = (TextView) view.findViewById(R.id.tv_title);
            timeRange = (TextView) view.findViewById(R.id.tv_time_range);
            countText = (TextView) view.findViewById(R.id.tv_count);
            countdown = (TimeTickerView) view.findViewById(R.id.countdown);
            view.setTag(this);
        }
    }

}
