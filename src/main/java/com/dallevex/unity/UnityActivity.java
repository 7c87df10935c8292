/*
 * Runs the Unity player and drives it from bus events delivered on the main thread. A
 * RenderSurface event moves the player onto a new surface and keeps that surface in
 * mRenderSurface; later resume events check it before resuming. Pause, quit and prepare events
 * pause the player, flush logs and finish, or change the scene using the launching intent. Key,
 * touch and soft-input holder events are unwrapped and fed to the player, so input can arrive from
 * other senders as well as from this window.
 */
package com.dallevex.unity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.unity.plugin.ScenePlugin;
import com.dallevex.unity.utils.UnityLogWriter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.KeyEventHolder;
import app.core.MotionEventHolder;
import app.core.PauseEvent;
import app.core.PrepareEvent;
import app.core.UnityResumeEvent;
import app.core.RenderSurface;
import app.core.UnityQuitLogger;
import app.core.UnityEnvHolder;
import app.core.IntPoint;
import app.core.SoftInputStrHolder;

public class UnityActivity extends UnityPlayerActivity {

  /**
   * Last valid surface accepted by OnSurfaceChanged; resume ignores resume events while it is null
   * or no longer valid.
   */
  public Surface mRenderSurface;

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void OnSurfaceChanged(RenderSurface surface) {
    // A null event, a null surface and a released surface are all rejected before the player is
    // touched.
    if (null == surface || null == surface.surface || !surface.surface.isValid()) {
      UnityLogWriter.logError("UnityInfo", "surface is invalid!");
      return;
    }

    if (mUnityPlayer != null) {
      // Clear the player's views and point display 0 at the new surface before resuming, so
      // rendering goes to the surface just received.
      mUnityPlayer.removeAllViews();
      mUnityPlayer.displayChanged(0, surface.surface);
    }

    mRenderSurface = surface.surface;

    mUnityPlayer.resume();
    mUnityPlayer.windowFocusChanged(true);
    UnityLogWriter.logInfo("UnityInfo", "OnSurfaceChanged ： " + surface.surface.hashCode());
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void resume(UnityResumeEvent stub) {
    boolean isInvalid = mRenderSurface == null || !mRenderSurface.isValid();
    UnityLogWriter.logInfo("UnityInfo", "resume from main process : " + isInvalid);
    if (isInvalid) return;

    mUnityPlayer.resume();
    mUnityPlayer.windowFocusChanged(true);
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void pause(PauseEvent stub) {
    mUnityPlayer.pause();
    UnityLogWriter.logInfo("UnityInfo", "pause from main process");
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onQuit(UnityQuitLogger unityQuitLogger) {
    // KLog output is written to disk before finish() tears the activity down.
    KLog.flushToDisk();
    UnityLogWriter.logInfo("UnityInfo", "quit unity");
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onPrepare(PrepareEvent prepareLogger) {
    // The scene to load comes from the intent that launched this activity.
    ScenePlugin.instance.changeScene(getIntent());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Register for the @Subscribe handlers; the matching unregister in onDestroy runs before
    // super.onDestroy.
    ArkUtils.register(this);
    UnityEnvHolder.instance.initialize();
  }

  @Override
  public void onDestroy() {
    ArkUtils.unregister(this);
    super.onDestroy();
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (mUnityPlayer != null) {
      mUnityPlayer.injectEvent(event);
    }
    // Every key event is reported as handled, so none reaches default activity handling, even when
    // there is no player.
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onDispatchKeyEvent(KeyEventHolder event) {
    if (null != event && null != event.event) {
      // Holder key events take the same path as keys from this window.
      dispatchKeyEvent(event.event);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (mUnityPlayer != null) {
      mUnityPlayer.dispatchTouchEvent(event);
    }

    // Touches go to the player first and are then also passed to the normal view hierarchy.
    return super.dispatchTouchEvent(event);
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onReportSoftInputStr(SoftInputStrHolder softInputStrHolder) {
    if (mUnityPlayer != null) {
      mUnityPlayer.softInputStrChanged(softInputStrHolder.text, softInputStrHolder.position, softInputStrHolder.flag);
    }
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onReportSoftInputSelection(IntPoint point) {
    if (mUnityPlayer != null) {
      mUnityPlayer.softInputSelectionChanged(point.first, point.second);
    }
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onDispatchTouchEvent(MotionEventHolder event) {
    if (null != event && null != event.event) {
      dispatchTouchEvent(event.event);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Logs with a new Throwable so the stack of whoever called finish appears in the log.
    Log.e("UnityInfo", "finish...", new Throwable(""));
  }
}
