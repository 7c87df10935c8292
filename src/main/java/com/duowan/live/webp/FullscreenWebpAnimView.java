/*
 * Plays a full-screen WebP animation over a sender info bubble and reports the end to a
 * WebpAnimationView.Listener. For an item with index 0, showAnimation first checks that the file
 * named by the item exists, stores it in mData and starts the bubble through showTip. Only if that
 * check passes is the name handed to the WebpAnimSurfaceView. That view calls back through
 * Listener. A load failure shows a prompt, and 3000 ms later endTask hides the views and notifies
 * mListener. A normal end runs endTask at once. Both tasks go through a main-looper Handler, and
 * close cancels any still pending.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.FileUtils;

import app.core.ConfigItem;
import app.core.DownloadTask3;
import app.core.UserClickEvent;

/**
 * 全屏 Webp 动画 View，同时显示送礼信息
 *
 * @see WebpAnimationView
 */
public class FullscreenWebpAnimView extends RelativeLayout implements View.OnClickListener, Listener {

    public static final String TAG = "FullscreenWebpAnimView";

    public DownloadTask3 mData = null;
    public Handler mHandler;

    public SendInfoSurfaceView mSendInfoSurfaceView;
    public WebpAnimSurfaceView mWebpAnimImageView;

    public TextView mGiftLoadFailedPrompt;

    /**
     * Formats the bubble text; showTip falls back to a new DefaultWebpViewBind when this is null,
     * and setWebpViewBind can swap in a subclass such as VoiceChatWebpViewBind.
     */
    public WebpAnimationView.DefaultWebpViewBind mWebpViewBind;

    @Nullable
    public WebpAnimationView.Listener mListener;

    public FullscreenWebpAnimView(Context context) {
        super(context);

        init(context, null);
    }

    public FullscreenWebpAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public FullscreenWebpAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * 子类可以实现该方法更换布局
     *
     * @param compat 布局属性 compat 的值
     * @return 布局 id
     */
    public int getLayoutId(boolean compat) {
        return compat ? R.layout.fullscreen_webp_anim_view_v2 : R.layout.fullscreen_webp_anim_view;
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor init returns before inflating, so every view field and mHandler
        // stay null there.
        if (isInEditMode()) {
            //UI preview
            return;
        }
        boolean compat = false;
        if (attrs != null) {
            // Reads the single compat attribute at index 0; without attrs, as from the
            // one-argument constructor, compat stays false and the first layout is used.
            TypedArray arr = context.obtainStyledAttributes(attrs, new int[]{R.attr.compat});
            compat = arr.getBoolean(0, false);
            arr.recycle();
        }
        View view = LayoutInflater.from(context).inflate(getLayoutId(compat), this, true);

        // Bound to the main looper so mLoadFailTask and endTask run on the UI thread, whichever
        // thread calls onLoadFail or onWebpAnimationEnd.
        mHandler = new Handler(Looper.getMainLooper());

        mSendInfoSurfaceView = (SendInfoSurfaceView) view.findViewById(R.id.send_info_view);

        mGiftLoadFailedPrompt = (TextView) view.findViewById(R.id.gift_load_failed_prompt);
        mWebpAnimImageView = (WebpAnimSurfaceView) view.findViewById(R.id.webp_anim_view);
        mWebpAnimImageView.setListener(this);
    }

    public void setWebpViewBind(WebpAnimationView.DefaultWebpViewBind webpViewBind) {
        mWebpViewBind = webpViewBind;
    }

    public void setListener(@Nullable WebpAnimationView.Listener l) {
        mListener = l;
    }

    private boolean handlePropGamePacket(DownloadTask3 data) {
        L.info(TAG, "showBigGiftAnim mSenderUid=%d mItemType=%d", data.senderUid, data.itemId);

        boolean loadFailed = false;
        // A null, empty or missing file path marks the load as failed, but the sender bubble below
        // is still shown before the failure is reported.
        if (data.name == null || data.name.length() < 1 || !FileUtils.isFileExisted(data.name)) {
            L.error(TAG, "showBigGiftAnim webp file not found " + data.name);
            loadFailed = true;
        }

        mData = data;

        showTip(data);

        // Returning false stops showAnimation from starting the animation; the failure path
        // instead runs through onLoadFail.
        if (loadFailed) {
            onLoadFail();
            return false;
        }

        return true;
    }

    @UiThread
    public void showTip(DownloadTask3 data) {
        if (mWebpViewBind == null) {
            mWebpViewBind = new WebpAnimationView.DefaultWebpViewBind();
        }

        mSendInfoSurfaceView.setVisibility(VISIBLE);
        // The shown count is combo hits times items per send; 3 hits of 10 items display 30.
        mSendInfoSurfaceView.setCount(data.sendItemComboHits * data.sendItemCount)
                .setAvatar(data.senderAvatarUrl)
                .setNobleLevel(data.nobleLevel)
                .setSendText(mWebpViewBind.getGiftInfo(data))
                .start();
        // The click listener is attached here, so tapping the bubble works only after a tip has
        // been shown.
        mSendInfoSurfaceView.setOnClickListener(this);
    }

    public void showWebpAnim(String webp) {
        mWebpAnimImageView.startAnimation(webp);
    }

    public void close() {
        mWebpAnimImageView.stopAnimation();
        // Removing every pending task also drops a delayed endTask, so after close mListener gets
        // no onAnimationEnd for the current item.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_info_view) {
            ArkUtils.send(new UserClickEvent(mData.senderUid, mData.sendNick, mData.senderAvatarUrl, mData.nobleLevel));
        }
    }

    @Override
    public void setGravity(int gravity) {
        mWebpAnimImageView.setGravity(gravity);
    }

    @UiThread
    public void showAnimation(ConfigItem item) {

        // Only items with index 0 go through the file check and bubble, and they must be
        // DownloadTask3 instances or the cast throws; other items play with no tip.
        if (item.index == 0) {
            if (!handlePropGamePacket((DownloadTask3) item)) {
                return;
            }
        }

        showWebpAnim((item).name);
    }

    public Runnable mLoadFailTask = new Runnable() {
        @Override
        public void run() {
            showLoadFailPrompt();
            // Keeps the failure prompt visible for 3000 ms before endTask hides it and ends the
            // item.
            mHandler.postDelayed(endTask, 3000);
        }
    };

    public Runnable endTask = new Runnable() {
        @Override
        public void run() {
            hideInfoView();

            if (mListener != null) {
                mListener.onAnimationEnd();
            }
        }
    };

    @UiThread
    private void showLoadFailPrompt() {
        mGiftLoadFailedPrompt.setVisibility(View.VISIBLE);
    }

    @UiThread
    private void hideInfoView() {
        mSendInfoSurfaceView.setVisibility(INVISIBLE);
        mGiftLoadFailedPrompt.setVisibility(INVISIBLE);
    }

    @Override
    public void onLoadFail() {
        mHandler.post(mLoadFailTask);
    }

    @Override
    public void onWebpAnimationEnd() {

        mHandler.post(endTask);
    }

    @Override
    public void onStart(int duration) {

    }

    @Override
    public void onData(Bitmap bitmap) {

    }

    @Override
    public void onLoadSuccess(int width, int height) {

    }

    public void onResume() {
        mWebpAnimImageView.onResume();
    }

    public void onPause() {
        mWebpAnimImageView.onPause();
    }
}
