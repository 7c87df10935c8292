/*
 * Tracks whether the activity in front carries the IFloatingLive annotation, and when it does,
 * mutes or stops the floating player. Once register() adds the lifecycle callbacks to the
 * application context, each onActivityResumed stores the annotation check in liveActive and calls
 * hideFloating when it is true. onVideoStart reuses that stored flag, so a video that starts while
 * such an activity is in front also hides the floating window. unregister removes the same
 * callback object, so register and unregister must be paired on one instance.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.floatingvideo.anno.IFloatingLive;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.dallevex.mtp.logwrapper.KLog;

public class FloatingLivePresenter {
  public boolean liveActive = false;
  /**
   * Only the resume callback does anything, so pausing or stopping an activity leaves liveActive
   * as it was last set.
   */
  public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
      // Any exception from the reflection or the player calls is logged and passed to
      // ArkUtils.crashIfDebug instead of escaping into lifecycle dispatch.
      try {
        Class<?> clazz = activity.getClass();
        IFloatingLive floatingVideo = clazz.getAnnotation(IFloatingLive.class);
        // The flag is overwritten on every resume, so moving to an activity without the annotation
        // sets it back to false.
        setLiveActive(floatingVideo != null);
        if (readLiveActive()) {
          hideFloating();
        }
      } catch (Exception ex) {
        KLog.info("FloatingLiveVideoPresenter", "error: " + ex.getMessage());
        ArkUtils.crashIfDebug(ex.getMessage());
      }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
  };

  private boolean setLiveActive(boolean value) {
    liveActive = value;
    return value;
  }

  /**
   * Does nothing unless the floating player is shown. When it is shown, needKeep decides between
   * muting and stopping, and in both cases the springboard helper is told to leave the channel.
   */
  public final void hideFloating() {
    boolean isShown = FloatPlayerHelper.instance.isShown();
    boolean isKeep = FloatPlayerHelper.instance.needKeep();
    KLog.info("FloatingLiveVideoPresenter", "hideFloating(%b, %b)", isShown, isKeep);
    if (isShown) {
      if (isKeep) {
        FloatPlayerHelper.instance.setMute(true);
      } else {
        FloatPlayerHelper.instance.stop(true);
      }
      ServiceCenter2.getService(ISPringBoardHelper.class).forceLeaveChannel();
    }
  }

  /**
   * 当前resume的Activity是否标注了IFloatingLive
   */
  public boolean isLiveActive() {
    return liveActive;
  }

  /**
   * 注册Activity监测
   */
  public void register() {
    BaseApp.gContext.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  /**
   * 视频开始播放时,若处于直播界面则隐藏浮窗
   */
  public void onVideoStart() {
    KLog.info("FloatingLiveVideoPresenter", "onStartVideo");
    if (isLiveActive()) {
      hideFloating();
    }
  }

  /**
   * 注销Activity监测
   */
  public void unregister() {
    BaseApp.gContext.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  private boolean readLiveActive() {
    return liveActive;
  }
}
