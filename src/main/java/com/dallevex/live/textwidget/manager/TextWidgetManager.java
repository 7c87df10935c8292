/*
 * Builds full-frame cover bitmaps and sticker layers for a live video stream and pushes each into
 * IStickerVideoStream under a numeric layer id (5 through 9), or clears that layer with the
 * matching Null call. Orientation comes from AiMatchManager on game channels and from
 * MagicsStateHolder otherwise, and getScreenSize orders the video edges to match. Most placements
 * fit a source size inside the screen size, keep its aspect ratio, centre it, and send the result
 * as a rect in 0..1 screen fractions. The shared hidden flag blanks every cover these methods
 * push.
 */
package com.dallevex.live.textwidget.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.beauty.base.api.IStickerSetting;
import com.dallevex.live.beauty.base.api.IStickerVideoStream;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.conventional.utils.StickerItemUtils;
import com.dallevex.live.conventional.view.canvasdrawer.sticker.IStickerItem;
import com.dallevex.live.customer.utils.StickerBgUtils;
import com.dallevex.live.giftcount.action.GiftCountUpdateManager;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.event.TextWidgetEvent;
import com.dallevex.live.textwidget.utils.TextSizeUtils;
import com.dallevex.live.textwidget.view.LivingStickerView;

import java.util.ArrayList;
import java.util.List;

import app.core.AiMatchManager;
import app.core.BitmapHolder2;
import app.core.BooleanHolder4;
import app.core.ChannelUtil;
import app.core.DensityUtil5;
import app.core.MagicsStateHolder;
import app.core.PluginSaveUtils;
import app.core.StickerConfigStore;
import core.UpdateGameStickerEvent;

public class TextWidgetManager {

    /**
     * Optional; when null, initWidget builds the layers directly and the delete-area handler does
     * nothing.
     */
    public LivingStickerView stickerView;
    /**
     * Every method that pushes a layer returns early while this is null.
     */
    public IStickerVideoStream stickerStream;
    /**
     * Image path for the text-widget cover: the stored path on channels that support text widgets,
     * otherwise an empty string.
     */
    public String coverPath;

    /**
     * 隐藏所有的界面
     */
    public volatile boolean hidden = false;

    /**
     * The listener sends each gift-count bitmap the view captures to layer 9 through
     * pushBitmapCover, together with the rect the view reports.
     */
    public TextWidgetManager(IStickerVideoStream stream, LivingStickerView view, Context context) {
        this.stickerStream = stream;
        this.stickerView = view;

        if(stickerView != null) {
            stickerView.setGiftCountUpdateListener(new GiftCountUpdateManager.GiftCountUpdateListener() {
                @Override
                public void onBitmapCaptured(Bitmap bitmap, RectF rect) {
                    pushBitmapCover(bitmap, rect);
                }
            });
        }
    }

    /**
     * Game channels take orientation from AiMatchManager, and every other channel takes it from
     * MagicsStateHolder.
     */
    public static boolean isLandscape(){
        int channelType = AiMatchManager.getInstance().getStickerSetting().getChannelType();
        if(ChannelUtil.isGameChannel(channelType)){
            return AiMatchManager.isLandscape();
        }
        return MagicsStateHolder.getInstance().isLandscape();
    }

    /**
     * Orders the video edges by orientation: a 1280x720 video gives (1280,720) in landscape and
     * (720,1280) in portrait.
     */
    public final Point getScreenSize(){
        IStickerSetting setting = AiMatchManager.getInstance().getStickerSetting();
        int maxEdge = Math.max(setting.getVideoWidth(),setting.getVideoHeight());
        int minEdge = Math.min(setting.getVideoWidth(),setting.getVideoHeight());
        return new Point(isLandscape() ? maxEdge : minEdge,isLandscape() ? minEdge : maxEdge);
    }

    /**
     * Returns null for a null or empty path, and also when BitmapFactory cannot decode the file.
     */
    public Bitmap loadBitmap(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        return bitmap;
    }

    /**
     * Mode 2 while the sticker view is showing, mode 3 otherwise; it goes to the stream alongside
     * layers 8 and 9.
     */
    public final int getDisplayMode() {
        if (stickerView != null && stickerView.isShow()) {
            return 2;
        }
        return 3;
    }

