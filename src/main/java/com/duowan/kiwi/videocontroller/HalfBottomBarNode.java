/*
 * Half-screen bottom control bar that shows a thin, non-touchable progress bar next to the
 * controller container and animates both between shown and hidden states. onViewCreated finds the
 * views and fetches the video ticket. register then binds to the ticket's real-time highlight
 * list, and unRegister removes that binding. When the "half_show_tick_seek" dynamic config is on,
 * each list is turned into tick marks through positionToProgress. The ticks go to the small bar
 * and, when it is a TickSeekBar, to the inherited mPLSeekBar. Progress values are scaled so that
 * 100 means the full getDuration().
 */
package com.duowan.kiwi.videocontroller;

import android.view.View;

import com.duowan.HUYA.VideoRealTimeHighlightDot;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.node.BottomLeafNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.ui.TickSeekBar;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ShareVideoHelper;

public class HalfBottomBarNode extends BottomLeafNode {

    public View container;
    public TickSeekBar seekBar;
    public IHYVideoTicket videoTicket;

    @Override
    public int getLayoutId() {
        return R.layout.pt_bottom_bar_half_screen;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        container = view.findViewById(R.id.pt_bottom_controller_container);
        seekBar = (TickSeekBar) view.findViewById(R.id.vhv_pt_half_bottom_bar);
        // register reads this field, so onViewCreated has to run first or no highlight binding is
        // made.
        videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
        // The small bar only displays progress; touch input on it is turned off.
        seekBar.setCanTouchEvent(false);
    }

    @Override
    public void register() {
        super.register();
        if( null != videoTicket ){
            videoTicket.bindingRealTimeHighlight(this, new ViewBinder<HalfBottomBarNode, List<VideoRealTimeHighlightDot>>() {
                @Override
                public boolean bindView(HalfBottomBarNode halfBottomBarNode, List<VideoRealTimeHighlightDot> videoRealTimeHighlightDots) {
                    HalfBottomBarNode.this.setSeekBarTick(videoRealTimeHighlightDots);
                    return false;
                }
            });
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if( null != videoTicket ){
            videoTicket.unbindingRealTimeHighlight(this);
        }
    }

    public void setSeekBarTick(List<VideoRealTimeHighlightDot> videoRealTimeHighlightDotList){
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // The flag defaults to false; while it is off, incoming lists are ignored and any ticks
        // already set stay as they are.
        boolean needSetHotDots = dynamicConfigModule.getBoolean("half_show_tick_seek", false);
        if(needSetHotDots){
            List<TickSeekBar.TickData> tickDataList = new ArrayList<>();
            // A null or empty list clears the ticks by passing an empty list to both bars.
            if(FP.empty(videoRealTimeHighlightDotList)){
                seekBar.setTicks(tickDataList);
                if (mPLSeekBar instanceof TickSeekBar){
                    ((TickSeekBar) mPLSeekBar).setTicks(tickDataList);
                }
            }else {
                for(VideoRealTimeHighlightDot vvv : videoRealTimeHighlightDotList){
                    // iOffset is taken as seconds and converted to a progress value on the same
                    // scale as the bars.
                    int progress = positionToProgress(vvv.iOffset);
                    ListUtils.add(tickDataList, new TickSeekBar.TickData(progress, R.drawable.shape_line_sticky));
                }
                seekBar.setTicks(tickDataList);
                // The same tick list is shared by the small bar and the main seek bar, but only
                // when the latter is a TickSeekBar.
                if (mPLSeekBar instanceof TickSeekBar){
                    ((TickSeekBar) mPLSeekBar).setTicks(tickDataList);
                }
            }

        }
    }

    @Override
    public void onStartShowAnimation() {
        if (null != container) {
            container.setVisibility(View.VISIBLE);
            // Resets the container's offset and makes the small bar transparent before the running
            // frames start.
            container.setTranslationY(0);
        }
        if (null != seekBar) {
            seekBar.setAlpha(0);
            seekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRunningShowAnimation(float value) {
        if (null != container) {
            // The offset is the measured height times value, so 0 leaves the container in place
            // and 1 shifts it down by its full height.
            container.setTranslationY(container.getMeasuredHeight() * value);
        }
        if (null != seekBar) {
            seekBar.setAlpha(value);
        }
    }

    @Override
    public void onEndShowAnimation() {
        if (null != seekBar) {
            // Once the controller is fully shown, the small progress bar is hidden.
            seekBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStartHideAnimation() {
        if (null != seekBar) {
            seekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRunningHideAnimation(float value) {
        if (null != container) {
            container.setTranslationY(container.getMeasuredHeight() * value);
        }
        // The alpha is left alone while it is exactly 1, so a bar restored by onEndHideAnimation
        // stays opaque during the next hide run.
        if (null != seekBar && seekBar.getAlpha() != 1.0f) {
            seekBar.setAlpha(value);
        }
    }

    @Override
    public void onEndHideAnimation() {
        if (null != container) {
            container.setVisibility(View.INVISIBLE);
        }
        if (null != seekBar) {
            // After hiding, the container is invisible and the small bar is restored to fully
            // visible and opaque.
            seekBar.setAlpha(1.0f);
            seekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void tryShowPreviewView(int progress) {
        long currentPos = 0;
        if (0 != getDuration()) {
            // Converts a 0–100 progress into a position in the duration's units, truncated to int.
            // For example, progress 25 with duration 200000 gives 50000. With a zero duration the
            // position stays 0.
            currentPos = (int) (progress * 1.0f / 100 * getDuration());
        }
        if (null != mSeekTipNode) {
            mSeekTipNode.tryShowPreviewView(currentPos);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.pt_bottom_bar_landscape_stream:
            // The landscape button toggles full screen through the controller action; other clicks
            // go to the parent.
            ShareVideoHelper.toggleFullScreenWithAction(getContext(), mIPlayControllerAction);
            break;

        default:
            super.onClick(view);
            break;
        }
    }

    @Override
    public void updateSmallSeekBar(int progress) {
        if (null != seekBar) {
            seekBar.setProgress(progress);
        }
    }

    @Override
    public void updateSmallSecondSeekBar(int progress) {
        if (null != seekBar) {
            seekBar.setSecondaryProgress(progress);
        }
    }

    public int positionToProgress(int positionInSecond) {
        // A non-positive duration cannot be scaled, so it logs and returns 0.
        if (getDuration() <= 0) {
            KLog.error(TAG, "getLocationByPosition duration is zero");
            return 0;
        }

        // Seconds are multiplied by 1000 to match the duration's millisecond units, and negative
        // offsets are clamped to 0.
        int position = positionInSecond * 1000;
        if (position < 0) {
            position = 0;
        }

        float scale = 0.0f;

        // Example: a 30 s offset with duration 120000 gives 30000 / 120000 = 0.25, which rounds to
        // 25. Offsets past the end give values above 100.
        if (0 != getDuration() && 0 != position) {
            scale = position * 1.0f / MathUtils2.max(getDuration(), 1);
        }
        return Math.round(scale * 100.0f);
    }
}
