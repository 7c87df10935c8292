/*
 * Lets a user save an image from a WebView by long-pressing it. onLongClick accepts only image
 * hits and opens a save popup at the touch point. Clicking the popup makes ImageLoader fetch the
 * image URL. The loaded bitmap goes to the image save handler in the web module's configs, and a
 * load failure shows a toast instead. The handler is a lazily created singleton, and the nested
 * listeners hold references to it and to the pressed view.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.oakweb.IOAKWebModule;
import com.duowan.kiwi.oakweb.OakWebSaveImgWindow;
import com.duowan.kiwi.oakweb.interfaces.IOAKWebConfigs;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.tencent.smtt.sdk.WebView;

public class WebImageSaveHandler {

    private static final String TAG = "WebSaveImgHandler";
    private static final String WEB_TEMP_DIR = FileUtils.getExternalStorageDirectoryAbsolutePath() + "/kiwi/webimg";
    public static volatile WebImageSaveHandler instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static WebImageSaveHandler getInstance() {
        if (instance == null) {
            synchronized (WebImageSaveHandler.class) {
                if (instance == null) {
                    instance = new WebImageSaveHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true, consuming the long press, only for image hits. Null arguments and other hit
     * types return false, and debuggable builds also toast the hit type.
     */
    public boolean onLongClick(View view, WebView.HitTestResult hitTestResult, int x, int y) {
        if (view == null || hitTestResult == null) {
            KLog.error(TAG, "handleLongClick, view == null || hitTestResult == null");
            return false;
        }

        KLog.info(TAG, "handleLongClick, type = %s, url = %s",
                hitTestResult.getType(), hitTestResult.getExtra());

        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            showSaveImageWindow(view, hitTestResult.getExtra(), x, y);
            return true;
        } else {
            if (ArkValue.debuggable()) {
                int type = hitTestResult.getType();
                ToastUtil.showToast("[DEBUG]长按资源类型：" + type);
                KLog.info(TAG, "handleLongClick, long click type = %s", type);
            }
            return false;
        }
    }

    public final void showSaveImageWindow(View view, final String imgUrl, int x, int y) {
        // An empty URL or a null view shows nothing.
        if (FP.empty(imgUrl) || view == null) {
            return;
        }
        OakWebSaveImgWindow oakWebSaveImgWindow = new OakWebSaveImgWindow(view.getContext());
        oakWebSaveImgWindow.setOnClickListener(new SaveImageClickListener(this, view, imgUrl));
        oakWebSaveImgWindow.showAt(view, x, y);
    }

    public static class SaveImageLoadListener implements IImageLoaderStrategy.BitmapLoadListener {

        private SaveImageClickListener mClickListener;

        public SaveImageLoadListener(SaveImageClickListener saveImageClickListener) {
            mClickListener = saveImageClickListener;
        }

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            // Saves with the stored view's context; with no view the bitmap is dropped.
            if (mClickListener.mView != null) {
                mClickListener.mHandlerWeakReference.saveImage(mClickListener.mView.getContext(), bitmap);
            }
        }

        @Override
        public void onLoadingFail(String reason) {
            WebImageSaveHandler.reportLoadFailure(mClickListener.mHandlerWeakReference, reason);
        }
    }

    public void saveImage(final Context context, final Bitmap bitmap) {
        this.saveImageWithCallback(context, bitmap, null);
    }

    /**
     * jsCallback is passed unchanged to the configured handler and is null when called from
     * saveImage. If the configs or their image save handler are missing, the bitmap is dropped
     * with no callback or message.
     */
    public void saveImageWithCallback(final Context context, final Bitmap bitmap, final JsCallback jsCallback) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLoadingComplete, bitmap = %s", bitmap);
        }

        IOAKWebModule webModule = ServiceCenter2.getService(IOAKWebModule.class);
        IOAKWebConfigs configs = webModule.getConfigs();
        if (configs == null || configs.getImgSaveHandler() == null) {
            return;
        }

        configs.getImgSaveHandler().saveImage(context, bitmap, jsCallback);
    }

    /**
     * Static entry the load listener uses to show the failure toast on the given handler.
     */
    public static void reportLoadFailure(WebImageSaveHandler handler, String reason) {
        handler.showLoadFailedToast(reason);
    }

    public final void showLoadFailedToast(String reason) {
        // 图片加载失败提示文案的资源 id
        ToastUtil.showToastResId(2131824922);
        KLog.info(TAG, "onLoadingFailed, reason = %s", reason);
    }

    /**
     * A non-static inner class, so each instance also holds the enclosing handler, besides the one
     * passed in.
     */
    public class SaveImageClickListener implements View.OnClickListener {

        private View mView;
        private WebImageSaveHandler mHandlerWeakReference;
        private String mImgUrl;

        public SaveImageClickListener(WebImageSaveHandler handler, View view, String imgUrl) {
            mHandlerWeakReference = handler;
            mView = view;
            mImgUrl = imgUrl;
        }

        @Override
        public void onClick(View view) {
            // Ignores the clicked popup view: the image is loaded against the stored view, and the
            // result goes to a new SaveImageLoadListener bound to this listener.
            ImageLoader.getInstance().
                    loaderImage(mView, mImgUrl, null, new SaveImageLoadListener(this));
        }
    }

}
