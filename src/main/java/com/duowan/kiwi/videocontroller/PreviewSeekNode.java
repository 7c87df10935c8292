/*
 * Shows a thumbnail-and-title tooltip while the user seeks in the video player. When a positive
 * video id is bound, it requests a preview-images response over the network; the response carries
 * combined images, each holding iShot2Combine frames taken every iShotInterval seconds, plus a
 * list of highlight dots. During playback, progress ticks prefetch the combined image nearest the
 * position. On show, the combined image that covers the seek position is split by PictureCutter
 * into a cached list of bitmaps, and the matching frame is displayed. Every async result goes to
 * the main thread and is dropped if mVideoId has changed since the request began.
 */
package com.duowan.kiwi.videocontroller;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetVideoPreviewImagesRsp;
import com.duowan.HUYA.VideoRealTimeHighlightDot;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.node.SeekTipNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.OnNetworkChangeListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ImageConfigConstants;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.PictureCutter;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.ShareVideoHelper;
import app.core.TimeFormat;
import app.core.VideoReportUtils;

/**
 * Listens to player progress and network changes; register and unRegister attach and detach both
 * listeners together.
 */
public class PreviewSeekNode extends SeekTipNode implements IVideoPlayer.IVideoProgressChangeListener, OnNetworkChangeListener {

    public static final String TAG = PreviewSeekNode.class.getSimpleName();
    /**
     * Source of the bound video id, video info, cover url and orientation; set once in
     * onViewCreated and null-checked before most uses.
     */
    public IHYVideoTicket mHYVideoTicket;

    public long mVideoId;
    public TextView mTvCurrent;
    public ImageView mIvPreview;
    public SimpleDraweeView mIvCover;
    /**
     * Latest preview response for the current video; null until a response arrives and reset by
     * clearImageData whenever the video id changes.
     */
    public GetVideoPreviewImagesRsp mImagesRsp;
    /**
     * Pixel amounts that updateVerticalPreviewHeight subtracts, scaled by mScaleRate, from the
     * full-screen vertical preview size.
     */
    public int mDxHeight;
    public int mDxWidth;
    /**
     * Lets only one cut run at a time; a request made while a cut is running is dropped, not
     * queued.
     */
    public AtomicBoolean isCutting = new AtomicBoolean(false);
    /**
     * Combined-image urls already prefetched or found in the image cache for the current video, so
     * each url is checked at most once per video.
     */
    public Set<String> mHasLoadPreviewImage = new HashSet<>();
    /**
     * Holds the split bitmaps of at most one combined image, because it is cleared before each
     * put.
     */
    public Map<String, List<Bitmap>> mSmallBitmapCache = new HashMap<>(1);
    /**
     * Last position passed to show, or -1 after hide; a finished cut uses it to refresh the frame
     * only while the tooltip is still up.
     */
    public long mCurrentPosition;
    /**
     * Vertical offset set from outside; non-zero hides the preview image in the non-full-screen
     * layout.
     */
    public int mOffset;
    /**
     * Scroll-driven scale in the range 0 to 1, used only for full-screen vertical video; values
     * outside that range hide the preview.
     */
    public float mScaleRate;
    public View mIvPreviewContainer;
    public TextView mTvPreviewTitle;

    /**
     * Both dimensions are read once here because they do not change at runtime.
     */
    public PreviewSeekNode() {
        mDxHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166055);

