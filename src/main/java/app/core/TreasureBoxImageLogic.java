/*
 * Shows a treasure box icon that switches between a normal and a pressed image. updateImage looks
 * up the UI config for the box type and clears cached bitmaps when the type changes; updateIcons
 * then starts two asynchronous loads. Each completed load stores its bitmap, and once both are
 * present a StateListDrawable is built and set on the ImageView. A missing config, empty URLs or a
 * failed load show a fallback resource instead. onShow and onHide do nothing.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.treasuremapv2.api.TreasureBoxUI;
import com.duowan.kiwi.treasuremapv2.impl.module.TreasureBoxUIManager;
import com.dallevex.mtp.utils.FP;

public class TreasureBoxImageLogic {
    private static final String TAG = "ChannelTreasureImageLogic";
    /**
     * -1 means no type yet. updateImage rejects negative types, so the first valid type always
     * counts as a change.
     */
    public int currentBoxType = -1;
    public ImageView imageView;
    public Bitmap normalBitmap;
    public Bitmap pressBitmap;

    public TreasureBoxImageLogic(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Wraps both cached bitmaps with the view's resources; the only caller checks that both are
     * non-null first.
     */
    public final void buildStateDrawable() {
        BitmapDrawable normalDrawable = new BitmapDrawable(this.imageView.getResources(), this.normalBitmap);
        BitmapDrawable pressDrawable = new BitmapDrawable(this.imageView.getResources(), this.pressBitmap);
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable takes the first matching state, so pressed is added before enabled to
        // let a pressed view show the pressed image.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        this.imageView.setImageDrawable(drawable);
        KLog.info(TAG, "=========buildStateListDrawable finished==========");
    }

    /**
     * Runs after each completed load and builds the drawable only while both bitmaps are set; the
     * url is only logged.
     */
    public final void checkOtherwiseStatus(String url) {
        KLog.error(TAG, "checkOtherwiseStatus->url:%s", new Object[]{url});
        if (this.normalBitmap != null && this.pressBitmap != null) {
            buildStateDrawable();
        }
    }

    public final void updateIcons(TreasureBoxUI treasureBoxUICfg, int type) {
        // A null config is treated like empty URLs and leads to the fallback image.
        String normalUrl = treasureBoxUICfg == null ? "" : treasureBoxUICfg.getNormalIcon();
        String pressUrl = treasureBoxUICfg == null ? "" : treasureBoxUICfg.getPressIcon();
        if (FP.empty(normalUrl) || FP.empty(pressUrl)) {
            KLog.error(TAG, "normalUrl or pressUrl is empty");
            showFallbackImage();
            return;
        }
        // Through updateImage the type was already recorded, so this clear takes effect only for
        // other callers.
        if (type != this.currentBoxType) {
            this.normalBitmap = null;
            this.pressBitmap = null;
        }
        // The two loads may finish in either order; each completion calls checkOtherwiseStatus.
        loadNormalImage(normalUrl);
        loadPressImage(pressUrl);
    }

    public final void loadPressImage(final String url) {
        ImageLoader.getInstance().loaderImage(this.imageView, url, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                TreasureBoxImageLogic.this.pressBitmap = bitmap;
                TreasureBoxImageLogic.this.checkOtherwiseStatus(url);
            }

            @Override
            public void onLoadingFail(String reason) {
                TreasureBoxImageLogic.this.normalBitmap = null;
                // A failed press load clears the normal bitmap and puts the fallback image on the
                // view.
                TreasureBoxImageLogic.this.showFallbackImage();
                KLog.error(TreasureBoxImageLogic.TAG, "downLoadPressImage fail:%s", url);
            }
        });
    }

    public final void loadNormalImage(final String url) {
        ImageLoader.getInstance().loaderImage(this.imageView, url, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                TreasureBoxImageLogic.this.normalBitmap = bitmap;
                TreasureBoxImageLogic.this.checkOtherwiseStatus(url);
            }

            @Override
            public void onLoadingFail(String reason) {
                TreasureBoxImageLogic.this.pressBitmap = null;
                // A failed normal load clears the press bitmap and puts the fallback image on the
                // view.
                TreasureBoxImageLogic.this.showFallbackImage();
                KLog.error(TreasureBoxImageLogic.TAG, "downloadNormalImage fail:%s", url);
            }
        });
    }

    public void showFallbackImage() {
        this.imageView.setImageResource(2131231924);
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * A null config or a negative box type leaves the view unchanged.
     */
    public void updateImage(TreasureBoxUI treasureBoxUICfg) {
        if (treasureBoxUICfg == null || treasureBoxUICfg.getBoxType() < 0) {
            KLog.error(TAG, "[updateImage] return cause treasure box type invalid");
            return;
        }
        int type = treasureBoxUICfg.getBoxType();
        // A new box type drops the old bitmaps here, before the type is recorded, so that an old
        // and a new image are never paired.
        if (type != this.currentBoxType) {
            this.normalBitmap = null;
            this.pressBitmap = null;
        }
        this.currentBoxType = type;
        // The passed config only supplies the type; the icons come from the manager's config for
        // that type.
        TreasureBoxUI treasureBoxUI = TreasureBoxUIManager.INSTANCE.getTreasureBoxUI(type);
        if (treasureBoxUI == null) {
            showFallbackImage();
            KLog.error(TAG, "TreasureBoxUICfg is null:%d", Integer.valueOf(type));
            return;
        }
        updateIcons(treasureBoxUI, type);
    }
}
