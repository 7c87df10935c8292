/*
 * Shows a gift or anchor-task banner together with an animation played by a WebpAnimSurfaceView,
 * and reports the animation's lifetime to an outer Listener. showAnimation picks the banner by the
 * item's index, then starts the animation from the item's name. The surface view calls back here.
 * A normal end or a load failure is posted to the main-thread mHandler, so the banner is hidden
 * and onAnimationEnd fires there. A load failure first shows a prompt for 3 seconds. close stops
 * playback and drops the callbacks pending at that moment.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.duowan.live.webp.time.GiftTimeAnimation;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;

import app.core.ConfigItem;
import app.core.DownloadTask3;
import app.core.ImageLoader2;
import app.core.StringPrefItem;
import app.core.TextUtil;
import app.core.UserClickEvent;

public class WebpAnimationView extends RelativeLayout implements View.OnClickListener, com.duowan.live.webp.Listener {

    public static final String TAG = "propsservice/webp/WebpAnimationView";

    /**
     * Last prop packet handled; onClick reads the sender details from it.
     */
    public DownloadTask3 mData = null;

    public NobleAvatarView mCircleImageView;

    public WebpAnimSurfaceView mWebpAnimImageView;

    public TextView mSendInfoTV;

    public ImageView mGBImageView;

    public LinearLayout mGiftContainerOutLL;

    public LinearLayout mGiftContainerLL;

    public Handler mHandler;

    public LinearLayout mLlAnchorTaskPrize;

    public TextView mTvAnchorTask;

    public TextView mGiftLoadFailedPrompt;

    @Nullable
    public Listener mListener;

    /**
     * Builds the banner text; showTip creates a DefaultWebpViewBind on first use unless
     * setWebpViewBind has supplied one.
     */
    public DefaultWebpViewBind mWebpViewBind;

    /**
     * Callbacks for the hosting code; onAnimationEnd is called only from endTask, so it arrives on
     * the main thread.
     */
    public interface Listener {
        void onWebpAnimStart(int frames);

        void onAnimationEnd();
    }

    public WebpAnimationView(Context context) {
        super(context);
        init(context);
    }

    public WebpAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebpAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Layout preview skips inflation, so every view field stays null there.
        if (isInEditMode()) {
            return;
        }

        View v = LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        // Bound to the main looper so callbacks arriving on other threads can be moved to the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper());

        mGBImageView = v.findViewById(R.id.gb_gift);

        mCircleImageView = v.findViewById(R.id.gift_prop_user_icon);
        // showTip replaces this with its own listener once a prop packet is shown, so onClick
        // handles the icon only until then.
        mCircleImageView.setOnClickListener(this);

        mSendInfoTV = v.findViewById(R.id.tv_gift_prop_describe);

        mGiftContainerLL = v.findViewById(R.id.gift_container);
        mGiftContainerOutLL = v.findViewById(R.id.gift_continaer_out);
        mGiftLoadFailedPrompt = v.findViewById(R.id.tv_gift_load_failed_prompt);

        // Banner containers start hidden and are shown by showTip.
        mGiftContainerOutLL.setVisibility(INVISIBLE);
        mGiftContainerLL.setVisibility(INVISIBLE);

        // The cast requires the layout to hold a WebpAnimSurfaceView under this id.
        mWebpAnimImageView = (WebpAnimSurfaceView) v.findViewById(R.id.webp_anim_image_view);
        mWebpAnimImageView.setListener(this);

        // anchor-task
        mLlAnchorTaskPrize = v.findViewById(R.id.ll_anchor_task_prize);
        mTvAnchorTask = v.findViewById(R.id.tv_anchor_task);
    }

    public int getLayoutId() {
        return R.layout.yy_anim_player_with_text;
    }

    /**
     * index selects the concrete type: 0 is treated as a DownloadTask3 prop packet and 3 as a
     * StringPrefItem anchor-task message, while other values only start the animation. The casts
     * throw if the index does not match the subclass.
     */
    @UiThread
    public void showAnimation(ConfigItem data) {
        if (data.index == 0) {
            // A prop packet whose file is missing stops here; the failure path has already run, so
            // no animation is started.
            if (!handlePropGamePacket((DownloadTask3) data)) {
                return;
            }
        } else if (data.index == 3) {
            if (mLlAnchorTaskPrize != null && mGiftContainerOutLL != null) {
                // Anchor-task mode swaps the gift banner out for the prize row.
                mLlAnchorTaskPrize.setVisibility(VISIBLE);
                mGiftContainerOutLL.setVisibility(GONE);
            }
            if (mTvAnchorTask != null) {
                // 设置文字来源
                StringPrefItem stringPrefItem = (StringPrefItem) data;
                mTvAnchorTask.setText(stringPrefItem.value);
            }
        }

        showWebpAnim(data.name);
    }

    /**
     * Validates the animation file, but records the packet and fills in the banner before acting
     * on the result, so the sender info shows even on failure. Returns false when the name is
     * null, empty or not an existing file.
     */
    private boolean handlePropGamePacket(DownloadTask3 notify) {
        L.info(TAG, "showBigGiftAnim mSenderUid=%d mItemType=%d", notify.senderUid, notify.itemId);

        int loadFail = 0;

        if (notify.name == null || notify.name.length() < 1 || !FileUtils.isFileExisted(notify.name)) {
            L.error(TAG, "showBigGiftAnim webp file not found " + notify.name);
            loadFail = 1;
        }

        mData = notify;

        showTip(notify);

        if (loadFail != 0) {
            onLoadFail();
            return false;
        }

        Bitmap bitmap = PropsMgr.getPropBitmap(notify.itemId);
        // The prop icon animation runs only when PropsMgr returns a bitmap for this item;
        // otherwise mGBImageView is left as it was.
        if (bitmap != null) {
            mGBImageView.setImageBitmap(bitmap);

            Animation animation = AnimationUtils.loadAnimation(ArkValue.gContext, R.anim.yy_anim_gift_gb);
            // setFillAfter keeps the animation's end state on screen after it finishes.
            animation.setFillAfter(true);
            mGBImageView.startAnimation(animation);

            mGBImageView.setVisibility(VISIBLE);
        }

        return true;
    }
    public void onClick(View v) {
        if (v.getId() == R.id.gift_prop_user_icon) {
            ArkUtils.send(new UserClickEvent(mData.senderUid, mData.sendNick, mData.senderAvatarUrl, mData.nobleLevel));
        }
    }

    private void showWebpAnim(String src) {
        mWebpAnimImageView.startAnimation(src);
    }

    @Override
    public void onStart(int frames) {
        if (mListener != null) {
            mListener.onWebpAnimStart(frames);
        }
    }

    @Override
    public void onData(Bitmap bitmap) {

    }

    @Override
    public void onLoadSuccess(int width, int height) {

    }

    public void onLoadFail() {
        // Posted through mHandler so the prompt and the later end both run on the main thread.
        mHandler.post(mLoadFailTask);
    }

    public Runnable mLoadFailTask = new Runnable() {
        public void run() {
            showLoadFailPrompt();
            // The end follows 3000 ms later, leaving the failure prompt on screen meanwhile; close
            // removes this pending task.
            mHandler.postDelayed(endTask, 3000);
        }
    };

    public Runnable endTask = new Runnable() {
        public void run() {
            hideInfoView();
            if (mListener != null) {
                mListener.onAnimationEnd();
            }
        }
    };

    /**
     * Fills in the sender avatar, noble level and banner text, and makes both the icon and the
     * text send a UserClickEvent through ArkUtils.call. An empty avatar URL falls back to a
     * drawable chosen by the main module name.
     */
    @UiThread
    public void showTip(final DownloadTask3 notify) {
        mGiftContainerOutLL.setVisibility(VISIBLE);
        mGiftContainerLL.setVisibility(VISIBLE);

        if (FP.empty(notify.senderAvatarUrl)) {
            if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                mCircleImageView.getAvatarImageView().setImageResource(R.drawable.yk_im_default_icon_voice_big);
            } else {
                mCircleImageView.getAvatarImageView().setImageResource(R.drawable.yy_props_default_icon);
            }
        } else {
            ImageLoader2.displayImage(mCircleImageView.getAvatarImageView(), notify.senderAvatarUrl);
        }
        mCircleImageView.setNobleLevel(notify.nobleLevel);

        mCircleImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ArkUtils.call(new UserClickEvent(notify.senderUid, notify.sendNick, notify.senderAvatarUrl, notify.nobleLevel));
            }
        });

        final String showInfo;
        if (mWebpViewBind == null) {
            mWebpViewBind = new DefaultWebpViewBind();
        }
        showInfo = mWebpViewBind.getGiftInfo(notify);

        mSendInfoTV.setText(showInfo);
        mSendInfoTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ArkUtils.call(new UserClickEvent(notify.senderUid, notify.sendNick, notify.senderAvatarUrl, notify.nobleLevel));
            }
        });

        // Passes the item count times the combo hits; for example, 10 items sent with 3 combo hits
        // give 30.
        GiftTimeAnimation.addRepeatView(mGiftContainerLL, notify.sendItemCount * notify.sendItemComboHits);
    }

    public void setListener(@Nullable Listener listener) {
        mListener = listener;
    }

    public void onPause() {
        mWebpAnimImageView.onPause();
    }

    public void onResume() {
        mWebpAnimImageView.onResume();
    }

    public void close() {
        mWebpAnimImageView.stopAnimation();
        // Passing null removes every pending runnable on this handler, including a queued endTask,
        // so an end already waiting is not reported.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onWebpAnimationEnd() {
        // Posted rather than run directly, so hiding the views and calling the listener happen on
        // the main thread.
        mHandler.post(endTask);
    }

    @UiThread
    private void hideInfoView() {
        mGiftLoadFailedPrompt.setVisibility(INVISIBLE);
        mGiftContainerOutLL.setVisibility(INVISIBLE);
        mGiftContainerLL.setVisibility(INVISIBLE);

        // anchor-task
        mLlAnchorTaskPrize.setVisibility(INVISIBLE);
    }

    @UiThread
    private void showLoadFailPrompt() {
        mGiftLoadFailedPrompt.setVisibility(VISIBLE);
    }

    public void setWebpViewBind(DefaultWebpViewBind webViewBind){
        this.mWebpViewBind = webViewBind;
    }

    /**
     * Default banner text: the sender nick shortened by truncateWithEllipsis with a limit of 10, a
     * space and the gift_sent string, then the prop's name. When PropsMgr does not know the item,
     * the raw itemId is appended instead, for example 12345 as digits. setWebpViewBind can install
     * a subclass that produces other text.
     */
    public static class DefaultWebpViewBind{
        public String getGiftInfo(DownloadTask3 notify){
            String giftTitle = "";
            String giftUsername = TextUtil.truncateWithEllipsis(notify.sendNick, 10);

            giftTitle = giftUsername + " " +
                    ArkValue.gContext.getResources().getString(R.string.gift_sent) ;

            PropItem item = PropsMgr.getInstance().getPropItemQuietly(notify.itemId);
            if(item != null){
                giftTitle += item.getName();
            }else{
                giftTitle += notify.itemId;
            }

            return giftTitle;
        }
    }
}