    /**
     * Uses the caller's bitmap when it is live, otherwise decodes strPath, then fits the image
     * onto a new bitmap the size of the screen. It returns null when both sources fail.
     */
    public final Bitmap getWidgetBitmap(Bitmap bitmap, String strPath) {
        Bitmap source = bitmap;
        if (source == null || source.isRecycled()) {

            if (TextUtils.isEmpty(strPath)) {
                L.error(this, "getTextWidgetBitmap bitmap path is null");
                return null;
            }

            source = loadBitmap(strPath);
        }

        if (source == null || source.isRecycled()) {
            L.error(this, "updateCoverBitmapImpl bitmap  == null");
            return null;
        }

        Point point = getScreenSize();
        Bitmap scaled = scaleBitmapToFit(source, point.x, point.y);
        // the bitmap decoded from the file is no longer needed; the caller's bitmap is left alone
        if (source != bitmap) {
            source.recycle();
        }

        return scaled;
    }

    /**
     * Without a view, rebuilds both the cover and the sticker layer here.
     */
    public void initWidget() {
        if (stickerView != null) {
            stickerView.initTextWidget();
        } else {
            refreshTextWidget();
            updateGameStickerItem(new UpdateGameStickerEvent());
        }
    }

    public final void loadCachePath() {
        coverPath = StickerConfigStore.getCurrentImgPath();
    }

