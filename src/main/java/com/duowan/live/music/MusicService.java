/*
 * Opens the music-related panels: the music list, the volume panel, audio control and mic remix
 * settings. Each shows a fragment obtained from that fragment's own getInstance on the given
 * FragmentManager. The music list and the volume-after-check paths first look for an
 * IDynamicResInterceptor in ServiceCenter. When one is registered, the panel appears only if its
 * goToMusic callback reports true; otherwise the panel is shown at once.
 */
package com.duowan.live.music;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.UserId;
import com.duowan.auk.util.L;
import com.duowan.live.music.fragment.MusicListFragment;
import com.duowan.live.music.fragment.VolumeFragment;
import com.duowan.live.music.fragment.audiocontrol.AudioControlFragment;
import com.duowan.live.music.fragment.micremix.MicRemixSetFragment;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;

import app.core.ServiceCenter;

public final class MusicService {

    /**
     * Passes isFromVolumePanel straight through as the isFromMusicPanel argument of
     * showVolumeFragment.
     */
    public static void showVolume(Context context, final FragmentManager fm, boolean isFromVolumePanel) {
        showVolumeFragment(context, fm, isFromVolumePanel);
    }

    /**
     * The callback is attached before show so the fragment has it from the moment it is displayed.
     */
    public static void showAudioControl(final FragmentManager fm, BaseMusicManager.AudioChangeCallBack callBack) {
        AudioControlFragment audioControlFragment = AudioControlFragment.getInstance(fm);
        audioControlFragment.setAudioChangeCallBack(callBack);
        audioControlFragment.show(fm);
    }


    /**
     * The instance comes from the Kotlin companion object's getInstance.
     */
    public static void showMicRemixSet(final FragmentManager fm) {
        MicRemixSetFragment micRemixSetFragment = MicRemixSetFragment.Companion.getInstance(fm);
        micRemixSetFragment.show(fm);
    }

    /**
     * 有拦截器时先经拦截器确认，再展示音乐列表
     */
    public static void showMusicList(final Context context, final FragmentManager fm, final UserId presenterUid) {
        // A missing interceptor service is not an error: the else branch opens the list without
        // any check.
        IDynamicResInterceptor interceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (interceptor != null) {
            interceptor.goToMusic(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean isEnable) {
                    if (isEnable) {
                        MusicListFragment musicListFragment = MusicListFragment.getInstance(fm, presenterUid);
                        // The isShow guard stops a second show call when the list is already on
                        // screen.
                        if (!musicListFragment.isShow()) {
                            musicListFragment.show(fm);
                        }
                    } else {
                        L.error("showMusicListFragment failed");
                    }
                }
            }, context);
        } else {
            MusicListFragment musicListFragment = MusicListFragment.getInstance(fm, presenterUid);
            if (!musicListFragment.isShow()) {
                musicListFragment.show(fm);
            }
        }
    }

    /**
     * Any exception from getting or showing the fragment is logged by message and swallowed, so
     * callers never see a failure.
     */
    public static void showVolumeFragment(Context context, FragmentManager fm, boolean isFromMusicPanel) {
        try {
            VolumeFragment volumeFragment = VolumeFragment.getInstance(fm);
            volumeFragment.setFromMusicPanel(isFromMusicPanel);
            volumeFragment.show(fm);
        } catch (Exception e) {
            L.error(e.getMessage());
        }

    }

    /**
     * Same gate as showMusicList, but on approval it goes through showVolume, which ends in
     * showVolumeFragment.
     */
    public static void showVolumeAfterCheck(final Context context, final FragmentManager fm, final boolean isFromMusicPanel) {
        IDynamicResInterceptor interceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (interceptor != null) {
            interceptor.goToMusic(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean isEnable) {
                    if (isEnable) {
                        showVolume(context, fm, isFromMusicPanel);
                    } else {
                        L.error("showVolumeFragment failed");
                    }
                }
            }, context);
        } else {
            showVolumeFragment(context, fm, isFromMusicPanel);
        }
    }

}
