/*
 * Single-cover screen that shows the current cover and its review status and lets the user pick
 * and upload a new one. getData first renders the cached record, then asks the presenter for fresh
 * info. updateView switches a ViewFlipper between initial, reviewing and rejected children by the
 * record's status code. A cropped pick is stored in the shared coverBitmap property and turns the
 * upload button into a save button. Pressing save hands that bitmap to the presenter. The shared
 * bitmap is reset when the screen is destroyed.
 */
package com.dallevex.live.cover.ui.single;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.module.ArkProperties;
import com.duowan.auk.signal.IASlot;
import com.duowan.ark.ui.ArkView;
import com.duowan.auk.util.L;
import com.duowan.live.cover.CoverPhotoSelector;
import com.dallevex.live.cover.CoverProperties;
import com.dallevex.live.cover.ui.base.BaseCoverActivity;
import com.dallevex.live.utils.image.ImageLoaderListener;
import com.dallevex.mtp.utils.StringUtils;

import app.core.ClipboardHelper;
import app.core.DateFormatUtil2;
import app.core.ImageLoader2;
import app.core.MapUtils2;
import app.core.ReportRecord;
import app.core.ToastUtil3;

public abstract class SingleCoverActivity extends BaseCoverActivity<ISingleCoverView, CoverPresenter> implements ISingleCoverView {

    public static final String TAG = "CoverModule";

    public ArkView<ImageView> mIvCover;
    public ArkView<ViewFlipper> mVfContentLayout;
    public ArkView<TextView> mTvUnderReviewTipReason;
    public ArkView<TextView> mTvUnderReviewTip;
    public ArkView<RelativeLayout> mRlCover;
    public ArkView<ImageView> mImgChooseCover;

    public boolean mIsGoLive = false;
    public static final String IS_GO_LIVE = "is_go_live";

    /**
     * Indexes of the ViewFlipper children, used with setDisplayedChild and getDisplayedChild.
     */
    public static final int CHILD_INITIAL = 0;
    public static final int CHILD_REVIEWING = 1;
    public static final int CHILD_REJEST = 2;
    public ArkView<View> mCoverViewLayer;


