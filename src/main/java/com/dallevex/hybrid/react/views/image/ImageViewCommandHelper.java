/*
 * Defines the two animation commands an image view accepts, gives React their name-to-id map, and
 * routes an incoming id to start or stop the view's animation. The single instance is built by the
 * nested holder class on the first instance() call.
 */
package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;

import java.util.Map;

public class ImageViewCommandHelper {
    public interface Commands {
        String CMD_START_ANIMATION = "startAnimation";
        String CMD_STOP_ANIMATION = "stopAnimation";

        /**
         * These ids are both the values in getCommandsMap and the cases in receiveCommand, so
         * changing one side alone breaks the match.
         */
        int CMD_ID_START_ANIMATION = 0;
        int CMD_ID_STOP_ANIMATION = 1;
    }

    public static class Holder {
        public static final ImageViewCommandHelper INSTANCE = new ImageViewCommandHelper();
    }

    public static ImageViewCommandHelper instance() {
        return ImageViewCommandHelper.Holder.INSTANCE;
    }

    private ImageViewCommandHelper() {

    }

    public Map<String, Integer> getCommandsMap() {
        // Builds a new map on each call, mapping "startAnimation" to 0 and "stopAnimation" to 1.
        return MapBuilder.of(
                Commands.CMD_START_ANIMATION, Commands.CMD_ID_START_ANIMATION,
                Commands.CMD_STOP_ANIMATION, Commands.CMD_ID_STOP_ANIMATION
        );
    }

    public void receiveCommand(
            HYRNImageView view,
            int commandId,
            @Nullable ReadableArray args) {
        // A null view is ignored, and an id matching neither case falls through the switch with no
        // effect.
        if (view == null) {
            return;
        }

        switch (commandId) {
            case Commands.CMD_ID_START_ANIMATION:
                view.startAnimation();
                break;
            case Commands.CMD_ID_STOP_ANIMATION:
                view.stopAnimation();
                break;
        }
    }
}
