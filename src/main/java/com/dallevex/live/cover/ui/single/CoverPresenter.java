/*
 * Presenter for a single cover screen: it asks for cover info for the current game and pushes
 * results, upload outcomes and picked-bitmap changes into an ISingleCoverView. Slot methods react
 * to property changes and responses, and each rechecks that a view is still attached before
 * touching it. The slot reacting to cover-info changes casts the view to an Activity so it can
 * post the update to the UI thread. Bitmap helpers scale, blur, or overlay one bitmap on another
 * and cut the result to a full-width 16:9 band.
 */
package com.dallevex.live.cover.ui.single;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.cover.CoverProperties;
import com.dallevex.live.cover.ui.base.AbsCoverPresenter;
import app.core.BlurUtil;
import com.dallevex.mtp.utils.StringUtils;

import app.core.MapUtils2;
import app.core.SingleCoverInfoRequest;
import app.core.ReportRecord;
import app.core.ResultPair;
import app.core.ToastUtil3;
import app.core.UploadCoverResponse;

public class CoverPresenter extends AbsCoverPresenter<ISingleCoverView> {

    public final static String TAG = "CoverPresenter";

    /**
     * Used as the name of the bitmap worker thread.
     */
    public final static String BASE_CLASS_NAME = CoverPresenter.class.getName();

    /**
     * Blur radius handed to BlurUtil by blurBitmap.
     */
    public final static int RADIUS = 20;

    /**
     * Stays null until initHandler runs; it then posts work to a background looper.
     */
    public Handler mProcessBitmapHandler;

    public CoverPresenter(ISingleCoverView coverView) {
        super(coverView);
    }

    private Bitmap cropBitmap(Bitmap bitmap, Bitmap mBitmap2) {
        // Keeps the full width and a 16:9 band of height. Example: a 1080x1920 source gives a band
        // 607 tall. The top offset comes from the height difference with the second bitmap, so
        // the band only fits when that offset plus 9/16 of the width stays within the source.
        return Bitmap.createBitmap(bitmap,
                0,
                (bitmap.getHeight() - mBitmap2.getHeight())/2,
                bitmap.getWidth(),
                bitmap.getWidth() * 9 / 16);
    }

    private void initHandler() {
        HandlerThread processBitmapThread = new HandlerThread(BASE_CLASS_NAME);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        processBitmapThread.start();
        mProcessBitmapHandler = new Handler(processBitmapThread.getLooper());
    }

    private Bitmap mergeBitmap(Bitmap bitmap, Bitmap mBitmap2) {
        Bitmap bitmapRes = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmapRes);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        // Centers the overlay horizontally and vertically.
        canvas.drawBitmap(mBitmap2, bitmap.getWidth() / 2 - mBitmap2.getWidth() / 2, bitmap.getHeight()/2-mBitmap2.getHeight()/2, null);
        return bitmapRes;
    }

    public Bitmap blurBitmap(final Bitmap bitmap) {
        return BlurUtil.blur(bitmap, RADIUS, true);
    }

    @IASlot(executorID = 1, mark = "coverInfoProperty")
    public void coverInfoChange(PropertySet<ReportRecord> config) {
        final ReportRecord record = MapUtils2.get(CoverProperties.coverInfo, mGameId, null);
        if (record == null) return;
        if (mCoverView != null) {
            ((Activity) mCoverView).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCoverView != null) {
                        mCoverView.updateView(record);
                    }
                }
            });
        }
    }

    public Bitmap mergeAndCropBitmap(Bitmap bitmap, Bitmap mBitmap2) {
        // Merges first, then crops using the overlay's height. Example: a 1080x1920 base with a
        // 1080x608 overlay gives a top offset of (1920-608)/2 = 656 and a band 607 tall.
        return cropBitmap(mergeBitmap(bitmap, mBitmap2), mBitmap2);
    }


    @IASlot(executorID = 1, mark = "coverBitmap")
    public void onCoverBitmapChange(PropertySet<Bitmap> config) {
        // Reads the current shared bitmap, which may be null; the view picks its button label from
        // that.
        if (mCoverView != null) {
            mCoverView.showSaveBtn(CoverProperties.coverBitmap.get());
        }
    }

    @Override
    public void queryCoverInfo() {
        // Fires the request for the current game and returns at once; nothing here waits for the
        // reply.
        ArkUtils.call(new SingleCoverInfoRequest(mGameId));
    }

    @IASlot(executorID = 1)
    public void queryCoverInfoRsp(ResultPair rsp) {
        // Failed responses are dropped without telling the user.
        if (rsp.success) {
            if (mCoverView != null) {
                mCoverView.updateView(rsp.value);
            }
        }
    }

    public Bitmap scaledBitmap(Bitmap bitmap, int scaledWidth, int scaledSizeHeight) {
        Bitmap newBitmap  = null;
        // A zero or negative size logs an error and returns null. Example: scaledBitmap(b, 0, 100)
        // returns null.
        if (scaledWidth > 0 && scaledSizeHeight > 0) {
            newBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledSizeHeight, true);
        } else {
            L.error(TAG, String.format("invalid scaledWidth or scaledSizeHeight, scaledWidth=%d, scaledSizeHeight=%d", scaledWidth, scaledSizeHeight));
        }
        return newBitmap;
    }

    @IASlot
    public void uploadCoverRsp(UploadCoverResponse rsp) {
        // Dismissed before checking the outcome, so the progress indicator clears on success and
        // on failure.
        if (mCoverView != null) {
            mCoverView.dismissProgress();
        }
        if (rsp.success) {
            ToastUtil3.showResToast(R.string.cover_upload_success, true);
            // Re-queries so the screen moves to the new review state, then clears the picked
            // bitmap so the save label no longer applies.
            queryCoverInfo();
            if (mCoverView != null) {
                mCoverView.resetUploadBitmap();
            }
        } else {
            String uploadFailedMsg = rsp.message;
            // Code 422 takes its message from the view, when attached, instead of the response.
            if (rsp.code == 422 && mCoverView != null) {
               uploadFailedMsg = mCoverView.fetchDismatchReason();
            }
            // An empty or null message falls back to the generic failure string.
            if (StringUtils.isNullOrEmpty(uploadFailedMsg)) {
                ToastUtil3.showResToast(R.string.cover_upload_failed, true);
            } else {
                ToastUtil3.showTextToast(uploadFailedMsg, true);
            }
        }
    }
}
