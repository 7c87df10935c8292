/*
 * A list adapter of trick-play speeds that labels each row with the formatted speed and shows the
 * current speed as selected and bold. A tap passes the row's speed to the listener, and the
 * listener calls updateCurrentSpeed to move the selection.
 */
package com.duowan.kiwi.videocontroller.panel;

import android.graphics.Typeface;
import android.view.View;

import java.util.List;

import app.core.ShareVideoHelper;

public class TrickSpeedAdapter extends MultiPanelAdapter<Double, MultiViewHolder> {


    public TrickSpeedChangeListener mTrickSpeedChangeListener;
    public double mCurrentSpeed;

    public TrickSpeedAdapter(List<Double> videoRateList, double currentSpeed, int resId, TrickSpeedChangeListener listener) {
        super(videoRateList, resId);
        mCurrentSpeed = currentSpeed;
        mTrickSpeedChangeListener = listener;
    }

    /**
     * Rebinds every row so the bold/selected state moves to the new speed.
     */
    public void updateCurrentSpeed(double currentSpeed) {
        mCurrentSpeed = currentSpeed;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MultiViewHolder holder, final Double speed, int position) {
        holder.titleView.setText(ShareVideoHelper.formatSpeed(speed));

        // The boxed value is unboxed, so the comparison is numeric but exact: 1.25 matches only a
        // current speed of exactly 1.25.
        boolean isSelected = speed == mCurrentSpeed;
        holder.titleView.setSelected(isSelected);
        holder.titleView.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD):
                Typeface.defaultFromStyle(Typeface.NORMAL));

        // The listener is re-set on each bind, so a recycled view reports the speed it is
        // currently showing.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTrickSpeedChangeListener != null) {
                    mTrickSpeedChangeListener.onTrickSpeedChoice(speed);
                }
            }
        });
    }

    @Override
    public MultiViewHolder onCreateViewHolder(View view) {
        return new MultiViewHolder(view);
    }

    public interface TrickSpeedChangeListener {
        void onTrickSpeedChoice(double speed);
    }
}
