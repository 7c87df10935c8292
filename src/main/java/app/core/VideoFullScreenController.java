/*
 * Passes screen-style change events on to the video player. The node registers on the event bus
 * once its view is created and unregisters when the activity is destroyed. Between those two
 * calls, each VideoModeChangeEvent hands its screenStyle to the inherited mIVideoPlayer, if that
 * field is set. PostThread runs the handler on whichever thread posted the event.
 */
package app.core;

import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.event.IVideoEvent;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.jetbrains.annotations.NotNull;

public class VideoFullScreenController extends BasePlayerNode {

    public static final String TAG = VideoFullScreenController.class.getSimpleName();

    @Override
    public void onViewCreated(@NotNull View containerView) {
        super.onViewCreated(containerView);
        ArkUtils.register(this);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onRequestFullScreen(IVideoEvent.VideoModeChangeEvent event) {
        int screenStyle = event.screenStyle;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "screenStyle: " + screenStyle);
        }
        // Copied to a local so the null check and the call use the same reference, even if the
        // field changes between them.
        IVideoPlayer videoPlayer = mIVideoPlayer;
        if (videoPlayer != null) {
            videoPlayer.updateVideoDisplayScreenStyle(screenStyle);
        }
    }
}
