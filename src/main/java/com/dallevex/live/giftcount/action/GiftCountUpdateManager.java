/*
 * Keeps an on-screen gift-count sticker in step with live gift data from a presenter: the
 * entertainment presenter when built with a PluginLayout, the game presenter otherwise. The
 * presenter's callback onGiftCountInfoChanged stores the latest list in pendingGiftCountInfos and
 * posts refreshRunnable, throttled to about one refresh per second through lastUpdateTime. For a
 * dynamic sticker, refreshGiftCountSticker rewrites the helper's bean and sends REMOVE/LOAD or
 * UPDATE events. Otherwise it writes into the sticker view, saves it and schedules
 * captureStickerBitmap, which draws the view into the reused bitmap field and passes it with a
 * normalized rect to the listener. The lifecycle methods start and stop the presenter, and
 * onDestroy drops everything still queued on the handler.
 */
package com.dallevex.live.giftcount.action;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.conventional.view.StickerView;
import com.dallevex.live.giftcount.api.IGiftCountPresenter;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.giftcount.model.GiftCountStickerBean;
import com.dallevex.live.giftcount.presenter.GiftCountEntPresenter;
import com.dallevex.live.giftcount.presenter.GiftCountGamePresenter;
import com.dallevex.live.giftcount.view.GiftCountStickerView;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.event.UpdateGiftCountStickerEvent;
import com.dallevex.live.textwidget.utils.helper.PluginSaveHelper;
import com.dallevex.live.textwidget.view.plugin.PluginLayout;
import com.dallevex.mtp.utils.FP;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AiMatchManager;
import app.core.MagicsStateHolder;
import app.core.DensityUtil5;
import app.core.ThrottledLogger3;

public class GiftCountUpdateManager {
    public PluginLayout pluginLayout;
    /**
     * Latest list delivered by the presenter; null until the first callback, and consumed by
     * refreshGiftCountSticker.
     */
    public List<GiftCountInfo> pendingGiftCountInfos;
    /**
     * Built with no Looper argument, so it binds to the constructing thread's Looper; every
     * refresh, capture and delayed recycle below runs on that thread.
     */
    public Handler handler = new Handler();
    public IGiftCountPresenter presenter;
    public float previewScale = 1f;
    public boolean editMode = false;

    /**
     * Non-init refresh with forceRefresh true, so the dynamic path sends only an UPDATE event
     * instead of reloading the sticker.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshGiftCountSticker(false, true);
        }
    };
    public Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            captureStickerBitmap();
        }
    };
    /**
     * Both timestamps use uptimeMillis and set the throttle windows: refresh waits 1000 ms after
     * lastUpdateTime, capture waits 2000 ms after lastCaptureTime.
     */
    public long lastUpdateTime = 0L;
    public long lastCaptureTime = 0L;

    public GiftCountUpdateManager(PluginLayout pluginLayout) {
        this.pluginLayout = pluginLayout;
        this.presenter = new GiftCountEntPresenter(this);
        presenter.fetchGiftCountData();
    }

    public GiftCountUpdateManager() {
        this.presenter = new GiftCountGamePresenter(this);
        presenter.fetchGiftCountData();
    }

    /**
     * Preview bounds are fractions of the output frame. With previewScale 0.6 and the
     * MagicsStateHolder flag off: left 0.2, right 0.8, top 0, bottom 0.6 (centred horizontally, at
     * the top). With it on, the box sits at the left and is centred vertically.
     */
    private void putPreviewScaleParam(Map<String, Object> params) {
        params.put("editMode", true);
        params.put("scale", previewScale);
        L.info("gift_count", "previewScale=" + previewScale);
        if (MagicsStateHolder.getInstance().isSelected()) {
            params.put("previewLeft", 0);
            params.put("previewRight", previewScale);
            params.put("previewTop", (1 - previewScale) / 2);
            params.put("previewBottom", (1 - previewScale) / 2 + previewScale);
        } else {
            params.put("previewLeft", (1 - previewScale) / 2);
            params.put("previewRight", (1 - previewScale) / 2 + previewScale);
            params.put("previewTop", 0);
            params.put("previewBottom", previewScale);
        }
    }

