/*
 * Debug screen that takes an image URL and runs it through the loader's three paths: display into
 * a drawee view, a blocking local load, and an asynchronous bitmap load with a listener. It also
 * offers buttons to clear the memory cache, clear all caches and set the encode-size and
 * screen-factor intercept values. Each load builds a fresh display config from the cache checkbox
 * at click time. Views are bound in init before the click handlers are set, since every handler
 * reads those fields.
 */
package com.duowan.biz.util.image.debug;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

import app.core.ParseUtil2;

public class ImageDebugFragment extends BaseDebugFragment {

    public static final String TAG = "ImageDebugFragment";

    /**
     * Prefilled into the URL field so the load buttons work without typing.
     */
    public static final String BIG_IMAGE_URL = "https://static.example/des/0.0.4/091755860b671ab8d6659b8b26c245c4/23147c2d44f2099a7332555f6ede69e6/h5/rule2_43cdbed8.png";

    @Override
    public int getContentViewId() {
        return 2131493630;
    }

    public EditText imageUrlEt;
    public EditText imageInterceptEncodeSizeEt;
    public EditText imageInterceptMemoryScreenFactorEt;
    public CheckBox disCacheCheckBox;
    public SimpleDraweeView simpleDraweeView;
    public IImageLoaderStrategy.BitmapLoadListener loadListener;

    @Override
    public void init(View view) {
        imageUrlEt = view.findViewById(2131299282);
        imageInterceptEncodeSizeEt = view.findViewById(2131299268);
        imageInterceptMemoryScreenFactorEt = view.findViewById(2131299269);
        disCacheCheckBox = view.findViewById(2131297713);
        simpleDraweeView = view.findViewById(2131299284);
        imageUrlEt.setText(BIG_IMAGE_URL);
        findViewById(2131302458).setOnClickListener(v -> {
            // Cleared first so a failed load leaves the view empty instead of still showing the
            // previous image.
            simpleDraweeView.setImageBitmap(null);
            String url = imageUrlEt.getText().toString();
            ImageLoader.getInstance().displayImage(url, simpleDraweeView, getConfig());
            ToastUtil.i("fresco simple drawee view load !");
        });
        findViewById(2131302844).setOnClickListener(v -> {
            simpleDraweeView.setImageBitmap(null);
            String url = imageUrlEt.getText().toString();
            Bitmap bitmap = null;
            // Runs on the click thread and blocks it until the load returns. Any exception is
            // logged and bitmap stays null, which shows the failure toast and leaves the view
            // empty.
            try {
                bitmap = ImageLoader.getInstance().loadImageLocalSync(getActivity(), url, "", getConfig());
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            simpleDraweeView.setImageBitmap(bitmap);
            ToastUtil.i(bitmap != null ? "同步图片加载成功" : "同步图片加载失败");
        });
        // Kept in a field so each async click reuses the same listener. Its callbacks update the
        // view and show a success or failure toast.
        loadListener = new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap loadedImage) {
                simpleDraweeView.setImageBitmap(loadedImage);
                ToastUtil.i("异步图片加载 success !");
            }

            @Override
            public void onLoadingFail(String err) {
                ToastUtil.i("异步图片加载 fail ! reason " + err);
            }
        };
        findViewById(2131296680).setOnClickListener(v -> {
            simpleDraweeView.setImageBitmap(null);
            String url = imageUrlEt.getText().toString();
            // Results arrive through loadListener, not as a return value.
            ImageLoader.getInstance().loaderImage(ImageDebugFragment.this, url, getConfig(), loadListener);
        });
        // Only empties the view; cached data is untouched.
        findViewById(2131297315).setOnClickListener(v -> simpleDraweeView.setImageBitmap(null));
        findViewById(2131297317).setOnClickListener(v -> {
            ImageLoader.getInstance().clearMemoryCache();
            ToastUtil.i("已清除内存缓存数据，glide退出页面后生效");
        });
        findViewById(2131297316).setOnClickListener(v -> {
            ImageLoader.getInstance().clearAllCache();
            ToastUtil.i("已清除缓存数据，glide退出页面后生效");
        });
        findViewById(2131302059).setOnClickListener(v -> {
            // Unparseable input falls back to -1 for the size and 0.0 for the factor. Both setters
            // are called either way, so a blank field still overwrites the current value, e.g. an
            // empty size field sets -1.
            long interceptEncodeSize = ParseUtil2.parseLong(imageInterceptEncodeSizeEt.getText().toString(), -1L);
            float interceptMemoryScreenFactor = ParseUtil2.parseFloat(imageInterceptMemoryScreenFactorEt.getText().toString(), 0.0f);
            ImageLoader.getInstance().setInterceptEncodeSize(interceptEncodeSize);
            ImageLoader.getInstance().setInterceptMemoryScreenFactor(interceptMemoryScreenFactor);
            ToastUtil.i("已更新拦截大小");
        });
    }

    /**
     * Rebuilt on every call, so toggling the checkbox affects the next click: checked means cache
     * disabled.
     */
    private IImageLoaderStrategy.ImageDisplayConfig getConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setCacheEnabled(!disCacheCheckBox.isChecked());
        // Decodes to ARGB_8888, four bytes per pixel, so a 1000×1000 image takes 4,000,000 bytes
        // in memory.
        builder.setDecodeOptions(new ImageDecodeOptions(ImageDecodeOptions.newBuilder()
                .setBitmapConfig(Bitmap.Config.ARGB_8888)));
        // Every load from this screen requests the original image and sets ignoreIntercept.
        builder.setLoadOriginal(true);
        builder.setIgnoreIntercept(true);
        return builder.build();
    }
}