    /**
     * listeners
     */
    public ImageLoaderListener imageLoaderListener = new ImageLoaderListener() {
        @Override
        public void onLoadSuccess(Object value) {
            if (value != null && mCoverPresenter != null) {
                if (mIvCover.get() != null) {
                    // Accepts either a BitmapDrawable or a raw Bitmap; any other type would fail
                    // the cast.
                    Bitmap bitmap = (value instanceof BitmapDrawable) ? ((BitmapDrawable) value).getBitmap() : (Bitmap) value;
                    mIvCover.get().setImageBitmap(bitmap);
                }
            }
        }

        @Override
        public void onFail() {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_cover;
    }

    @Override
    public void getData() {
        // A null lookup result still renders, as the initial state, before the fresh query
        // arrives.
        updateView(MapUtils2.get(CoverProperties.coverInfo, mOptions.getTimestamp(), null));
        if (mCoverPresenter != null) {
            mCoverPresenter.queryCoverInfo();
        }
    }

    @Override
    public void init() {
        super.init();
        // Posted so it runs after layout, when the width is known. Example: a 1080-wide container
        // gets height 1080*9/16 = 607, matching the crop band.
        mRlCover.get().post(new Runnable() {
            @Override
            public void run() {
                int height = mRlCover.get().getWidth() * 9 / 16;
                ViewGroup.LayoutParams params = mRlCover.get().getLayoutParams();
                params.height = height;
                mRlCover.get().setLayoutParams(params);
            }
        });
        // getStatus() is used here, and in updateView, as a drawable resource id for the
        // placeholder image.
        mImgChooseCover.get().setImageDrawable(ContextCompat.getDrawable(this, mOptions.getStatus()));
    }

    @Override
    public void setViewActions() {
        super.setViewActions();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is absent.
            mIsGoLive = intent.getBooleanExtra(IS_GO_LIVE, false);
        }
        mImgChooseCover.get().setOnClickListener(this);
        mTvCoverTip.get().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardHelper.copyText(mTvCoverTip.get().getText().toString());
                ToastUtil3.showToast(R.string.cover_tip_copied);
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
        // Hidden until updateView or a crop decides the button's state.
        mTvUploadCover.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.img_choose_cover:
                clickCover();
                break;
            case R.id.tv_upload_cover:
                // The button's action follows its current label: the save label uploads the picked
                // bitmap with md5, and any other label opens the photo picker.
                if (mTvUploadCover.get().getText().toString().equals(getString(R.string.cover_upload_save))) {
                    if (mCoverPresenter != null && CoverProperties.coverBitmap.get() != null) {
                        mCoverPresenter.uploadCover(CoverProperties.coverBitmap.get(), md5);
                    }
                    break;
                } else {
                    clickCover();
                    break;
                }
            default:
                // Unhandled ids go to the base class.
                super.onClick(v);
        }
    }

    private void clickCover() {
        CoverPhotoSelector.getInstance(20000).show(getSupportFragmentManager(), CoverPhotoSelector.TAG);
    }

    /**
     * 截取图片
     *
     */
    @Override
    public void afterCoverCrop(Bitmap bitmap) {
        // A null crop result leaves the screen unchanged.
        if (bitmap != null) {
            mIvCover.get().setImageBitmap(bitmap);
            // Storing the crop in the shared property is what later lets the save branch of
            // onClick upload it.
            CoverProperties.coverBitmap.set(bitmap);
            mVfContentLayout.get().setDisplayedChild(CHILD_INITIAL);
            mTvUploadCover.get().setVisibility(View.VISIBLE);
            mTvUploadCover.get().setText(R.string.cover_upload_save);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared pick so a later screen does not start with it.
        CoverProperties.coverBitmap.reset();
    }

    @Override
    public void resetUploadBitmap() {
        if (CoverProperties.coverBitmap.get() != null) CoverProperties.coverBitmap.reset();
    }


    @IASlot(mark = "networkAvailable")
    public void onNetChange(PropertySet<Boolean> config) {
        // Reads the current property value rather than the payload and only warns on loss;
        // regaining the network shows nothing.
        if (!ArkProperties.networkAvailable.get()) {
            ToastUtil3.showResToast(R.string.cover_net_disconnected, true);
        }
    }


    @Override
    public void updateView(ReportRecord record) {
        // Clears the image's URL tag and hides the overlay before every status branch, so each
        // branch starts from the same state.
        mIvCover.get().setTag(R.id.tag_bitmap_url, "");
        mCoverViewLayer.get().setVisibility(View.GONE);
        // No record means no cover yet: show the initial child with an active picker and upload
        // button.
        if (record == null) {
            mVfContentLayout.get().setDisplayedChild(CHILD_INITIAL);
            mTvUploadCover.get().setVisibility(View.VISIBLE);
            mImgChooseCover.get().setClickable(true);
        } else {
            L.info(TAG, "coverInfo[ReleaseUrl[" + record.getIcon()
                    + "],ReviewUrl[" + record.getTitle()
                    + "],status[" + record.getCode()
                    + "],reason[" + record.getUrl() + "]");
            // status: 0 released, 1 under review, 2 rejected
            if (record.getCode() == 0) {
                // Status 0 loads the released image from getIcon when present; both branches show
                // the plain upload label.
                if (!StringUtils.isNullOrEmpty(record.getIcon())) {
                    mVfContentLayout.get().setDisplayedChild(CHILD_INITIAL);
                    mTvUploadCover.get().setVisibility(View.VISIBLE);
                    mCoverViewLayer.get().setVisibility(View.GONE);
                    mImgChooseCover.get().setClickable(true);
                    ImageLoader2.loadImage(mIvCover.get().getContext(), mIvCover.get(),
                            record.getIcon(), mOptions.getStatus(), imageLoaderListener);
                    mTvUploadCover.get().setText(R.string.cover_upload);
                } else {
                    mVfContentLayout.get().setDisplayedChild(CHILD_INITIAL);
                    mTvUploadCover.get().setVisibility(View.VISIBLE);
                    mCoverViewLayer.get().setVisibility(View.GONE);
                    mImgChooseCover.get().setClickable(true);
                    mTvUploadCover.get().setText(R.string.cover_upload);
                }
            } else if (record.getCode() == 1) {
                // Under review the picker is disabled, the upload button hidden, and the pending
                // image from getTitle shown under the overlay.
                mImgChooseCover.get().setClickable(false);
                mVfContentLayout.get().setDisplayedChild(CHILD_REVIEWING);
                mTvUploadCover.get().setVisibility(View.GONE);
                mCoverViewLayer.get().setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mIvCover.get().getContext(), mIvCover.get(),
                        record.getTitle(), mOptions.getStatus(), imageLoaderListener);
                mTvUploadCover.get().setVisibility(View.GONE);
            } else if (record.getCode() == 2) {
                mImgChooseCover.get().setClickable(true);
                mVfContentLayout.get().setDisplayedChild(CHILD_REJEST);
                mTvUploadCover.get().setVisibility(View.VISIBLE);
                mTvUploadCover.get().setText(R.string.cover_re_upload);
                mTvUploadCover.setVisibility(View.VISIBLE);
                mCoverViewLayer.get().setVisibility(View.VISIBLE);
                if(!StringUtils.isNullOrEmpty(record.getTitle())) {
                    ImageLoader2.loadImage(mIvCover.get().getContext(), mIvCover.get(),
                            record.getTitle(), mOptions.getStatus(), imageLoaderListener);
                }
                String reason = record.getUrl();
                // Literal "null"/"NULL" strings count as no reason, which hides both tip lines.
                if (!StringUtils.isNullOrEmpty(reason) && !reason.equals("null") && !reason.equals("NULL")) {
                    long timestamp = record.getTime();
                    // A 10-digit value is taken as seconds and scaled to milliseconds; the
                    // division below turns it back, so the formatter always gets seconds. Example:
                    // 1234567890 becomes 1234567890000, then 1234567890.
                    if (String.valueOf(timestamp).length() == 10) {
                        timestamp *= 1000;
                    }
                    mTvUnderReviewTip.setVisibility(View.VISIBLE);
                    mTvUnderReviewTipReason.setVisibility(View.VISIBLE);
                    mTvUnderReviewTip.get().setText(getString(R.string.cover_under_review, DateFormatUtil2.formatFullDateTime(timestamp / 1000)));
                    mTvUnderReviewTipReason.get().setText(getString(R.string.cover_under_review_reason, reason));
                } else {
                    mTvUnderReviewTip.setVisibility(View.GONE);
                    mTvUnderReviewTipReason.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showSaveBtn(Bitmap bitmap) {
        // No change while the reviewing child is shown, so a review in progress keeps its button
        // hidden.
        if (mVfContentLayout.get().getDisplayedChild() == CHILD_REVIEWING) return;
        mTvUploadCover.get().setVisibility(View.VISIBLE);
        // A non-null bitmap gives the save label that onClick checks for; null restores the plain
        // upload label.
        mTvUploadCover.get().setText(getString(bitmap != null ? R.string.cover_upload_save : R.string.cover_upload));
    }

    @Override
    public CoverPresenter createPresenter() {
        // The presenter keeps this activity as its view; the Activity cast in coverInfoChange
        // relies on that.
        return new CoverPresenter(this);
    }
}
