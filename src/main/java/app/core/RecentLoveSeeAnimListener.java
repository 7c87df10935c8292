/*
 * Ends the renewal-bubble animation on a list row by swapping the bubble for a toast and reporting
 * the toast as shown. All row data is captured at construction, so the report uses the values from
 * when the animation was set up.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.biz.subscribe.impl.adapter.RecentLoveSeeAdapter;

public class RecentLoveSeeAnimListener extends AnimatorListenerAdapter {
    public final RecentLoveSeeAdapter adapter;
    public final RecentLoveSeeAdapter.RecentLoveSeeViewHolder holder;
    public final String text;
    public final long uid;
    public final int type;
    public final int count;
    public final int position;

    public RecentLoveSeeAnimListener(RecentLoveSeeAdapter adapter, RecentLoveSeeAdapter.RecentLoveSeeViewHolder holder, String text, long uid, int type, int count, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.text = text;
        this.uid = uid;
        this.type = type;
        this.count = count;
        this.position = position;
    }

    /**
     * The bubble is hidden before the toast is shown and given its text; the report then passes
     * the captured uid, type, count and position with a fixed 0 as its fifth value.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        KLog.info("RecentLoveSeeAdapter", "[守护续费动画] -- 结束");
        holder.renewBubble.setVisibility(View.GONE);
        holder.renewToast.setVisibility(View.VISIBLE);
        holder.renewToastText.setText(text);
        adapter.reportReNewBubble("show/renew_toast", uid, type, count, 0, position);
    }
}