        mDxWidth = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165882);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_seek_preview;
    }

    @Override
    public void onLayout(View view, ViewGroup parent) {
        // The overlay fills the parent so the preview can be placed anywhere inside the player
        // area.
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mIvCover  = view.findViewById(R.id.preview_cover);
        mTvCurrent = view.findViewById(R.id.tv_cur);
        mIvPreview = view.findViewById(R.id.iv_preview);
        mIvPreviewContainer = view.findViewById(R.id.preview_container);
        mTvPreviewTitle = view.findViewById(R.id.preview_title);
        // The ticket has to be fetched before the bindings below, which are skipped if none is
        // available.
        getVideoTicket();
        if (mHYVideoTicket != null) {
            mHYVideoTicket.bindingVideoId(this, new ViewBinder<PreviewSeekNode, Long>() {
                @Override
                public boolean bindView(PreviewSeekNode viewHolder, Long value) {
                    // Non-positive ids are ignored. For a valid id, highlight dots are cleared on
                    // the ticket until the new response supplies them, then a fresh request
                    // starts.
                    if (value > 0 ) {
                        mVideoId = value;
                        mHYVideoTicket.initRealTimeHighlightDot(null);
                        tryToGetPreviewImages(mVideoId);
                    }
                    return false;
                }
            });
            mHYVideoTicket.bindingVideoInfo(this, new ViewBinder<PreviewSeekNode, Model.VideoShowItem>() {
                @Override
                public boolean bindView(PreviewSeekNode viewHolder, Model.VideoShowItem value) {
                    // Video info tells whether the video is vertical, so the container is resized
                    // each time the info is bound.
                    updatePreviewHeightByDirection();
                    return false;
                }
            });
        }
    }

    @Override
    public void register() {
        super.register();
        // Without a player nothing is attached, so progress prefetching and network retries stay
        // off.
        if (mIVideoPlayer != null) {
            mIVideoPlayer.setOnProgressChangeListener(this);
            mIVideoPlayer.setOnNetworkChangeListener(this);
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removeOnProgressChangeListener(this);
            mIVideoPlayer.removeOnNetworkChangeListener(this);
        }
    }

    @Override
    public void  show(boolean isPause,long progress) {
        // Uses showOnlyVisible rather than show(), so the size recalculation in the show()
        // override below is not run here. Position, image and title are then refreshed in that
        // order.
        super.showOnlyVisible();
        mCurrentPosition = progress;
        updatePlayerSeekPosition(progress, getDuration());
        updatePreviewImageByPosition(progress);
        updatePreviewTitleByPosition(progress);
    }

    @Override
    public void hide() {
        // A disappear event is reported only when the inherited globalSeekPosition is not -1. Type
        // is 1 when a highlight title was showing (and its text is sent if it is not empty),
        // otherwise 0.
        if (globalSeekPosition != -1L) {
            Map<String, String> map = new HashMap<>();
            MapUtils.put(map, "time", String.valueOf(globalSeekPosition));
            if (mTvPreviewTitle != null && mTvPreviewTitle.getVisibility() == View.VISIBLE) {
                MapUtils.put(map, "type", "1");
                if (!FP.empty(mTvPreviewTitle.getText())) {
                    MapUtils.put(map, "title", mTvPreviewTitle.getText().toString());
                }
            } else {
                MapUtils.put(map, "type", "0");
            }
            VideoReportUtils.reportWithProps(mContext, map, "sys/disappear/preview/videoplayer");
        }
        super.hide();
        // Marking the position -1 stops a cut that finishes later from changing the hidden view.
        mCurrentPosition = -1;
    }

    @Override
    public void tryShowPreviewView(long progress) {
        // The click on the progress bar is always reported, with type 1 only if a highlight dot
        // lies near the position. The tooltip opens only in that case.
        VideoRealTimeHighlightDot videoRealTimeHighlightDot = findRealTimeHighlightDotByPosition(progress);
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "time", String.valueOf(progress));
        MapUtils.put(map, "type", videoRealTimeHighlightDot == null ? "0" : "1");
        VideoReportUtils.reportWithProps(mContext, map, "usr/click/progressbar/videoplayer");

        if (videoRealTimeHighlightDot == null) {
            KLog.info(TAG, "tryShowPreviewView videoRealTimeHighlightDot is null");
            return;
        }
        show(true, progress);
    }

    /**
     * Drops the previous video's response, bitmaps and prefetch record, and shows a black
     * placeholder so stale frames never appear for a new video.
     */
    private void clearImageData() {
        mImagesRsp = null;
        MapUtils.clear(mSmallBitmapCache);
        CollectionUtils.clear(mHasLoadPreviewImage);
        mIvPreview.setImageResource(R.drawable.kiwi_default_black_bg);
    }

    private void cutBigImageByUrl(final String url) {
        if (FP.empty(url)) {
            KLog.info(TAG, "cutBigImageByUrl url is null");
            return ;
        }
        if (isCutting.get()) {
            KLog.info(TAG, "cutBigImageByUrl is cutting");
            return;
        }
        // Cutting runs only when the response is valid. The video id is captured so a result that
        // arrives after a video switch can be discarded.
        if (isValidBigPreview(mImagesRsp)) {
            isCutting.set(true);
            final long videoId = mVideoId;

            PictureCutter.cutBigPictureToSomeSmallPictures(
                    url, mImagesRsp.iImageWidth, mImagesRsp.iImageHeight, mImagesRsp.iShot2Combine,
                    new DataCallback<List<Bitmap>>() {
                        @Override
                        public void onError(@NonNull CallbackError error) {
                            // The flag is reset on failure too, so a later show can try the same
                            // url again.
                            isCutting.set(false);
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "cutBigImageByUrl is error");
                            }
                        }

                        @Override
                        public void onResponse(final List<Bitmap> data, final Object cookie) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is cleared before the id check so a stale result
                                    // still frees the cutter. On a match, the cache is replaced
                                    // with this url's frames and, if the tooltip is still visible,
                                    // the frame for the last position is shown.
                                    isCutting.set(false);
                                    if (videoId == mVideoId) {
                                        MapUtils.clear(mSmallBitmapCache);
                                        MapUtils.put(mSmallBitmapCache, url, data);
                                        if (mCurrentPosition != -1) {
                                            updatePreviewImageByPosition(mCurrentPosition);
                                        }
                                    } else {
                                        KLog.error(TAG, "cutBigImage videoId is change");
                                    }
                                }
                            });
                        }
                    });
        }
    }

    public void getVideoTicket() {
        mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void updatePreviewImageByPosition(long position) {
        // Floor picks the combined image whose time span contains the position. On a cache hit the
        // frame is chosen at once; on a miss a cut starts, and its completion calls back into this
        // method.
        String previewUrl = findFloorBigUrlByPosition(position);
        if (FP.empty(previewUrl)) {
            KLog.error(TAG, "updatePreviewImageByPosition previewUrl is null");
            return ;
        }

        List<Bitmap> smallList = MapUtils.get(mSmallBitmapCache, previewUrl, null);
        if (smallList != null) {
            findSmallImageByPosition(position, previewUrl);
        } else {
            cutBigImageByUrl(previewUrl);
        }
    }

    /**
     * One combined image covers iShotInterval * iShot2Combine seconds, in milliseconds here. For
     * example, with 2 s and 10 frames the span is 20000 ms, and position 45000 gives floor(2.25) =
     * 2, the third url. The max with 1 avoids division by zero when either field is 0, and
     * out-of-range indexes return null.
     */
    private String findFloorBigUrlByPosition(long position) {
        if (isValidBigPreview(mImagesRsp)) {
            long totalDInterval = mImagesRsp.iShotInterval * mImagesRsp.iShot2Combine * 1000;
            int index = (int) Math.floor(position * 1.0 / MathUtils2.maxLong(totalDInterval, 1));
            if (index < mImagesRsp.vCombinedImages.size()) {
                return ListUtils.get(mImagesRsp.vCombinedImages, index, "");
            }
        }
        return null;
    }

    /**
     * Same span as the floor version, but rounded, so it moves to the next image once past the
     * halfway point. For example, with a 20000 ms span, 45000 gives 2 but 51000 gives round(2.55)
     * = 3, which lets prefetching get ahead of playback.
     */
    private String findRoundBigUrlByPosition(long position) {
        if (isValidBigPreview(mImagesRsp)) {
            long totalDInterval = mImagesRsp.iShotInterval * mImagesRsp.iShot2Combine * 1000;
            int index = (int) Math.round(position * 1.0 / MathUtils2.maxLong(totalDInterval, 1));
            if (index < mImagesRsp.vCombinedImages.size()) {
                return ListUtils.get(mImagesRsp.vCombinedImages, index, "");
            }
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void findSmallImageByPosition(final long position, final String url) {
        List<Bitmap> smallList = MapUtils.get(mSmallBitmapCache, url, null);
        if (smallList == null) {
            KLog.error(TAG, "findSmallImageByPosition is null");
            return ;
        }
        try {
            long time = mImagesRsp.iShotInterval * mImagesRsp.iShot2Combine * 1000;
            int index = (int) Math.floor(position * 1.0 / MathUtils2.maxLong(time, 1));
            int dInterval = (int) ((position - index * time) / 1000);
            int smallIndex = dInterval / MathUtils2.maxInt(mImagesRsp.iShotInterval, 1);

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "findSmallImageByPosition bigInterval = %s,index = %s dInterval = %s smallIndex = %s",
                        time, index, dInterval, smallIndex);
            }

            Bitmap bitmap = null;
            if (smallIndex < smallList.size()) {
                bitmap =ListUtils.get(smallList, smallIndex, null);
            }

            if (bitmap != null) {
                mIvPreview.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // Any exception, such as mImagesRsp having been cleared, is logged and the previous
            // frame stays on screen.
            KLog.error(TAG, "Exception = %s", e);
        }
    }

    /**
     * Zero sizes, interval or count still pass; the callers guard their divisions with max(...,1).
     * An empty or missing url list fails the check.
     */
    private boolean isValidBigPreview(GetVideoPreviewImagesRsp imageRsp) {
        if (imageRsp == null) {
            KLog.error(TAG, "imageRsp is null");
            return false;
        }
        return imageRsp.iImageHeight >= 0 && imageRsp.iImageWidth >= 0 &&
                imageRsp.iShotInterval >= 0 && imageRsp.iShot2Combine >= 0 &&
                !FP.empty(imageRsp.vCombinedImages);
    }

    @Override
    public void setSeekTipView(long currentPosition, long totalDuration) {
        // Only mTvSeekTip is null-checked. The current time goes into mTvCurrent, and the total
        // duration goes into mTvSeekTip with a leading slash.
        if (mTvSeekTip != null) {
            mTvCurrent.setText(TimeFormat.formatDuration(currentPosition));
            mTvSeekTip.setText("/" + TimeFormat.formatDuration(totalDuration));
        }
    }

    @Override
    public void onChangeToWifi() {
        KLog.info(TAG, "onChangeToWifi");
        // Retries the request after reconnecting only when a video is bound and no response has
        // been stored yet.
        if (mVideoId > 0 && mImagesRsp == null) {
            tryToGetPreviewImages(mVideoId);
        }
    }

    @Override
    public void onChangeTo2G3G() {
        KLog.info(TAG, "onChangeTo2G3G");
        // Mobile data gets the same retry as Wi-Fi.
        onChangeToWifi();
    }

    @Override
    public void onChangeToNoNetwork() {
    }

    public void onWifiResume() {
    }

    /**
     * Activity销毁的时候
     */
    @Override
    public void onActivityDestroy() {
        // Both bindings made in onViewCreated are released so the ticket no longer calls back into
        // this node.
        super.onActivityDestroy();
        if (mHYVideoTicket != null) {
            mHYVideoTicket.unbindingVideoId(this);
            mHYVideoTicket.unbindingVideoInfo(this);
        }
    }

    @Override
    public void onProgressChange(long currentPosition, long totalFileDuration, double percent) {
        // Each progress tick may prefetch the combined image near playback, so the image is likely
        // cached before the user seeks.
        tryLoadBigImageByPos(currentPosition);
    }

    private void tryLoadBigImageByPos(long position) {
        String previewUrl = findRoundBigUrlByPosition(position);
        if (FP.empty(previewUrl)) {
            return;
        }
        // Whether the image is already in the loader cache or gets prefetched now, the url is
        // recorded so later ticks skip it; the record is reset only by clearImageData.
        if (!CollectionUtils.contains(mHasLoadPreviewImage, previewUrl, false)) {

            if (ImageLoader.getInstance().isInCache(previewUrl, ImageConfigConstants.DisplayConfigs.roundedPaddedConfig)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "tryLoadBigImageByPos is load cache");
                }
            } else {
                ImageLoader.getInstance().prefetchBitmap(previewUrl, ImageConfigConstants.DisplayConfigs.roundedPaddedConfig);
            }
            CollectionUtils.add(mHasLoadPreviewImage, previewUrl);
        }
    }

    /**
     * Returns the dot closest to the position, within getIntervalTime. Offsets are in seconds, so
     * position here is the signed distance in ms, positive when the dot is earlier. On a tie the
     * earlier dot wins: with a 15000 ms limit, position 100000 and dots at 110 s and 90 s, the
     * distances are -10000 and +10000 and the 90 s dot is returned in either list order. A null
     * response returns null.
     */
    private VideoRealTimeHighlightDot findRealTimeHighlightDotByPosition(long currentPosition) {
        VideoRealTimeHighlightDot realTimeHighlightDot = null;
        if (mImagesRsp == null) {
            KLog.error(TAG, "findRealTimeHighlightDotByPosition ImagesRsp is null");
        } else {
            long dValue = Long.MAX_VALUE;

            String vInfo = "position = " + currentPosition;
            for (int i = 0; i < mImagesRsp.vDotList.size(); i++) {
                VideoRealTimeHighlightDot info = ListUtils.get(mImagesRsp.vDotList, i, new VideoRealTimeHighlightDot());
                long position = currentPosition - info.iOffset * 1000;
                // Builds a per-dot trace that is logged once after the loop.
                vInfo = vInfo + "第" + i + "个的offset" + "" + info.iOffset + "\n";
                if (Math.abs(position) <= getIntervalTime()) {
                    if (Math.abs(position) == Math.abs(dValue)) {
                        if (position > 0 && dValue < 0) {
                            dValue = position;
                            realTimeHighlightDot = info;
                        }
                    } else if (Math.abs(position) < Math.abs(dValue)) {
                        dValue = position;
                        realTimeHighlightDot = info;
                    }
                }
            }
            KLog.error(TAG, "findRealTimeHighlightDotByPosition =" + vInfo + "\n" + realTimeHighlightDot);
        }
        return realTimeHighlightDot;
    }

    /**
     * Dynamic config supplies the match window in seconds: 25 by default for videos of an hour or
     * more, otherwise 15. The result is converted to milliseconds.
     */
    private int getIntervalTime() {
        int intervalTime;
        if (getDuration() >= 3600 * 1000L) {
            //大于1个小时
            intervalTime = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("more_hour_seek_interval", 25);
        } else {
            //小于1个小时
            intervalTime = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("low_hour_seek_interval", 15);
        }

        return intervalTime * 1000;
    }

    /**
     * Requests the preview images with CacheType.NetOnly. A response is forwarded with its
     * fromCache flag, and an error is forwarded with code 0 and an empty message.
     */
    private void getPreviewImage(long videoId, final DataCallback<GetVideoPreviewImagesRsp> dataCallback) {
        new MobileUiWupFunction.getVideoPreviewImages(videoId) {
            @Override
            public void onResponse(GetVideoPreviewImagesRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (dataCallback != null) {
                    dataCallback.onResponseInner(response, fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                dataCallback.onErrorInner(0, "", fromCache);
            }
        }.execute(CacheType.NetOnly);
    }

    private void updatePreviewTitleByPosition(long position) {
        // Title and cover are hidden when there is no response, no dots, or no dot with a title
        // near the position.
        if (mImagesRsp == null || FP.empty(mImagesRsp.vDotList)) {
            KLog.info(TAG, "updatePreviewTitleByPosition imageRsp is null");
            mTvPreviewTitle.setVisibility(View.GONE);
            mIvCover.setVisibility(View.GONE);
        } else {
            VideoRealTimeHighlightDot dot = findRealTimeHighlightDotByPosition(position);
            if (dot == null || FP.empty(dot.sTitle)) {
                KLog.info(TAG, "updatePreviewTitleByPosition not find dot");
                mTvPreviewTitle.setVisibility(View.GONE);
                mIvCover.setVisibility(View.GONE);
            } else {
                mTvPreviewTitle.setVisibility(View.VISIBLE);
                mTvPreviewTitle.setText(dot.sTitle);

                // The video cover stands in for the frame only when there is no valid combined
                // image. It is loaded only when it turns visible, so moving the seek position does
                // not reload it.
                if (isValidBigPreview(mImagesRsp) || mHYVideoTicket == null) {
                    mIvCover.setVisibility(View.GONE);
                } else {
                    if (mIvCover.getVisibility() != View.VISIBLE) {
                        ImageLoader.getInstance().displayImage(mHYVideoTicket.getVideoCoverUrl(), mIvCover);
                        mIvCover.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void tryToGetPreviewImages(long videoId) {
        // Old data is cleared before the request, so nothing from the previous video is used while
        // the request is pending.
        clearImageData();
        final long requestVideoId = videoId;
        DataCallback<GetVideoPreviewImagesRsp> getVideoPreviewImagesRspDataCallback = new DataCallback<GetVideoPreviewImagesRsp>() {
            @Override
            public void onResponse(final GetVideoPreviewImagesRsp data, Object cookie) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (requestVideoId != mVideoId) {
                            KLog.error(TAG, "getPreviewImage videoId is change");
                            return;
                        }
                        // The frame view is hidden when the response cannot be cut. The response
                        // is stored anyway, since its dots still drive titles, and the ticket
                        // receives those dots.
                        if (isValidBigPreview(data)) {
                            mIvPreview.setVisibility(View.VISIBLE);
                        } else {
                            mIvPreview.setVisibility(View.GONE);
                        }
                        mImagesRsp = data;
                        if (mHYVideoTicket != null) {
                            mHYVideoTicket.initRealTimeHighlightDot(mImagesRsp == null ? null : mImagesRsp.vDotList);
                        }
                    }
                });
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (requestVideoId != mVideoId) {
                            KLog.error(TAG, "getPreviewImage videoId is change");
                            return;
                        }
                        // On failure the frame view is hidden and the ticket's highlight dots are
                        // cleared.
                        mIvPreview.setVisibility(View.GONE);
                        if (mHYVideoTicket != null) {
                            mHYVideoTicket.initRealTimeHighlightDot(null);
                        }
                    }
                });
            }
        };
        getPreviewImage(videoId, getVideoPreviewImagesRspDataCallback);
    }

    private void updatePreviewHeightByDirection() {
        ViewGroup.LayoutParams layoutParams = mIvPreviewContainer.getLayoutParams();
        // Vertical video uses a full-screen or a middle-size pair of dimensions. Other videos use
        // a fixed pair whose height comes from the width_vertical_full dimension.
        if (mHYVideoTicket.isVerticalVideo()) {
            if (ShareVideoHelper.isFullScreen()) {
                layoutParams.height = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.height_vertical_full);
                layoutParams.width = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.width_vertical_full);
                mIvPreviewContainer.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.height_vertical_middle);
                layoutParams.width = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.width_vertical_middle);
                mIvPreviewContainer.setLayoutParams(layoutParams);
            }
        } else {
            layoutParams.height = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.width_vertical_full);
            layoutParams.width = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165531);
            mIvPreviewContainer.setLayoutParams(layoutParams);
        }
    }

    private void updateVerticalPreviewHeight() {
        if (mHYVideoTicket == null) {
            KLog.error(TAG, "updateVerticalPreviewHeight videoTicket is null");
            return ;
        }

        // In full-screen vertical mode the image shrinks linearly with mScaleRate. For example, at
        // 0.5 its height is the full-screen height minus half of mDxHeight; at 0 it is full size.
        if (mHYVideoTicket.isVerticalVideo() && ShareVideoHelper.isFullScreen()) {
            if (mScaleRate < 0 || mScaleRate > 1.0f || !isValidBigPreview(mImagesRsp)) {
                mIvPreview.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams lp = mIvPreview.getLayoutParams();
                lp.height = (int) (BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.height_vertical_full) - mDxHeight * mScaleRate);
                lp.width = (int) (BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.width_vertical_full) - mDxWidth * mScaleRate);
                mIvPreview.setLayoutParams(lp);
                mIvPreview.setVisibility(View.VISIBLE);
            }
        } else {
            // Other modes use a fixed size, and the image is visible only for a valid response
            // with no vertical offset.
            ViewGroup.LayoutParams lp = mIvPreview.getLayoutParams();
            lp.height = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.width_vertical_full);
            lp.width = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165531);
            mIvPreview.setLayoutParams(lp);
            if (isValidBigPreview(mImagesRsp) && mOffset == 0) {
                mIvPreview.setVisibility(View.VISIBLE);
            } else {
                KLog.info(TAG, "visibility by offset = %s", mOffset);
                mIvPreview.setVisibility(View.GONE);
            }
        }
    }

    public void setVerticalOffset(int offset) {
        // Stored only; it takes effect at the next show().
        mOffset = offset;
    }

    @Override
    public void setScaleRateByScroll(float scaleRate, float alpha) {
        super.setScaleRateByScroll(scaleRate, alpha);
        // Stored after the parent handles it; the preview size is recalculated at the next show().
        mScaleRate = scaleRate;
    }

    @Override
    public void show() {
        // Size and visibility are updated before the parent makes the node visible, so it never
        // appears with stale dimensions.
        updateVerticalPreviewHeight();
        super.show();
    }
}