    /**
     * Reused across captures and reallocated only when the sticker view's size changes;
     * recycleBitmap clears it.
     */
    public Bitmap bitmap;

    /**
     * isInitProp true restores saved state without touching the info list; otherwise
     * pendingGiftCountInfos replaces the sticker's contents.
     */
    public void refreshGiftCountSticker(boolean isInitProp, boolean forceRefresh) {
        GiftCountStickerView giftCountStickerView = pluginLayout.findGiftCountStickerView();
        // The static path needs the view; the dynamic path works without one.
        if(giftCountStickerView == null && !GiftCountHelper.isUsingDynamicGiftCount()) {
            return;
        }
        // Outside init and dynamic mode there is nothing to apply before the first data arrives;
        // this check also keeps the addAll below from receiving null.
        if(!isInitProp && pendingGiftCountInfos == null && !GiftCountHelper.isUsingDynamicGiftCount()) {
            ThrottledLogger3.logThrottled("updateGiftCountSticker", 10000, "gift_count", "setPluginStickerInfo !propsInited && mLastGiftCountInfo == null return");
            return;
        }
        if(GiftCountHelper.isUsingDynamicGiftCount()) {
            lastUpdateTime = SystemClock.uptimeMillis();
            if (!isInitProp) {
                GiftCountStickerBean countStickerBean = GiftCountHelper.getUsingGiftCountBean();
                if (countStickerBean == null) {
                    return;
                }
                // Clear-then-add replaces the bean's contents; a null pending list leaves it
                // empty.
                countStickerBean.giftCountInfos.clear();
                if (pendingGiftCountInfos != null) {
                    countStickerBean.giftCountInfos.addAll(pendingGiftCountInfos);
                }
                GiftCountHelper.setUsingGiftCountBean(countStickerBean);
                // forceRefresh false makes the update method fully reload the sticker; true sends
                // only new counts.
                updateDynamicGiftCountSticker(countStickerBean.giftCountInfos, forceRefresh);
            } else {
                GiftCountHelper.restoreDynamicGiftCountSticker(this);
            }
        } else {
            PluginStickerInfo stickerInfo = giftCountStickerView.getPluginStickerInfo();
            lastUpdateTime = SystemClock.uptimeMillis();
            if (!isInitProp) {
                stickerInfo.giftCountInfos.clear();
                stickerInfo.giftCountInfos.addAll(pendingGiftCountInfos);
            }
            giftCountStickerView.setPluginStickerInfo(stickerInfo);
            ThrottledLogger3.logThrottled("updateGiftCountSticker", 10000, "gift_count", "setPluginStickerInfo");
            // Capture is throttled separately, so a burst of refreshes produces at most one redraw
            // per two seconds.
            scheduleCapture();
            saveStickerInfo(stickerInfo);
        }
    }

    /**
     * Maps the sticker's layout position and bitmap size into normalized video coordinates with Y
     * measured from the bottom. The video size is oriented to match the screen, then the layout is
     * fitted inside it with the smaller scale ratio and centred.
     */
    public final RectF computeStickerRect(int text_x, int text_y, int screenWidth, int screenHeight, Bitmap bm) {
        int w = AiMatchManager.getInstance().getStickerSetting().getVideoWidth();
        int h = AiMatchManager.getInstance().getStickerSetting().getVideoHeight();
        int screenWidI;
        int screenHeiI;
        if (pluginLayout.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidI = Math.min(w, h);
            screenHeiI = Math.max(w, h);
        } else {
            screenWidI = Math.max(w, h);
            screenHeiI = Math.min(w, h);
        }
        int texture_w = bm.getWidth();
        int texture_h = bm.getHeight();

        // Example: 720x1280 video, 360x800 layout gives ratios 2.0 and 1.6, so 1.6 is used, with
        // horizontal offset (720-576)/2 = 72 and vertical offset 0.
        float widRatio = (float)screenWidI / (float)screenWidth;
        float heiRatio = (float)screenHeiI / (float)screenHeight;
        float viewToPBRatio = widRatio < heiRatio ? widRatio : heiRatio;
        int PBToViewOffsetWid = ((int)(screenWidI - screenWidth * viewToPBRatio))/2;
        int PBToViewOffsetHei = ((int)(screenHeiI - screenHeight * viewToPBRatio))/2;
        float rectLeft = ((int)(text_x * viewToPBRatio) + PBToViewOffsetWid) / (float)screenWidI;
        float rectTop = ((int)(text_y * viewToPBRatio) + PBToViewOffsetHei) / (float)screenHeiI;
        RectF rect = new RectF();
        // Continuing the example at x=100, y=200 with a 200x100 bitmap: left (160+72)/720 ≈ 0.322,
        // right ≈ 0.767, bottom 1-0.25 = 0.75, top 1-0.125-0.25 = 0.625; the +rectTop-rectTop
        // terms cancel.
        rect.set(rectLeft,
                1 - (((int)(texture_h * viewToPBRatio))/(float)screenHeiI + rectTop - rectTop) - rectTop,
                rectLeft + ((int)(texture_w * viewToPBRatio))/(float)screenWidI,
                1 - rectTop);
        return rect;
    }

