/*
 * Shows the current video's title in a title bar row. The view and the ticket for this context are
 * looked up in onViewCreated; register then binds to the ticket's video info, and unRegister
 * unbinds with the same key.
 */
package com.duowan.kiwi.videocontroller;

import android.view.View;
import android.widget.TextView;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;

import app.core.ServiceCenter2;
import app.core.TitleBarNode;

public class TitleTopNode extends TitleBarNode {

    public TextView titleView;
    public IHYVideoTicket videoTicket;

    @Override
    public int getLayoutId() {
        return R.layout.setting_app_setttings_item_view;
    }

    @Override
    public void onViewCreated(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.settings_item_title);
        // The ticket may be null, in which case register and unRegister skip binding.
        videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    @Override
    public void register() {
        super.register();
        if (videoTicket != null) {
            videoTicket.bindingVideoInfo(this, new ViewBinder<TitleTopNode, Model.VideoShowItem>() {

                @Override
                public boolean bindView(TitleTopNode titleTopNode, Model.VideoShowItem item) {
                    // A null item leaves the previous title text in place.
                    if (item != null) {
                        titleView.setText(item.video_title);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (videoTicket != null) {
            videoTicket.unbindingVideoInfo(this);
        }
    }
}
