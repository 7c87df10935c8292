/*
 * Shows the screen dimensions and the preview, picture and video sizes as red text over a
 * container view, only in the test environment. setSizes stores the sizes and refreshes the text.
 * refresh does nothing until setContainer has supplied a container.
 */
package app.core;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;

public class ScreenInfoOverlay {
    public final boolean testEnv;
    public final ScreenInfo screenInfo = new ScreenInfo();
    public ViewGroup container;
    public TextView infoView;

    public ScreenInfoOverlay() {
        // Read once at construction, so a later change of environment does not affect this
        // instance.
        testEnv = ArkValue.isTestEnv();
    }

    public final void refresh() {
        if (testEnv && container != null) {
            TextView textView = getInfoView(container);
            textView.setText(screenInfo.toString());
        }
    }

    private TextView getInfoView(@NonNull ViewGroup container) {
        // The view is created on the first refresh and reused afterwards, even if setContainer
        // later supplies a different container.
        if (infoView == null) {
            infoView = new TextView(container.getContext());
            container.addView(infoView);
            infoView.setTextColor(Color.parseColor("#FF0000"));
        }
        return infoView;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSizes(Size2 previewSize, Size2 pictureSize, Size2 videoSize) {
        screenInfo.previewSize = previewSize;
        screenInfo.pictureSize = pictureSize;
        screenInfo.videoSize = videoSize;

        refresh();
    }

    public class ScreenInfo {
        public Size2 previewSize = new Size2();
        public Size2 pictureSize = new Size2();
        public Size2 videoSize = new Size2();

        @Override
        public String toString() {
            // Divides the long side by the short side, with 1 passed to valueOrDefault as the
            // fallback; for example 2340 by 1080 gives about 2.17.
            double ratio = ArkValue.gLongSide * 1.0 / MathUtils2.valueOrDefault(ArkValue.gShortSide, 1);
            return "Screen size: long=" + ArkValue.gLongSide + ", short=" + ArkValue.gShortSide + ", ratio=" + ratio + "" +
                "\n" +
                "mPreviewSize:" + previewSize + "\n" +
                "mPictureSize:" + pictureSize + "\n" +
                "mVideoSize:" + videoSize;
        }
    }
}
