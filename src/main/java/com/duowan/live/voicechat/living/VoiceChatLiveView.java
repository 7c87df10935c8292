/*
 * Hosts the voice chat live room's full-screen background: the constructor inflates the layout and
 * caches the background ImageView, and setBackgroundImage swaps its drawable. The other lifecycle
 * and touch callbacks do nothing here.
 */
package com.duowan.live.voicechat.living;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.core.ViewInflater;
import com.duowan.auk.util.L;
import com.duowan.liveroom.BaseMediaLiveView;
import com.duowan.liveroom.IMediaLiveView;

public class VoiceChatLiveView extends BaseMediaLiveView implements IMediaLiveView {
    public final static String TAG = "VoiceChatLiveView";
    public ImageView mIvBackground;//背景
    public VoiceChatLiveView(Context context) {
        super(context);
        // The layout is inflated in the constructor, so mIvBackground is ready before any
        // setBackgroundImage call.
        initLayout();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void dealTouchEvent(MotionEvent event) {

    }

    @Override
    public void onChannelTypeUpdate() {

    }

    @Override
    public String getViewTag() {
        return TAG;
    }

    public final void initLayout() {
        L.info(TAG, "init()");
        ViewInflater.inflate(getContext(), 2131494447, this, true);
        mIvBackground = (ImageView)findViewById(R.id.bg_first_navi);
    }

    @Override
    public void setBackgroundImage(Drawable backgroundImage) {
        // Logs and skips when the layout lacks the background view, leaving the room without a
        // background.
        if(null == mIvBackground){
            L.error(TAG, "setBackgroundImage, mIvBackground == null");
            return;
        }
        mIvBackground.setImageDrawable(backgroundImage);
    }
}
