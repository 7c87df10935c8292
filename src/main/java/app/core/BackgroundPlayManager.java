/*
 * Tracks the video player last handed over when its view paused, and decides whether it keeps
 * playing in the background with a notification or is paused and later resumed. onViewPause
 * records a PlayState for the player in playerStates and makes it currentPlayer. onViewResume or
 * onBackgroundResume later removes that entry and clears currentPlayer. The notification listener
 * reads currentPlayer at call time rather than holding a player of its own. An app-wide activity
 * lifecycle callback, registered in the constructor, removes the notification when an activity
 * resumes or the app returns to the foreground.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.manager.ActivityLifecycleCallbacks;
import com.duowan.kiwi.background.api.IBackgroundPlayListener;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

import java.util.HashMap;

public class BackgroundPlayManager{
    /**
     * Created eagerly when the class loads. Its constructor registers the lifecycle callbacks, so
     * any further instance made with the public constructor registers another set.
     */
    public static final BackgroundPlayManager INSTANCE = new BackgroundPlayManager();
    /**
     * Player last passed to onViewPause, or null. The current-player helpers treat null as idle
     * and not playing.
     */
    public IVideoPlayer currentPlayer;
    /**
     * Looked up through the player's equals and hashCode. An entry lives from onViewPause until
     * onViewResume or onBackgroundResume for the same player.
     */
    public HashMap<IVideoPlayer,PlayState> playerStates = new HashMap<>();
    public BackgroundPlayManager(){
        BaseApp.gContext.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Started activities minus stopped ones. Example: A starts (0 to 1, foreground), B
            // starts (2), A stops (1), B stops (0, background).
            public int activeCount = 0;
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                super.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {
                super.onActivityDestroyed(activity);}

            @Override
            public void onActivityPaused(Activity activity)
            {
                super.onActivityPaused(activity);}

            @Override
            public void onActivityResumed(Activity activity)
            {
                super.onActivityResumed(activity);
                // Runs on every resume, so the notification is also removed when moving between
                // activities while the app stays in the foreground.
                dismissNotification();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {
                super.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityStarted(Activity activity)
            {
                super.onActivityStarted(activity);
                // Only the first started activity reports the foreground change.
                if (activeCount == 0)
                {
                    KLog.info("VideoBackgroundPlayManager", ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle in front");
                    onAppForegroundChanged(true);
                }
                activeCount++;
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                super.onActivityStopped(activity);
                // Decrements before comparing, so reaching zero means no activity is started.
                // onAppForegroundChanged does nothing for false, so going to the background only
                // logs.
                if (--activeCount == 0)
                {
                    KLog.info("VideoBackgroundPlayManager", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle end");
                    onAppForegroundChanged(false);
                }
            }
        });
    }


    /**
     * Per-player marker kept in playerStates. status starts at 0. onViewPause sets it to 1 when
     * the player does not report isPause() after the pause call. onViewResume treats 1 as the cue
     * to call play().
     */
    public static class PlayState {
        public int status ;
        public PlayState(IVideoPlayer player) {

        }

        public void changeStatus(int state){
            status = state;
        }

        public int getChangeStatus(){
            return status;
        }
    }


    /**
     * Only the foreground case acts.
     */
    public void onAppForegroundChanged(boolean isFore){
        if(isFore){
            dismissNotification();
        }
    }

    public boolean isBackgroundPlayAudio2(){
        return ServiceCenter2.getService(ISPringBoardHelper.class).isBackgroundPlayAudio();
    }

    public boolean isCurrentPlayerActive(){
        if(currentPlayer == null){
            return false;
        }
        // Active means the current player is in background-play mode. dismissNotification relies
        // on this, so the notification is removed only while currentPlayer is set and flagged.
        return currentPlayer.isBackgroundPlay();
    }

    public boolean isCurrentPlayerIdle() {
        // No player counts as idle, the same as a completed one.
        return currentPlayer == null ? true: currentPlayer.isCompleted();
    }

    public boolean isCurrentPlayerPlaying(){
        return currentPlayer == null?false: currentPlayer.isPlaying();
    }

    /**
     * Dismisses the notification before dropping the reference, because dismissNotification checks
     * currentPlayer and would skip when it is null.
     */
    public void releaseCurrentPlayer(){
        dismissNotification();
        currentPlayer = null;
    }

    public void pauseCurrentPlayer(){
        // Passes true. The notification listener's pause and stop paths pass false instead.
        pauseCurrentPlayer(true);
    }

    public void pauseCurrentPlayer(boolean setPauseState){
        if(currentPlayer != null){
            currentPlayer.pause(setPauseState);
        }
    }

    public void dismissNotification(){
        if(isCurrentPlayerActive()){
            ServiceCenter2.getService(IBackgroundPlayModule.class).removeNotification();
        }
    }

    public void resumeCurrentPlayer(){
        if(currentPlayer != null){
            currentPlayer.play();
        }
    }

    public void updateNotificationFor(IVideoPlayer player, boolean show){
        // Reference comparison: only the exact current player may change the notification, and
        // calls for any other player are ignored.
        if(player != null && player == currentPlayer) {
            updateNotificationState(show);
        }
    }


    public final void updateNotificationState(boolean show){
        ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(show);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void onBackgroundResume(IVideoPlayer player){

        if(player == null){
            return;
        }
        // Background play is switched off even when the player has no recorded state.
        player.changeBackgroundPlay(false);
        PlayState state = MapUtils.get(playerStates,player,null);
        // Without a recorded state, currentPlayer is left as it is. Unlike onViewResume, no
        // notification is removed on any path.
        if(state == null){
            return;
        }
        MapUtils.remove(playerStates,player);
        currentPlayer = null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean onViewPause(IVideoPlayer player, Model.VideoShowItem videoShowItem){

        if(player == null){
            return false;
        }
        // Reuses an existing state, keeping any status 1 from an earlier pause, or creates a new
        // one. If containsKey throws, MapUtils returns false and a fresh state is used.
        PlayState state = MapUtils.containsKey(playerStates,player,false)?MapUtils.get(playerStates,player,new PlayState(player)):new PlayState(player);

        if(!MapUtils.containsKey(playerStates,player,false)){
            MapUtils.put(playerStates,player,state);
        }
        // Set before the playing check, so a player that was already paused still becomes current
        // and is tracked.
        currentPlayer =  player;
        // True only when this call paused the player because background audio is off.
        boolean pausedByMe = false;
        // Buffering counts as playing here.
        if(player.isPlaying() || player.isBuffering()){
            // With background audio off, the player is paused and remembered for resume. With it
            // on, background play is enabled and a notification lets the user control playback.
            if(!isBackgroundPlayAudio2()){
                pauseCurrentPlayer();
                if(!player.isPause()){
                    state.changeStatus(1);
                }
                pausedByMe = true;
            }else{
                player.changeBackgroundPlay(true);
                // Without a videoShowItem, no listener or notification is set up, though background play
                // stays enabled.
                if(videoShowItem != null){
                    // The callbacks read currentPlayer when invoked. Once it has been cleared,
                    // isPaused returns true, and onPause, onPlay and onStop do nothing.
                    ServiceCenter2.getService(IBackgroundPlayModule.class).setListener(new IBackgroundPlayListener() {
                        @Override
                        public boolean isPaused() {
                            // Idle (null or completed) counts as paused; otherwise paused means
                            // not playing.
                            return isCurrentPlayerIdle()?true: !isCurrentPlayerPlaying();
                        }

                        @Override
                        public void onPause() {
                            if(isCurrentPlayerPlaying()){
                                pauseCurrentPlayer(false);
                            }
                        }

                        @Override
                        public boolean isLive() {
                            return false;
                        }

                        @Override
                        public void onPlay() {
                            // A completed player is not restarted from the notification.
                            if(isCurrentPlayerIdle()){
                                return;
                            }else{
                                if(!isCurrentPlayerPlaying()){
                                    resumeCurrentPlayer();
                                }
                            }
                        }

                        @Override
                        public void return2App() {

                        }

                        @Override
                        public void onStop() {
                            pauseCurrentPlayer(false);
                        }
                    });
                    ServiceCenter2.getService(IBackgroundPlayModule.class).showNotification(videoShowItem.nick_name,videoShowItem.video_title,videoShowItem.cover);
                }
            }
        }
        return pausedByMe;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean onViewResume(IVideoPlayer player){
        if(player == null){
            return false;
        }
        // Runs before the background flag is cleared and before currentPlayer is nulled, because
        // dismissNotification reads both.
        dismissNotification();
        player.changeBackgroundPlay(false);
        PlayState state = MapUtils.get(playerStates,player,null);
        if(state == null){
            return false;
        }
        boolean changePlayState = false;
        // Resumes only a player this manager marked with status 1, and only while background audio
        // is still off. Example: status 1 with the setting off calls play() and returns true. If
        // the setting was turned on in between, nothing plays and false is returned.
        if(state.getChangeStatus() == 1 && !isBackgroundPlayAudio2() ){
            player.play();
            changePlayState = true;
        }
        MapUtils.remove(playerStates,player);
        // Cleared whenever a state existed, even if another player had become current meanwhile.
        currentPlayer = null;
        return changePlayState;
    }
}
