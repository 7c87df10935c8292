package com.dallevex.hyrender;

import android.graphics.Bitmap;
import android.view.Surface;
import java.util.List;
import app.core.EnhanceStats;
import java.util.Map;

public class HYRDefine {

    public interface OnVideoSizeListener {
        /**
         * Reports the decoded video dimensions in pixels after they change.
         */
        void onVideoSizeChanged(final int width, final int height);
    }

    public interface OnScreenshotListener {
        /**
         * Gets the captured frame as a Bitmap when a screenshot request completes.
         */
        void onScreenshot(Bitmap bitmap);
    }

    /**
     * The numeric codes, not the ordinals, identify an error. H.264-style errors are 0-5, HEVC errors
     * are 100-105, and a generic codec exception is 1000.
     */
    public enum LivePlayerError {
        HARD_DECODE_ERROR(0),
        HARD_DECODE_CLOSE(1),
        HARD_DECODE_RELEASE(2),
        HARD_DECODE_NOSUPPORT(3),
        SOFT_DECODE_NOSUPPORT(4),
        SOFT_DECODE_ERROR(5),
        HARD_HEVC_DECODE_ERROR(100),
        HARD_HEVC_DECODE_BEFORE_ERROR(101),
        HARD_HEVC_DECODE_AFTER_ERROR(102),
        HARD_HEVC_DECODE_NOSUPPORT(103),
        SOFT_HEVC_DECODE_NOSUPPORT(104),
        SOFT_HEVC_DECODE_ERROR(105),
        CODEC_EXCEPTION(1000);


        /**
         * Keep these values stable so codes stay comparable wherever they are compared.
         */
        public final int value;

        LivePlayerError(int v) {
            this.value = v;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Each style is a bit mask: 1 or 8 picks the projection, threed (2) adds stereo and topbottom (4)
     * sets the stereo layout. For example panoramic180_3d_topbottom is 8|2|4 = 14.
     */
    public enum  VRStyle {
            panoramic360(1),
            /**
             * Left/right 3D has no topbottom bit, so 1|2 = 3 here and 8|2 = 10 for the 180 variant.
             */
            panoramic360_3d_leftright(panoramic360.getValue() | VRStyle.threed),
            panoramic360_3d_topbottom(panoramic360.getValue() | VRStyle.threed | VRStyle.topbottom),
            panoramic180(8),
            panoramic180_3d_leftright(panoramic180.getValue() | VRStyle.threed),
            panoramic180_3d_topbottom(panoramic180.getValue() | VRStyle.threed | VRStyle.topbottom);

            /**
             * These flag constants are read while the enum constants above are built. That works only
             * because they are compile-time constants, so they must stay static final ints with
             * literal values.
             */
            public static final int threed = 2;
            public static final int topbottom = 4;

            public final int value;

            VRStyle(int v) {
                this.value = v;
            }

            public int getValue() {
                return value;
            }
        }

    /**
     * Hands out the offscreen surfaces that the renderer creates, one callback per output mode.
     */
    public interface OnOffscreenSurfaceListener {

        void onOffscreenSurfaceCreated(final Surface surface);

        void onDupModeOffSurfaceCreated(final Surface surface);

        /**
         * Multi mode passes every created surface together in a single list.
         */
        void onMultiModeOffSurfaceCreated(final List<Surface> surfaceList);

    }

    public interface OnVideoEnhanceListener {

        void onVideoEnhanceError(final int error);

        void onVideoEnhanceSupport(final boolean isEnhance);

        /**
         * The stats describe enhancement for the current frame. oriFmt marks whether the original
         * format is in use.
         */
        void onVideoEnhanceUpdate(final boolean oriFmt, final EnhanceStats stats);
    }

    public interface OnRenderListener {
        void onRenderStart();

        void onRenderStop();

        void onRenderDestroy();

        /**
         * The texture id refers to the frame just rendered, with its pts in milliseconds, size and
         * rotation.
         */
        void onRenderingInfo(final long ptsMS, final int width, final int height, final int rotation, final int TextureId);

        /**
         * Statistics are split into string-valued and numeric entries.
         */
        void onRenderStatistic(final Map<String, String> infos, final Map<String, Long> infos1);

    }

    public interface OnVideoRenderedPtsListener {
        /**
         * Gives both the rendered pts and the stream's original pts, in milliseconds.
         */
        void onVideoRenderedPtsChanged(final long ptsMS, final long origin_ptsMS);
    }

    public interface OnDoFrameListener {
        /**
         * renderPtsMs is the presentation time in milliseconds of the frame about to be drawn.
         */
        void onDoFrameReady(final long renderPtsMs);
    }
}