    /**
     * Scales by the smaller of the two axis ratios and centres the image, leaving transparent
     * bars. For example, 1000x500 into 720x1280 gives scales 0.72 and 2.56, so 0.72 is used: the
     * image becomes 720x360 at transX 0 and transY 460. The origin must have non-zero size, and
     * the result uses the origin's config.
     */
    public final Bitmap scaleBitmapToFit(Bitmap origin, int targetWidth, int targetHeight) {
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, origin.getConfig());
        Canvas canvas = new Canvas(result);
        Matrix matrix = new Matrix();
        float widthScale = 1.0f * targetWidth / origin.getWidth();
        float heightScale = 1.0f * targetHeight / origin.getHeight();
        if (widthScale > heightScale) {
            widthScale = heightScale;
        }
        float transX = -(origin.getWidth() * widthScale - targetWidth) / 2;
        float transY = -(origin.getHeight() * widthScale - targetHeight) / 2;
        matrix.setScale(widthScale, widthScale);
        matrix.postTranslate(transX, transY);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(origin, matrix, paint);
        return result;
    }

    /**
     * Reports feature "TZ" as true only when a cover path exists, then applies that path with the
     * widget open.
     */
    public final void refreshTextWidget() {

        if (ChannelUtil.isSupportTextWidget(MagicsStateHolder.getInstance().getChannelType())) {
            loadCachePath();
        } else {
            coverPath = "";
        }
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TZ", !TextUtils.isEmpty(coverPath));
        }
        applyCover(true, coverPath, null);
    }

    /**
     * Layer 9 takes a null bitmap while hidden, so the view's capture never shows in that state.
     */
    public final void pushBitmapCover(Bitmap bitmap, RectF rectF) {
        if(stickerStream != null) {
            stickerStream.updateBitmapCover(9,rectF,getDisplayMode(),hidden ? null : bitmap);
        }
    }

    /**
     * Layer 8 is rebuilt only when widgetOpen is true; a caller's bitmap takes priority over
     * strPath.
     */
    public final void applyCover(boolean widgetOpen, String strPath, Bitmap bitmap) {

        if (stickerStream == null) {
            return;
        }

        int channelType = AiMatchManager.getInstance().getStickerSetting().getChannelType();
        boolean isGameChannel = ChannelUtil.isGameChannel(channelType);
        int landscape = isLandscape() ? 1 : 0;
        if(isGameChannel){
            StickerConfigStore.isThemeTemplateUsing(LoginApi.getUid(),landscape);
        }

        // The stored sticker-using state decides whether a game channel may show the text-widget
        // cover.
        boolean isUsingTextWidget = StickerConfigStore.syncStickerUsing(LoginApi.getUid());
        // A game channel not using the text widget, or the hidden flag, clears layer 7 and empties
        // the inputs. getWidgetBitmap then returns null, so layer 8 is cleared below.
        if((isGameChannel && !isUsingTextWidget) || hidden){
            widgetOpen = true;
            strPath = "";
            bitmap = null;
            stickerStream.updateCanvasStickerNull(7);
        }

        if (widgetOpen) {
            bitmap = getWidgetBitmap(bitmap, strPath);
            if (bitmap == null || bitmap.isRecycled()) {
                stickerStream.updateBitmapCoverNull(8);
            } else {

                // The cover bitmap is already screen-sized, so it fills the whole frame.
                RectF dstRet = new RectF(0, 0, 1, 1);

                stickerStream.updateBitmapCover(8, dstRet, getDisplayMode(), bitmap);

            }
        }
    }

    public interface OnCallback {
    }

    /**
     * Fits the preview picture into the screen and expresses its margins as fractions. For
     * example, 1080x1080 on 720x1280 uses scale 0.667 (x ratio 0.667, y ratio 1.185), giving
     * 720x720: deltaX 0 and deltaY (1280-720)/2560 = 0.21875, so the rect is (0, 0.21875, 1,
     * 0.78125).
     */
    @IASlot(executorID = 1)
    public void onPicLivePreview(BitmapHolder2 holder2) {
        if (stickerStream == null) {
            return;
        }
        Bitmap pic = holder2.bitmap;
        if (pic == null || pic.isRecycled()) {
            stickerStream.updateBitmapCoverNull(5);
        } else {
            Point point = getScreenSize();
            float fullScreenScale = (1.0f * point.x) / pic.getWidth();
            if (fullScreenScale > (1.0f * point.y) / pic.getHeight()) {
                fullScreenScale = (1.0f * point.y) / pic.getHeight();
            }
            float deltaX = -(pic.getWidth() * fullScreenScale - point.x) / (point.x * 2);
            float deltaY = -(pic.getHeight() * fullScreenScale - point.y) / (point.y * 2);

            RectF rectF = new RectF(deltaX, deltaY, 1 - deltaX, 1 - deltaY);

            stickerStream.updateBitmapCover(5, rectF, 1, pic);
        }
    }

    /**
     * Maps the view's delete area onto a strip at the bottom of the fitted view. The view is
     * fitted like the preview picture, and the area height is scaled by the same factor and turned
     * into a screen fraction. The strip's bottom edge is the view's lower margin line, and its top
     * edge sits that fraction higher.
     */
    @IASlot(executorID = 1)
    public void onStickerDeleteAreaShow(BooleanHolder4 holder) {
        if (stickerStream == null || stickerView == null) {
            return;
        }

        if (holder.flag) {
            Point point = getScreenSize();
            int width = stickerView.getWidth();
            int height = stickerView.getHeight();

            float scale = (1.0f * point.x) / width;
            if (scale > (1.0f * point.y) / height) {
                scale = (1.0f * point.y) / height;
            }
            float deltaX = -(width * scale - point.x) / (point.x * 2);
            float deltaY = -(height * scale - point.y) / (point.y * 2);

            // Area height is in view pixels, so it is scaled before becoming a fraction of the
            // screen height.
            float deleteAreaHeight = stickerView.getDeleteArea().getAreaHeight() * scale;
            float deleteHeight = deleteAreaHeight / point.y;
            deltaY = deltaY + deleteHeight;

            // The last term recomputes the original vertical margin, because deltaY now also
            // includes the area height.
            RectF rectF = new RectF(deltaX, 1 - deltaY, 1 - deltaX, 1 - (-(height * scale - point.y) / (point.y * 2)));

            stickerStream.updateStcikerDeleteArea(6, rectF, 1, (int)(width * scale), (int) deleteAreaHeight, stickerView.getDeleteArea(), scale);

        } else {
            stickerStream.updateStcikerDeleteAreaNull(6);
        }
    }

    @IASlot(executorID = 1)
    public void onUpdateTextWidget(TextWidgetEvent.OnUpdateTextWidgetEvent event) {
        initWidget();
    }


    /**
     * The event carries no data. Everything is read from saved plugin lists, and nothing is built
     * unless the stored state says stickers are in use.
     */
    @IASlot(executorID = 1)
    public void updateGameStickerItem(UpdateGameStickerEvent event) {
        boolean isLandscape = isLandscape();
        boolean isUsingTextWidget = StickerConfigStore.syncStickerUsing(LoginApi.getUid());

        if(!isUsingTextWidget){
            return;
        }
        List<IStickerItem> items = new ArrayList<>();
        List<PluginInfo> infos = PluginSaveUtils.getSavePluginList();
        List<PluginStickerInfo> urlStickerInfos = PluginSaveUtils.getSavePluginStickerList();
        for (PluginStickerInfo pi : urlStickerInfos) {
            // Type 3 stickers are forced to 100dp by 100dp before items are generated from them.
            if (pi.type == 3) {
                pi.width = DensityUtil5.dip2px(100.0F);
                pi.height = DensityUtil5.dip2px(100.0F);
            }

            L.info("TextWidgetManager", "initTextWidgetImpl: " + pi);
        }
        // Every text plugin gets the current text size in pixels.
        int textSize = TextSizeUtils.getTextSizePx();
        for (PluginInfo pi : infos) {
            pi.textSize = textSize;

            L.info("TextWidgetManager", "initTextWidgetImpl: " + pi);
        }

        // Device screen edges are reordered by the same orientation rule as getScreenSize, so the
        // item layout matches the video orientation.
        int screenWidth = StickerBgUtils.getScreenWidth(ArkValue.gContext);
        int screenHeight = StickerBgUtils.getScreenHeight(ArkValue.gContext);
        int max = Math.max(screenWidth, screenHeight);
        int min = Math.min(screenWidth, screenHeight);
        if (isLandscape()) {
            screenWidth = max;
        } else {
            screenWidth = min;
        }

        if (isLandscape()) {
            screenHeight = min;
        } else {
            screenHeight = max;
        }

        L.info("TextWidgetManager","updateGameStickerItem isLand:" +
                ""+isLandscape+",isUsingTextWidget:"+isUsingTextWidget+",screenWidth:" + screenWidth + ",screenHeight:" + screenHeight);

        // Text plugins are added before URL stickers. Any plugin for which no item can be
        // generated is skipped.
        for (PluginInfo info : infos) {
            IStickerItem item = StickerItemUtils.generateStickerItem(info, screenWidth, screenHeight);
            if(item != null) {
                item.setInfo(info);
                items.add(item);
            }
        }
        for (PluginStickerInfo info : urlStickerInfos) {
            IStickerItem item = StickerItemUtils.generateStickerItem(info, screenWidth, screenHeight);
            if(item != null) {
                item.setInfo(info);
                items.add(item);
            }
        }
        updateStickerItem(items,screenWidth,screenHeight,isUsingTextWidget);
    }

    /**
     * The layout space (screenWidth x screenHeight) is fitted into the video size the same way as
     * the preview picture. Layer 7 gets the scaled pixel size and the scale factor along with the
     * items.
     */
    public void updateStickerItem(List<IStickerItem> items,int screenWidth,int screenHeight ,boolean isUsingTextWidget){
        if(!ChannelUtil.isSupportTextWidget(MagicsStateHolder.getInstance().getChannelType()) && !isUsingTextWidget) {
            return;
        }

        if (stickerStream == null) {
            return;
        }

        int channelType = AiMatchManager.getInstance().getStickerSetting().getChannelType();
        boolean isGameChannel = ChannelUtil.isGameChannel(channelType);
        int landscape = isLandscape() ? 1 : 0;

        boolean isThemeTemplate = isGameChannel && StickerConfigStore.isThemeTemplateUsing(LoginApi.getUid(),landscape);
        boolean showCover = true;

        // An active theme template on a game channel, the hidden flag, or an empty or null list
        // clears layer 7 instead of drawing it.
        if(isThemeTemplate || hidden || items == null || items.size() <= 0){
            showCover = false;
            stickerStream.updateCanvasStickerNull(7);
        }

        if (showCover) {
            if (items == null || items.size() <= 0) {
                stickerStream.updateCanvasStickerNull(7);
            } else {
                Point point = getScreenSize();
                float scale = (1.0f * point.x) / screenWidth;
                if (scale > (1.0f * point.y) / screenHeight) {
                    scale = (1.0f * point.y) / screenHeight;
                }
                float deltaX = -(screenWidth * scale - point.x) / (point.x * 2);
                float deltaY = -(screenHeight * scale - point.y) / (point.y * 2);

                RectF rectF = new RectF(deltaX, deltaY, 1 - deltaX, 1 - deltaY);

                stickerStream.updateCanvasSticker(7, rectF, 3, (int) (screenWidth * scale), (int) (screenHeight * scale), items, scale);

            }
        }
    }

    /**
     * Only on channels that support text widgets: clears the gift-count layer across the full
     * frame, then has the view redraw its gift-count bitmap, which reaches layer 9 again through
     * the constructor's listener.
     */
    @IASlot
    public void onUpdateTextWidget(TextWidgetEvent.OnClearGiftCount event) {
        if(!ChannelUtil.isSupportTextWidget(MagicsStateHolder.getInstance().getChannelType())){
            return;
        }

        pushBitmapCover(null,new RectF(0,0,1,1));
        if(stickerView != null) {
            stickerView.updateGiftCountBitmap();
        }


    }
}
