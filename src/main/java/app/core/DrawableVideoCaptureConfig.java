/*
 * Builds a video capture configuration from a context, frame size, orientation and two drawers,
 * and also assigns both drawers to the inherited fields once the superclass constructor has run.
 */
package app.core;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;

public class DrawableVideoCaptureConfig extends IVideoCapture.VideoCaptureConfig {
    public DrawableVideoCaptureConfig(Context context, int width, int height, int orientation, ProgramDrawer drawExt, ProgramDrawer draw2d) {
        super(context, width, height, orientation, drawExt, draw2d);
        this.drawExt = drawExt;
        this.draw2d = draw2d;
    }
}
