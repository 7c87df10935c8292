/*
 * Shows one picked image, uploads it and reports the resulting network URL. selectImage checks
 * login and opens the media picker. The picked results reach MediaChooseListener, which passes the
 * first entity to updateAndUploadImage. That method shows the local thumbnail under a mask and
 * spinner, then starts the upload. Shared state is mMediaEntity, the entity being shown, and
 * mImageUrl, set only after a successful upload. Upload callbacks compare against the entity they
 * started with, so a delete or a newer pick makes late replies be ignored.
 */
package com.duowan.kiwi.inputbar.impl.view.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.data.DataConvertUtils;
import com.duowan.kiwi.base.moment.data.UploadItem;
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia;
import com.duowan.kiwi.inputbar.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import core.ActivityUtils;
import app.core.ImageConfigConstants;
import app.core.MediaFileType;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

// 上传图片组件。
public class SingleUploadView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "SingleUploadView";

    /**
     * Passed to the picker as the maximum number of images to choose.
     */
    public static final int MAX_IMAGE_CNT = 1;

    public SimpleDraweeView mImageView;
    public View mCoverView;
    public View mProgressBar;

    public MediaEntity mMediaEntity;
    public String mImageUrl;
    public MediaChooseListener mMediaChooseListener;

    public boolean mEnableGif = true;
    public boolean mPreviewGifEnable = true;
    /**
     * Size limit handed to the GIF-enabled picker; used only when mEnableGif is true.
     */
    public float mMaxGifSizeUnitM = 1.5f;

    public SingleUploadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SingleUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleUploadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Clearing the entity also makes any upload reply still in flight be dropped by its identity
     * check.
     */
    public void deleteImage() {
        setVisibility(GONE);
        reset();
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.view_live_message_item_uploader_single_image, this);
        mCoverView = findViewById(R.id.iv_mask);
        mImageView = findViewById(R.id.iv_thumb);
        mProgressBar = findViewById(R.id.progress_bar_single_upload);
        findViewById(R.id.iv_delete).setOnClickListener(v -> deleteImage());
        // 预览
        setOnClickListener(this);
        mMediaChooseListener = new MediaChooseListener();
    }

    public MediaEntity getMediaEntity() {
        return mMediaEntity;
    }

    /**
     * Gives null while hidden, while no entity is set and during an upload, because mImageUrl is
     * still null until the upload succeeds.
     */
    public String getUploadedUrl() {
        if (getVisibility() == VISIBLE && mMediaEntity != null) {
            return mImageUrl;
        }
        return null;
    }

    public boolean isUploading() {
        return getVisibility() == VISIBLE && mMediaEntity != null && TextUtils.isEmpty(mImageUrl);
    }

    public final void hide() {
        // Posting runs the change on the view's message queue, so these helpers can be called from
        // any thread and take effect in the order they were posted.
        post(() -> setVisibility(GONE));
    }

    public final void showImage() {
        post(() -> {
            setVisibility(VISIBLE);
            mCoverView.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
        });
    }

    public final void showUploading() {
        post(() -> {
            setVisibility(VISIBLE);
            mCoverView.setVisibility(VISIBLE);
            mProgressBar.setVisibility(VISIBLE);
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity == null) {
            KLog.error(TAG, "==selectImageVideo:activity is null===");
            return;
        }
        // Nothing has been picked yet, so there is nothing to preview.
        if (mMediaEntity == null) {
            return;
        }
        ServiceCenter2.getService(IHuyaMedia.class).previewAsMoment(activity, Collections.singletonList(mMediaEntity), 0, mPreviewGifEnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void reset() {
        mMediaEntity = null;
        mImageUrl = null;
    }

    public void selectImage(Fragment fragment) {
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity == null) {
            KLog.error(TAG, "==selectImageVideo:activity is null===");
            return;
        }

        ILoginUI component = ServiceCenter2.getService(ILoginUI.class);
        // If the login check returns false, selection stops before the current image is reset.
        if (!component.loginAlert(activity, R.string.login_tip_to_live_limit)) {
            return;
        }
        // Reset before the picker opens, so the previous URL is no longer returned while the user
        // chooses.
        reset();

        KLog.info(TAG, "selectImage begin");
        if (fragment != null) {
            if (mEnableGif) {
                ServiceCenter2.getService(IHuyaMedia.class).pickMediaWithGif(fragment, MAX_IMAGE_CNT, MediaFileType.ofImage(), mMaxGifSizeUnitM, 206);
            } else {
                ServiceCenter2.getService(IHuyaMedia.class).pickMedia(fragment, MAX_IMAGE_CNT, MediaFileType.ofImage(), 206);
            }
        } else {
            KLog.error(TAG, "==selectImageVideo:fragment is null===");
        }
    }

    /**
     * Values are read when the picker opens and when a preview opens, so they must be set before
     * those calls.
     */
    public void setParams(boolean enableGif, boolean previewGifEnable, float maxGifSizeUnitM) {
        mEnableGif = enableGif;
        mPreviewGifEnable = previewGifEnable;
        mMaxGifSizeUnitM = maxGifSizeUnitM;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateAndUploadImage(MediaEntity mediaEntity) {
        mMediaEntity = mediaEntity;
        // A null entity, such as an empty or cleared pick, hides the view and leaves the state
        // empty.
        if (mMediaEntity == null) {
            hide();
            return;
        }

        KLog.info(TAG, "updateAndUploadImage");
        // The local path is turned into a file URI so the loader shows the thumbnail before any
        // upload.
        ImageLoader.getInstance().displayImage(String.format("%s%s", "file://", mMediaEntity.localPath), mImageView, ImageConfigConstants.DisplayOptions.UPLOAD_PREVIEW);
        showUploading();

        // Captured for the identity checks in the callbacks, because mMediaEntity may be replaced
        // or cleared before the reply arrives.
        final MediaEntity uploadingEntity = mMediaEntity;
        List<MediaEntity> list = new ArrayList<>();
        ListUtils.add(list, mMediaEntity);
        ServiceCenter2.getService(IMomentInfoComponent.class).uploadImages(DataConvertUtils.convertMediaEntityList2UploadItemList(list), new DataCallback<List<UploadItem>>() {
            @Override
            public void onError(@NonNull CallbackError e) {
                // The entity is cleared when the user deletes or resets the image, or replaced by a
                // newer pick, so a reply after that is ignored.
                if (mMediaEntity == null || mMediaEntity != uploadingEntity) {
                    return;
                }
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("上传失败");
                        hide();
                        // The entity stays set, but once the posted hide runs getUploadedUrl
                        // returns null.
                        mImageUrl = null;
                    }
                });
            }

            @Override
            public void onResponse(List<UploadItem> b, Object o) {
                if (mMediaEntity == null || mMediaEntity != uploadingEntity) {
                    KLog.error(TAG, "upload overtime");
                    return;
                }
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The entity is checked again because it can change between the
                        // callback-thread check and this main-thread run.
                        if (mMediaEntity != uploadingEntity) {
                            return;
                        }
                        // Only the first result is used; a missing item or an empty URL counts as
                        // a failure.
                        UploadItem temp = ListUtils.get(b, 0, null);
                        if (temp == null || TextUtils.isEmpty(temp.getNetUrl())) {
                            KLog.info(TAG, "upload onResponse empty url");
                            ToastUtil.showToast("上传失败");
                            hide();
                            mImageUrl = null;
                        } else {
                            KLog.info(TAG, "upload onResponse %s", temp.getNetUrl());
                            ToastUtil.showToast("上传成功");
                            // Setting the URL ends isUploading and makes getUploadedUrl return it.
                            mImageUrl = temp.getNetUrl();
                            showImage();
                        }
                    }
                });
            }
        });
    }


    /**
     * Created only in initView through the private constructor; each callback uses just the first
     * entity of the list.
     */
    public class MediaChooseListener implements ImagesObservable.ImageListener {

        private MediaChooseListener() {
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void appendPickedMedias(@NotNull List<? extends MediaEntity> mediaEntities) {
            KLog.info(TAG, "appendPickedMedias");
            updateAndUploadImage(ListUtils.get(mediaEntities, 0, null));
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void updatePickedMedias(@org.jetbrains.annotations.Nullable List<? extends MediaEntity> mediaEntities) {
            KLog.info(TAG, "updatePickedMedias");
            if (mediaEntities == null) {
                // A null list clears the image and hides the view.
                updateAndUploadImage(null);
            } else {
                updateAndUploadImage(ListUtils.get(mediaEntities, 0, null));
            }
        }
    }
}
