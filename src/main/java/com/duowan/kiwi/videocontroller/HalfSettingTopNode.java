/*
 * A video control node that shows a settings button in the half-screen top bar. A click opens the
 * vertical settings panel when the parent node is a RichAdjustableNode, and reports
 * ACTION_CLICK_TOP_SETTING when a play controller action is set. While registered, it binds to the
 * video ticket's playback speed so the button image follows the speed; unRegister removes that
 * binding.
 */
package com.duowan.kiwi.videocontroller;

import android.view.View;
import android.widget.ImageView;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import app.core.ServiceCenter2;
import common.SpeedDrawableUtils;
import common.VideoBaseNode;

public class HalfSettingTopNode extends VideoBaseNode {

    public IHYVideoTicket videoTicket;
    public ImageView settingImage;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ubb_setting){
            openSettingPanel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.kiwi_video_top_half_setting;
    }

    @Override
    public void onViewCreated(View view) {
        settingImage = (ImageView) view.findViewById(R.id.ubb_setting);
        settingImage.setOnClickListener(this);
        // The ticket is looked up here, and register binds the speed only when videoTicket is
        // already set.
        videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    public final void openSettingPanel() {
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode)getParentNode()).showVerticalSettingPanel(true,true);
        }
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_TOP_SETTING, null);
        }
    }

    @Override
    public void register() {
        super.register();
        if (videoTicket != null) {
            videoTicket.bindingTrickPlaySpeed(this, new ViewBinder<HalfSettingTopNode, Double>() {
                @Override
                public boolean bindView(HalfSettingTopNode halfSettingTopNode, Double aDouble) {
                    // Each speed value is mapped to a drawable by SpeedDrawableUtils, which
                    // replaces the settings icon.
                    settingImage.setImageDrawable(SpeedDrawableUtils.getSpeedDrawable(aDouble));
                    return false;
                }
            });
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (videoTicket != null) {
            // Unbinding with this node as the key stops speed updates to the button.
            videoTicket.unbindingTrickPlaySpeed(this);
        }
    }
}
