package com.duowan.liveroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Base of the media view a live room hosts under its fragments; each live type fills in its own
 * layout, touch handling and background.
 */
public abstract class BaseMediaLiveView extends FrameLayout {

    public BaseMediaLiveView(Context context) {
        super(context);
    }

    public abstract void onCreate();

    public abstract void dealTouchEvent(MotionEvent event);

    public abstract void onChannelTypeUpdate();

    public abstract String getViewTag();

    public abstract void setBackgroundImage(Drawable backgroundImage);
}
