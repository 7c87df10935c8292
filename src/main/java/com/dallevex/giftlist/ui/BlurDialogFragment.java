/*
 * Waits for a video frame before showing the dialog, so that its header can show a blurred strip
 * of that frame. When GiftListProperties.enableBlurDialog is on, show stores the manager and tag,
 * registers this object with SignalCenter and sends a VideoImageRequest. onGetVideoImageResp then
 * prepares mBitmap and performs the real show. onViewCreated crops and blurs mBitmap, applies it
 * to the cover image and recycles it. With the property off, the dialog shows at once and the
 * plain cover view stays visible.
 */
package com.dallevex.giftlist.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.data.GiftListProperties;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.BitmapUtils;

import app.core.BitmapBlurUtils;
import app.core.BitmapHolder;
import app.core.FallbackValues;
import app.core.ParseUtil;
import app.core.VideoImageRequest;

public abstract class BlurDialogFragment extends BaseSupportDialogFragment {

    public static String TAG = BlurDialogFragment.class.getSimpleName();
    public static final String BASE_CLASS_NAME = BlurDialogFragment.class.getName();
    public Bitmap mBitmap = null;
    public FragmentManager manager = null;
    public String tag = "";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View coverView = findViewById(R.id.fl_cover_blur);
        ImageView gameTopImageView = (ImageView) findViewById(R.id.iv_cover_blur);
        if (coverView != null && gameTopImageView != null) {
            gameTopImageView.setVisibility(View.GONE);
            coverView.setVisibility(View.VISIBLE);
            if (mBitmap != null) {
                Point blurSize = getBlurSize();
                // The strip keeps the aspect of the blur size. For a bitmap 92 wide and a blur
                // size of 375 by 200, the height is 92*200/375 = 49 rows after integer division.
                // It is then clamped between 0 and the bitmap height, so the crop below stays
                // inside the bitmap.
                int blurHeight = ParseUtil.clamp(0, mBitmap.getWidth() * blurSize.y / FallbackValues.orDefaultInt(blurSize.x, 1), mBitmap.getHeight());
                // Starting the crop at height minus blurHeight takes the bottom rows of the frame.
                Bitmap blurBitmap = BitmapBlurUtils.blurBitmap(Bitmap.createBitmap(mBitmap, 0, mBitmap.getHeight() - blurHeight, mBitmap.getWidth(), blurHeight), getActivity());
                gameTopImageView.setBackgroundDrawable(new BitmapDrawable(blurBitmap));
                gameTopImageView.setVisibility(View.VISIBLE);
                coverView.setVisibility(View.GONE);
                mBitmap.recycle();
                // Nulled after recycling, so a later onViewCreated skips this block instead of
                // using a recycled bitmap.
                mBitmap = null;
            }
        }
    }

    /**
     * Subclasses give the covered area as width x and height y; only the ratio y/x affects the
     * crop.
     */
    public abstract Point getBlurSize();

    @Override
    public void show(FragmentManager manager, String tag) {
        boolean enableBlurDialog = GiftListProperties.enableBlurDialog.get();
        if (enableBlurDialog) {
            this.manager = manager;
            this.tag = tag;
            SignalCenter.register(this);
            ArkUtils.send(new VideoImageRequest());
        } else {
            super.show(manager, tag);
        }
    }

    @IASlot(executorID = 1)
    public void onGetVideoImageResp(BitmapHolder frameBitmap) {
        // Unregistered first, so only one response is handled for each show request.
        SignalCenter.unregister(this);
        // A null frame leaves the dialog unshown and keeps the stored manager and tag.
        if (frameBitmap != null) {
            // manager and tag are set to null after a completed show, so a later response returns
            // here.
            if (manager == null || tag == null) {
                return;
            }
            mBitmap = BitmapBlurUtils.processBitmap(BitmapUtils.scale(frameBitmap.bitmap, 92, 160), 1);
            super.show(manager, tag);
            manager = null;
            tag = null;
        }
    }
}
