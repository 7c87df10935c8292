/*
 * Picks the bitmap shown while picture-in-picture is paused and leaves drawing to the parent
 * class. The order is: an explicitly set bitmap, then the cached capture, then a copy of the live
 * screenshot fetched through the image loader, then the parent's fixed drawable. With
 * isDefaultBlack set, the last two steps are skipped. A missing capture then yields null, so the
 * parent paints plain black and reports that no frame is showing.
 */
package com.duowan.kiwi.floatingvideo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import app.core.BitmapUtils2;
import app.core.CaptureCache;
import app.core.ImageConfigConstants;
import app.core.ServiceCenter2;

/**
 * 画中画暂停的页面
 */
public class PauseFrameView extends GLOnlyVoiceBgView {

    @Nullable
    public Bitmap bitmapHasBeenSet;
    public boolean isDefaultBlack;

    public PauseFrameView(Context context) {
        super(context);
    }

    public PauseFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PauseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Bitmap getBitmap() {
        // An explicit bitmap wins over every other source; passing null to setBitmap restores the
        // fallback chain.
        if (bitmapHasBeenSet != null) {
            return bitmapHasBeenSet;
        }
        Bitmap bitmap = CaptureCache.loadReportPic(1);
        if (null == bitmap && !isDefaultBlack) {
            bitmap = BitmapUtils2.copyBitmap(ImageLoader.getInstance().loadImageForMemoryCacheFetchFromNetInBGThread(
                    BaseApp.gContext,
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenShot(),
                    "",
                    ImageConfigConstants.DisplayConfigs.cropTopConfig));
        }
        // The fixed drawable is used only when the screenshot load also produced nothing and
        // default black is off.
        return (null == bitmap && !isDefaultBlack) ? super.getBitmap() : bitmap;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        bitmapHasBeenSet = bitmap;
    }

    public void setDefaultBlack(boolean isDefault){
        this.isDefaultBlack = isDefault;
    }
}
