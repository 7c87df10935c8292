/*
 * Shows one image, loaded from a URL, in a full-screen dialog with no dimming, and tapping closes
 * it. showDialog stores the URL in the arguments under TAG, removes any fragment already
 * registered under that tag, and shows this one. onCreate reads the URL back, and onViewCreated
 * paints a placeholder colour and starts the load. The load result goes to PhotoBitmapListener,
 * which reaches the PhotoView only through a weak reference. On success it enables zoom and shows
 * the bitmap; on failure it shows a padded error drawable.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.guoxiaoxing.phoenix.picker.widget.photoview.PhotoView;

import java.lang.ref.WeakReference;

import app.core.ColorUtils3;
import app.core.ImageOptions2;

public class SkillDetailImageFragment extends BaseDialogFragment {
    public static final String TAG = "SkillDetailImageFragment";

    public String mImageUrl;
    public PhotoBitmapListener mListener = null;

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || !isAdded()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.MyAlertDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key is TAG, the same key showDialog writes; without arguments mImageUrl stays
            // null.
            mImageUrl = bundle.getString(TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ac_layout_skill_detail_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The dialog window is stretched to fill the screen in both directions, and a dim amount
        // of 0 leaves the content behind it undarkened.
        final int n = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(n, n);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        window.setAttributes(params);
    }

    /**
     * Receives the image loader's result and updates the PhotoView it was built with. Either
     * callback does nothing once that view has been released.
     */
    public static class PhotoBitmapListener implements IImageLoaderStrategy.BitmapLoadListener {

        /**
         * A weak reference, so a load still in progress does not keep the view alive after the
         * dialog is gone.
         */
        public WeakReference<PhotoView> photoViewRef;

        public PhotoBitmapListener(PhotoView photoView) {
            photoViewRef = new WeakReference<>(photoView);
        }

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            if (photoViewRef == null) {
                return;
            }

            PhotoView photoView = photoViewRef.get();
            if (photoView != null) {
                // Zoom is switched on only here, once a real bitmap has arrived.
                photoView.setZoomable(true);
                // This cast requires the PhotoView's parent to be a FrameLayout. The height is
                // widened to fill the parent so that FIT_CENTER can centre the bitmap in the whole
                // area.
                FrameLayout.LayoutParams photoParams = (FrameLayout.LayoutParams) photoView.getLayoutParams();
                photoParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                photoView.setLayoutParams(photoParams);

                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onLoadingFail(String url) {
            if (photoViewRef == null) {
                return;
            }

            ImageView imageView = photoViewRef.get();
            if (imageView != null) {
                // Only horizontal padding is applied, and FIT_XY stretches the failure drawable to
                // the padded area.
                int padding = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.ac_skill_detail_pay_img_padding);
                imageView.setPadding(padding, 0, padding, 0);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.default_img_loading_fail);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PhotoView photoView = view.findViewById(R.id.ac_skill_detail_img);
        photoView.setZoomable(false); // 这里只能在服务器拉取到图片后，根据图片大小决定是否可以缩放放大，
        mListener = new PhotoBitmapListener(photoView);
        
        // A solid background colour fills the view until the bitmap or the failure drawable
        // replaces it.
        photoView.setImageDrawable(new ColorDrawable(ColorUtils3.getColor(R.color.background)));
        ImageLoader.getInstance().loaderImage(this, mImageUrl, ImageOptions2.decodeOnlyConfig, mListener);

        // Both the close view and the image itself dismiss the dialog through the guarded dismiss
        // above.
        view.findViewById(R.id.ac_iv_skill_detail_img).setOnClickListener(v -> dismiss());
        photoView.setOnClickListener(v -> dismiss());
    }

    /**
     * The arguments must be set before show so that onCreate can read the URL. A fragment that is
     * already added is not shown again, and any stale instance with the same tag is removed in the
     * same transaction. Exceptions from show are passed to crashIfDebug rather than propagated.
     */
    public void showDialog(FragmentManager manager, String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, imageUrl);
        setArguments(bundle);
        // 如果不是已经显示的状态
        if (!isAdded()) {
            Fragment fragment = manager.findFragmentByTag(TAG);
            FragmentTransaction ft = manager.beginTransaction();
            if (fragment != null) {
                ft.remove(fragment);
            }
            try {
                super.show(ft, TAG);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }
}
