/*
 * Overlay for choosing the playback speed, built on a horizontal RecyclerView of four fixed
 * speeds. The adapter marks the current speed as selected and bold. Tapping a speed sets it on the
 * player and dismisses the overlay, and tapping the background also dismisses it. onInitData
 * creates the adapter once from the store's current speed; later calls, and every setVisibility,
 * only refresh the highlighted entry.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.KiwiHorizontalListView;
import com.duowan.kiwi.ui.widget.LinearDividerDecoration;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.BasePlayerComponent;
import app.core.ColorUtils3;

/**
 * 回放的倍速选择界面
 */

public class VideoSpeedChoiceView extends BaseVideoViewContainer {

    public static final String TAG = VideoSpeedChoiceView.class.getSimpleName();

    /**
     * The list order is the display order; each value must match a case in getSettingTvText, or it
     * is labeled "1.0X".
     */
    public static final ArrayList<Double> SPEED = new ArrayList<>(Arrays.asList(1.0D, 1.25D, 1.5D, 2.0D));
    public SpeedRateListAdapter mAdapter;

    public VideoSpeedChoiceView(Context context) {
        super(context);
    }

    public VideoSpeedChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSpeedChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface PlayTrickListener{
        void onSpeedSelected(double speed);
    }

    public RecyclerView mRecyclerView;
    /**
     * Uses exact double comparison, so any other value, e.g. 1.75 or 0.5, falls through to "1.0X".
     */
    public static String getSettingTvText(double speek) {
        if (speek == 1.25) {
            return "1.25X";
        }

        if (speek == 1.5) {
            return "1.5X";
        }

        if (speek == 2.0) {
            return "2.0X";
        }

        return "1.0X";
    }


    @Override
    public void init() {
        mRecyclerView = (RecyclerView)findViewById(R.id.rv_speed_rate_setting);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Separates items with an 80%-white divider 20dp wide.
        mRecyclerView.addItemDecoration(new LinearDividerDecoration(ColorUtils3.getColor(R.color.white_80_percent), DensityUtil.dip2px(BaseApp.gContext, 20)));


        // Taps that no speed item handles land on the container and close the picker.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onInitData() {
        // Without a store no adapter is created, and setVisibility then skips its refresh.
        if (mPlayStateStore == null) {
            return;
        }
        if (mAdapter == null) {
            // The adapter shares the static SPEED list itself, not a copy.
            mAdapter = new SpeedRateListAdapter(SPEED, mPlayStateStore.getTrickPlaySpeed(), new PlayTrickListener() {
                @Override
                public void onSpeedSelected(double speed) {
                    // The player is called only when both action creator and player exist; the
                    // picker closes either way.
                    if (mPlayActionCreator != null && mPlayActionCreator.getPlayer() != null) {
                        mPlayActionCreator.getPlayer().setTrickPlaySpeed(speed);
                    }
                    dismiss();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateChoiceSpeed(mPlayStateStore.getTrickPlaySpeed());
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mAdapter != null) {
            // Reads the store without a null check; this is sound because the adapter only exists
            // after onInitData found a non-null store. Dismissing goes through here too, so the
            // highlight is refreshed then as well.
            mAdapter.updateChoiceSpeed(mPlayStateStore.getTrickPlaySpeed());
        }
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ViewConfig config) {

    }

   public final void dismiss() {
       setVisibility(View.GONE);
   }


    @Override
    public BasePlayerComponent createPresenter() {
        return null;
    }


    public static class SpeedRateViewHolder extends RecyclerView.ViewHolder {

        public TextView speedText;

        public SpeedRateViewHolder(View itemView) {
            super(itemView);
            speedText = (TextView) itemView.findViewById(R.id.tv_speed_rate);

        }
    }

    public static class SpeedRateListAdapter extends KiwiHorizontalListView.ScrollAdapter<Double, SpeedRateViewHolder> {


        public PlayTrickListener mPlayTrickListener;
        /**
         * Boxed so onBindViewHolder can compare it with equals; if null, no item is highlighted.
         */
        public Double mCurrentSpeed;
        public SpeedRateListAdapter(List<Double> dataList, Double currentSpeed, PlayTrickListener playTrickListener) {
            super(dataList);
            this.mPlayTrickListener = playTrickListener;
            this.mCurrentSpeed = currentSpeed;
        }

        /**
         * Rebinds all items, so only the entry equal to the new speed stays bold and selected.
         */
        public void updateChoiceSpeed(double speed) {
            mCurrentSpeed = speed;
            notifyDataSetChanged();
        }

        @Override
        public int getLayoutId(int type) {
            return R.layout.item_video_speed_setting;
        }

        @Override
        public SpeedRateViewHolder onCreateViewHolder(View view) {
            return new SpeedRateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SpeedRateViewHolder viewHolder, final Double speed, int position) {
            viewHolder.speedText.setText(getSettingTvText(speed.doubleValue()));

            // Exact value match, e.g. 1.5 against a stored 1.5; a speed missing from SPEED
            // highlights nothing.
            boolean isChosen = speed.equals(mCurrentSpeed);
            viewHolder.speedText.setSelected(isChosen);
            viewHolder.speedText.setTypeface(Typeface.defaultFromStyle(isChosen ? Typeface.BOLD : Typeface.NORMAL));


            // Each bind attaches a new listener that captures this row's speed, so recycled rows
            // report their current value.
            viewHolder.speedText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayTrickListener != null) {
                        mPlayTrickListener.onSpeedSelected(speed);
                    }
                }
            });
        }


    }

}
