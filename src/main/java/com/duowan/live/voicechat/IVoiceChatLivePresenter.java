package com.duowan.live.voicechat;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dallevex.live.liveroom.baselive.IBaseLivingPresenter;
import com.dallevex.voicechat.media.MediaManager;

/**
 * What the voice chat living page asks of its presenter besides the base living presenter: the
 * meeting restart answer, the pushed picture and preview surface, the unread mark and the seat
 * listener.
 */
public interface IVoiceChatLivePresenter extends IBaseLivingPresenter {

    void onRestartMeetingConfirm(boolean needRestart);

    void changeRate(SurfaceView view, boolean isAuto);

    void changeLiveShowBitmap(Bitmap changeBitmap);

    void updateUnreadMsg(boolean hasUnreadMsg);

    MediaManager getMediaManager();

    void surfaceCreated(SurfaceHolder holder);

    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void surfaceDestroyed(SurfaceHolder holder);

    void setVoiceSeatChangeListener(IVoiceSeatChange l);
}