    public static void triggerCapture(GiftCountUpdateManager self) {
        self.captureStickerBitmap();
    }

    /**
     * In dynamic mode returns a new wrapper whose giftCountInfos is the bean's own list object, so
     * edits through it reach the bean; otherwise returns the first saved entry of type 4, or null.
     */
    public PluginStickerInfo findGiftCountStickerInfo(){
        if (GiftCountHelper.isUsingDynamicGiftCount()) {
            GiftCountStickerBean countStickerBean = GiftCountHelper.getUsingGiftCountBean();
            if (countStickerBean == null) {
                return null;
            }
            PluginStickerInfo stickerInfo = new PluginStickerInfo();
            stickerInfo.giftCountInfos = countStickerBean.giftCountInfos;
            return stickerInfo;
        }
        List<PluginStickerInfo> list = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid());
        for (PluginStickerInfo info : list) {
            if (info.type == 4) {
                return info;
            }
        }
        return null;
    }

    public void onCreate() {
        L.info("gift_count", "onCreate");
         if (this.presenter != null) {
            this.presenter.startGiftCount();
        }
    }

    /**
     * removeCallbacksAndMessages(null) also drops a delayed recycle posted by recycleBitmap.
     */
    public void onDestroy() {
        L.info("gift_count", "onDestroy");
        this.presenter.stopGiftCount();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public void onPause() {
        L.info("gift_count", "onPause");
        this.presenter.stopGiftCount();
    }

    public void onPreviewToggled(boolean isLandscape) {

    }

    /**
     * Init refresh: restores the saved sticker rather than applying pending data.
     */
    public void onPropInited() {
        L.info("gift_count", "onPropInited");
        refreshGiftCountSticker(true, false);
    }

    public void onResume() {
        L.info("gift_count", "onResume");
        this.presenter.startGiftCount();
    }

    /**
     * The listener is told first, with a null bitmap and the full 0..1 rect, so it stops drawing
     * the old one; the actual recycle waits 1000 ms. The field is cleared at once so the next
     * capture allocates a fresh bitmap.
     */
    public final void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            if (this.listener != null) {
                listener.onBitmapCaptured(null, new RectF(0, 0, 1, 1));
            }
            final Bitmap toRecycle = this.bitmap;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toRecycle.recycle();
                }
            }, 1000);
            this.bitmap = null;
        }
    }

    public void restart() {
        presenter.restartGiftCount();
    }

    /**
     * Only an existing type-4 entry is overwritten; if the saved list has none, nothing is
     * written. The save key includes the MagicsStateHolder value truncated to int.
     */
    public final void saveStickerInfo(PluginStickerInfo stickerInfo) {
        // 保存每个贴纸的坐标等信息到缓存，下次使用还原
        List<PluginStickerInfo> pluginStickerList = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid());
        boolean isReplace = false;
        for (int i= 0; i < pluginStickerList.size(); i++) {
            PluginStickerInfo pluginStickerInfo = pluginStickerList.get(i);
            if (pluginStickerInfo.type == 4) {
                // 更新信息
                pluginStickerList.set(i, stickerInfo);
                isReplace = true;
                break;
            }
        }
        if (!isReplace) {
            return;
        }
        int ratio = (int) MagicsStateHolder.getInstance().getValue();
        PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), ratio, pluginStickerList);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setPreviewScale(float previewScale) {
        this.previewScale = previewScale;
    }

    public void onGiftCountInfoChanged(List<GiftCountInfo> giftCountInfos) {
        if(pluginLayout == null) {
            return;
        }
        ThrottledLogger3.logThrottled("onGiftCountInfoChanged start", 10000, "onGiftCountInfoChanged start", "start");
        // When the layout is detached, or there is no view in static mode, polling stops and the
        // scheduled capture finds no drawable view and recycles the bitmap.
        if(!pluginLayout.isAttachedToWindow()){
            presenter.stopGiftCount();
            scheduleCapture();
            return;
        }
        GiftCountStickerView giftCountStickerView = pluginLayout.findGiftCountStickerView();
        if (giftCountStickerView == null && !GiftCountHelper.isUsingDynamicGiftCount()) {
            presenter.stopGiftCount();
            scheduleCapture();
            return;
        }
        // An empty list stops polling but is still stored and refreshed, so the sticker shows the
        // empty state.
        if(FP.empty(giftCountInfos)){
            presenter.stopGiftCount();
        }
        this.pendingGiftCountInfos = giftCountInfos;
        // Removing the pending runnable first means only the newest list is applied. Example: last
        // update 300 ms ago gives a 700 ms delay; after more than 1000 ms the delay is negative
        // and the refresh runs as soon as the handler allows.
        this.handler.removeCallbacks(refreshRunnable);
        this.handler.postDelayed(refreshRunnable, 1000 - (SystemClock.uptimeMillis() - lastUpdateTime));
        ThrottledLogger3.logThrottled("onGiftCountInfoChanged end", 10000, "onGiftCountInfoChanged end", "onGiftCountInfoChanged");
    }

    /**
     * bitmap is null when the previous capture is being withdrawn.
     */
    public interface GiftCountUpdateListener {
        void onBitmapCaptured(Bitmap bitmap, RectF rect);
    }

    public GiftCountUpdateListener listener;
    public void setListener(GiftCountUpdateListener listener) {
        this.listener = listener;
    }

    public void startGiftCount() {
        this.presenter.startGiftCount();
    }

    public void stopGiftCount() {
        this.presenter.stopGiftCount();
    }

    /**
     * Same debounce as refresh but with a 2000 ms window measured from the last capture attempt.
     */
    public void scheduleCapture() {
        this.handler.removeCallbacks(this.captureRunnable);
        this.handler.postDelayed(this.captureRunnable, 2000 - (SystemClock.uptimeMillis() - lastCaptureTime));
    }

    public final void captureStickerBitmap() {
        if(pluginLayout == null) {
            return;
        }
        // Stamped before the checks, so an attempt that bails out still counts toward the throttle
        // window.
        lastCaptureTime = SystemClock.uptimeMillis();
        if(!pluginLayout.isAttachedToWindow()){
            recycleBitmap();
            return;
        }
        StickerView stickerView = this.pluginLayout.findGiftCountStickerView();
        if (stickerView == null) {
            recycleBitmap();
            return;
        }
        PluginInfo plugin = stickerView.getPluginStickerInfo();
        int pw = pluginLayout.getWidth();
        int ph = pluginLayout.getHeight();
        int sw = stickerView.getView().getWidth();
        int sh = stickerView.getView().getHeight();
        int text_x = plugin.x;
        int text_y = plugin.y;
        // A not-yet-laid-out view returns without recycling, keeping the previous bitmap.
        if (sw <= 0 || sh <= 0 || pw <= 0 || ph <= 0) {
            return;
        }
        if (this.bitmap == null || this.bitmap.getWidth() != sw || this.bitmap.getHeight() != sh) {
            try {
                this.bitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                // One retry after a GC request; a second OutOfMemoryError propagates to the
                // caller.
                System.gc();
                this.bitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
            }
        }
        if (this.bitmap == null) {
            return;
        }
        Canvas stickerCanvas = new Canvas(this.bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR mode wipes the reused bitmap to transparent so the previous frame's pixels don't
        // show through the new drawing.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        stickerCanvas.drawPaint(paint);
        stickerView.getView().setVisibility(View.GONE);
        stickerView.getView().draw(stickerCanvas);
        stickerView.getView().setVisibility(View.VISIBLE);
        if (listener != null) {
            // The rect uses plugin.x/y read before drawing, in pluginLayout's size.
            listener.onBitmapCaptured(bitmap, computeStickerRect(text_x, text_y, pw, ph, bitmap));
        }
    }

    /**
     * Sorts the caller's list in place by GiftCountInfo's natural order before building strings.
     * isUpdate false builds the full text and reloads the sticker, while true sends only the new
     * counts.
     */
    public void updateDynamicGiftCountSticker(List<GiftCountInfo> giftCountInfos, boolean isUpdate) {
        Collections.sort(giftCountInfos);
        GiftCountStickerBean countStickerBean = GiftCountHelper.getUsingGiftCountBean();
        if (countStickerBean == null || giftCountInfos == null) {
            return;
        }
        String totalGiftString = "";
        if (!isUpdate) {  // init
            if (giftCountInfos.isEmpty()) {
                // No infos: the helper's empty-state text is used instead of an empty string.
                totalGiftString = GiftCountHelper.getEmptyGiftCountInfoString();
            } else {
                for (GiftCountInfo giftCountInfo : giftCountInfos) {
                    totalGiftString = GiftCountHelper.spliceGiftCountInfo(totalGiftString, giftCountInfo);
                }
            }

            L.debug("gift_count", "initDynamicGiftCountSticker:\n" + totalGiftString);
            Map<String, Object> params = new HashMap<>();
            // The gift text is left out of params when empty.
            if (!TextUtils.isEmpty(totalGiftString)) {
                params.put(GiftCountHelper.KEY_GIFT_PARAM, totalGiftString);
            }
            params.put(GiftCountHelper.KEY_NORMAL_INITIAL_X, countStickerBean.centerX);
            params.put(GiftCountHelper.KEY_NORMAL_INITIAL_Y, countStickerBean.centerY);
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            float base = MagicsStateHolder.getInstance().isSelected() ? 74.0F : 88.0F;
            // Edge margin as a share of screen height, scaled to encoder pixels. Example: 88 dp at
            // density 3 is 264 px; on a 2400 px screen that is 0.11, times encode height 1280
            // gives about 140.8.
            float edgeHeightPercent = (float) DensityUtil5.dip2px(base) / screenHeight;
            int encodeSize = MagicsStateHolder.getInstance().isSelected() ? AiMatchManager.getInstance().getStickerSetting().getEncodeWidth() : AiMatchManager.getInstance().getStickerSetting().getEncodeHeight();
            params.put(GiftCountHelper.KEY_EDGE_HEIGHT, edgeHeightPercent * encodeSize);
            // In edit mode the preview bounds are added and the scale is stored on the bean so
            // later restores use it.
            if (editMode) {
                putPreviewScaleParam(params);
                countStickerBean.gamePreviewScale = previewScale;
                GiftCountHelper.setUsingGiftCountBean(countStickerBean);
            }

            // REMOVE is sent before LOAD so the sticker is rebuilt with the new params instead of
            // keeping its old state.
            ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, countStickerBean.filePath, params));
            ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.LOAD, countStickerBean.filePath, params));
            return;
        }
        // update
        for (GiftCountInfo giftCountInfo : giftCountInfos) {
            // The update path builds only the count string, which is sent as the target-count
            // param.
            totalGiftString = GiftCountHelper.spliceCountString(totalGiftString, giftCountInfo);
        }
        L.debug("gift_count", "updateDynamicGiftCountSticker:\n" + totalGiftString);
        Map<String, Object> params = new HashMap<>();
        params.put(GiftCountHelper.KEY_TARGET_COUNT, totalGiftString);
        ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.UPDATE, countStickerBean.filePath, params));

    }
}
