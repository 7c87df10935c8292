/*
 * Base for playback controllers that keeps the Android context, the media source and one reference
 * per listener type. Every lifecycle and event hook has an empty body, so a subclass overrides
 * only the ones it needs and must supply stopPlayback. The autoResume flag starts true and is
 * flipped only by the suspend and enable methods; nothing in this class reads it.
 */
package app.core;

import android.content.Context;

import com.hpplay.sdk.source.bean.DramaInfoBean;

public abstract class BasePlayerController implements PlaybackController {
   public boolean autoResume = true;
   public Context context;
   public MediaSource player;
   public ResultCallback infoListener;
   public StatusCallback completeListener;
   public ChangeListener bufferListener;
   public SeekListener seekListener;
   public ErrorListener errorListener;
   public ResultListener2 playListener;
   public ResultCallback2 sessionListener;

   public BasePlayerController(Context context, MediaSource player) {
      this.context = context;
      this.player = player;
   }

   public void suspendAutoResume() {
      this.autoResume = false;
   }

   public void enableAutoResume() {
      this.autoResume = true;
   }

   public abstract void stopPlayback();

   /**
    * Each setter only stores the listener in a public field, replacing any earlier one; passing
    * null clears it.
    */
   public void setInfoListener(ResultCallback listener) {
      this.infoListener = listener;
   }

   public void setCompleteListener(StatusCallback listener) {
      this.completeListener = listener;
   }

   public void setBufferListener(ChangeListener listener) {
      this.bufferListener = listener;
   }

   public void setPlayListener(ResultListener2 listener) {
      this.playListener = listener;
   }

   public void setSeekListener(SeekListener listener) {
      this.seekListener = listener;
   }

   public void setErrorListener(ErrorListener listener) {
      this.errorListener = listener;
   }

   public void setSessionListener(ResultCallback2 listener) {
      this.sessionListener = listener;
   }

   /**
    * Empty by default; this and the hooks below are for subclasses to override.
    */
   public void onPrepare() {
   }

   public void onReset() {
   }

   public void onRelease() {
   }

   /**
    * Inside this method the int parameter named player hides the player field, so this.player is
    * needed to reach the media source.
    */
   public void onDramaListLoaded(String params, DramaInfoBean[] count, int index, int type, int player) {
   }

   public void onUrlSet(String params) {
   }

   public void onVolumeChanged(int params) {
   }

   public void onBufferingChanged(boolean params) {
   }

   public void onMediaInfo(String params, String count) {
   }

   public void onPlayStart(String params) {
   }

   public void onPlayEnd(String params) {
   }
}
