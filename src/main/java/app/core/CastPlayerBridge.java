/*
 * Adapts the BasePlayer calls to a CastPlayer built in the constructor, forwarding each call to it
 * and mostly returning true. The only state it consults is the inherited state value, which play
 * reads to choose between starting and resuming.
 */
package app.core;

import android.content.Context;

import com.hpplay.sdk.source.bean.DramaInfoBean;

public class CastPlayerBridge extends BasePlayer {
   public CastPlayerBridge(Context ctx, MediaSource params) {
      super(ctx);
      this.player = new CastPlayer(ctx, params);
      this.bindListeners();
   }

   @Override
   public boolean openDrama(String params, DramaInfoBean[] count, int index, int type, int player) {
      this.player.onDramaListLoaded(params, count, index, type, player);
      return true;
   }

   @Override
   public boolean play(String params) {
      // State 0 calls start and sets state 3, so the next play call resumes instead. States 1 to 4
      // resume, and any other state returns false without touching the player.
      switch(this.state) {
      case 0:
         this.player.start(params);
         this.state = 3;
         return true;
      case 1:
      case 2:
      case 3:
      case 4:
         this.player.resume(params);
         return true;
      default:
         return false;
      }
   }

   @Override
   public boolean pause(String params) {
      this.player.pause(params);
      return true;
   }

   @Override
   public boolean onPlayEnd(String params) {
      this.player.onPlayEnd(params);
      return true;
   }

   @Override
   public boolean onPlayStart(String params) {
      this.player.onPlayStart(params);
      return true;
   }

   @Override
   public boolean onMediaInfo(String params, String count) {
      this.player.onMediaInfo(params, count);
      return true;
   }

   @Override
   public boolean seekTo(String params, int value) {
      // Only the int position is passed on; the string argument is ignored.
      this.player.seekTo(value);
      return true;
   }

   @Override
   public void stop(String params) {
      this.player.stop(params);
   }

   @Override
   public void stopPlayback(String params) {
      // The string argument is ignored here as well.
      this.player.stopPlayback();
   }

   @Override
   public boolean canPlay(String params) {
      // Hands the URL to onUrlSet and reports true whatever the player does with it.
      this.player.onUrlSet(params);
      return true;
   }

   @Override
   public void onAppPause() {
      this.player.suspendAutoResume();
   }

   @Override
   public void onAppResume() {
      this.player.enableAutoResume();
   }
}
