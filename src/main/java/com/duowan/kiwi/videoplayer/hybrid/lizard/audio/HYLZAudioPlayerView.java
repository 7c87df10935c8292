/*
 * Holds the props that Lizard sets and drives one HYLZAudioPlayerItem from them. setUri and
 * setStatus only store strings; setUpPlayerView later reloads the item when the uri has changed
 * and then applies the status. As the item's delegate, the view forwards completions and errors to
 * the component as onFinish and onFailed events.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.audio;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.manager.LZComponent;

public class HYLZAudioPlayerView extends FrameLayout implements IComponentView<LZComponent<HYLZAudioPlayerView>>, HYLZAudioPlayerItem.HYLZAudioPlayerItemDelegate {
    static public final String TAG = "HYLZAudioPlayerView";

    public LZComponent<HYLZAudioPlayerView> mComponent;
    public HYLZAudioPlayerItem mPlayerItem;

    /**
     * Both start empty rather than null. The item's uri is null before any load, so the first
     * setUpPlayerView loads even an empty mUri.
     */
    public String mUri = "";
    public String mStatus = "";

    public HYLZAudioPlayerView(@NonNull Context context, LZComponent<HYLZAudioPlayerView> component) {
        super(context);
        mComponent = component;
        mPlayerItem = new HYLZAudioPlayerItem(context);
        mPlayerItem.setDelegate(this);
        mPlayerItem.setLooping(true);
    }

    public void dispose() {
        if (mPlayerItem != null) {
            mPlayerItem.release();
        }
    }

    @Override
    public LZComponent<HYLZAudioPlayerView> getComponent() {
        return mComponent;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    public void updateComponent(LZComponent<HYLZAudioPlayerView> component) {
        mComponent = component;
    }

    public void setUpPlayerView() {
        // Must check playerItem.
        if (mPlayerItem == null) {
            mPlayerItem = new HYLZAudioPlayerItem(getContext());
            mPlayerItem.setDelegate(this);
        }

        // Reloads only when the uri has changed, which also resets the saved position. The item
        // records the uri before loading, so a failed load is not retried for the same uri.
        if (!mUri.equals(mPlayerItem.uri)) {
            try {
                mPlayerItem.load(mUri);
            } catch (Exception e) {
                KLog.error(TAG, "Exception",e);
            }
        }

        if (mStatus == null) {
            return;
        }

        // The status is reapplied on every update, and unknown strings match no case. play does
        // nothing while already playing, but resume seeks back to the saved position each time.
        switch (mStatus) {
            case "play":
                mPlayerItem.play();
                break;
            case "resume":
                mPlayerItem.resume();
                break;
            case "pause":
                mPlayerItem.pause();
                break;
            case "stop":
                mPlayerItem.stop();
                break;
        }
    }

    public void setUri(String mUri) {
        this.mUri = mUri;
    }

    //HYLZAudioPlayerItemDelegate
    @Override
    public void onFailed() {
        if (mComponent != null) {
            mComponent.performActionWithEvent("onFailed");
        }
    }

    @Override
    public void onFinish() {
        if (mComponent != null) {
            mComponent.performActionWithEvent("onFinish");
        }
    }
}
