/*
 * Builds the moment-publishing screen. It inflates its layout and wires helper views for the text,
 * the media list and the emoji pager, then turns clicks into emoji toggling, picture picking or
 * publishing. Changes to text and media come back through the IPublisherView methods, which update
 * the character counter and the publish button. A UIHandler owned by this view carries the delayed
 * emoji request as message 6, which showKeyboard and hideEmojiPager cancel. setPublisherHandler
 * must run before publishing or reporting, since both read plates, position and shape from the
 * handler; leaving the screen ends in its onFinish.
 */
package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.data.UploadItem;
import com.duowan.kiwi.matchcommunity.impl.R;

import java.util.ArrayList;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;
import app.core.UIHandler;

public class PublisherView extends RelativeLayout implements View.OnClickListener,IPublisherView {
    private static final String TAG = "PublisherView";

    /**
     * Bound to this view. Message 6 is the delayed emoji pager request, and onDetachedFromWindow
     * clears every pending message.
     */
    private final UIHandler mUIHandler = new UIHandler(this);

    private ImageButton mBtnEmoji;
    private ImageButton mBtnPic;

    private MediaView mMediaView;
    private ContentView mContentView;
    private TextView mTvCounter;
    private Button mBtnPublish;
    private SmilePagerView mSmilePagerView;

    private View mScrollView;
    private RootView mRootView;

    /**
     * The counter shake from updateContentCounterUI only plays while this is below 1, so typing
     * past the limit shakes once. Publish clicks call the shake directly and keep raising it.
     */
    private int mContentCounterAnimationWarningCnt = 0;
    /**
     * Limits the too-long toast shown on publish clicks to three in total.
     */
    private int mOnPublishToastWarningCnt = 0;
    /**
     * Counts publish clicks made while the text is over the limit; only every third click can show
     * the toast.
     */
    private int mOnPublishClickWhenContentTooLongCnt = 0;

    private IPublisherHandler mPublisherHandler;
    /**
     * First entry of the handler's plate list, or empty. It is used only in click reports.
     */
    private String mBelongPlate = "";


    public PublisherView(Context context) {
        this(context, null);
    }

    public PublisherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublisherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * RootView wraps layout_root first, then the content helpers are built, then the buttons. The
     * content helpers come first because the later listeners rely on mContentView and mMediaView.
     */
    private void initView(Context context) {
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.match_community_publisher_view, this, true);
        mRootView = new RootView(this, findViewById(R.id.layout_root));

        initContentViews(context);
        initButtons(context);
    }

    private void initContentViews(Context context) {
        mContentView = new ContentView(context, this);
        mContentView.setEditText((EditText) findViewById(R.id.et_content));

        mMediaView = new MediaView(context, this);
        mMediaView.setRecyclerView((RecyclerView) findViewById(R.id.rv_media_content));

        mScrollView = findViewById(R.id.content_container);
        // Example: down at y=300 and up at y=240 gives a delta of -60, and 60 > 50, so the window
        // is dismissed and the emoji pager hidden; a delta of 30 does nothing. Returning false
        // still lets the scroll view handle the touch.
        mScrollView.setOnTouchListener(new OnTouchListener() {
            private float downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upY = event.getY();
                        KLog.debug(TAG, String.format("mSvContent keyDown %s--->%s | delta: %s", downY, upY, upY - downY));
                        if(Math.abs(upY - downY)>50){
                            PublisherUtil.dismissWindow();
                            hideEmojiPager();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void initButtons(Context context) {
        mBtnEmoji = (ImageButton) findViewById(R.id.btn_emoji);
        mBtnEmoji.setOnClickListener(this);

        mBtnPic = (ImageButton) findViewById(R.id.btn_pic);
        mBtnPic.setOnClickListener(this);

        mTvCounter = (TextView) findViewById(R.id.tv_counter);

        mBtnPublish = (Button) findViewById(R.id.btn_send);
        mBtnPublish.setOnClickListener(this);

        initSmilePager(context);
    }

    /**
     * The emoji pager is placed inside bottom_container.
     */
    private void initSmilePager(Context context) {
        ViewGroup bottomLayout = (ViewGroup) findViewById(R.id.bottom_container);
        mSmilePagerView = new SmilePagerView(context, this);
        mSmilePagerView.init(bottomLayout);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_emoji) { // 显示表情
            toggleEmojiPager();
        } else if (id == R.id.btn_pic) { // 选择图片
            mMediaView.pickPicture();
        } else if (id == R.id.btn_send) { // 发送动态
            publishMoment2();
        }
    }


    @Override
    public void onBackPressed(boolean isClick) {
        KLog.debug(TAG, "onBackPressed() keyboardShowing:%s", mContentView.isKeyboardShowing());
        if (isClick&&mSmilePagerView.isShowing()) { // 若显示表情选择框则先隐藏
            hideEmojiPager();
            return ;
        }

        if (mContentView.isKeyboardShowing()) {
            mContentView.hideKeyboard();
        }

        if (hasPublishableContent()) {
            showExitConfirmDialog();
        } else {
            if (mPublisherHandler != null) {
                mPublisherHandler.onFinish();
            }
        }
    }

    @Override
    public void onResume() {
        mRootView.onResume();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRootView.onAttach();
        mMediaView.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRootView.onDetach();
        // Drops pending delayed emoji messages so none runs after the view leaves the window.
        mUIHandler.removeCallbacksAndMessages(null);
        mMediaView.onDetach();
    }

    /**
     * The handler must not be null because it is dereferenced immediately. An empty plate list
     * keeps the previous mBelongPlate.
     */
    public void setPublisherHandler(IPublisherHandler publisherHandler) {
        mPublisherHandler = publisherHandler;
        ArrayList<String> list = mPublisherHandler.getBelongPlateList();
        if (FP.empty(list)) {
            return;
        }
        mBelongPlate = ListUtils.getOrDefault(list, 0, "");
    }

    public EditText getEditText() {
        return mContentView.getEditText();
    }

    public UIHandler getUIHandler() {
        return mUIHandler;
    }

    /**
     * 插入表情
     */
    public void doInputEmoji(String content) {
        mContentView.insertEmoji(content);
    }

    /**
     * 删除内容
     */
    public void doDeleteContent() {
        mContentView.deleteContent();
    }

    /**
     * Records the keyboard state and closes the emoji pager, so the keyboard and pager are never
     * open together, then gives the editor focus.
     */
    public void onShowKeyboard() {
        mContentView.setKeyboardShowing(true);
        hideEmojiPager();
        mContentView.getEditText().requestFocus();
        mScrollView.invalidate();
    }

    public void onHideKeyboard() {
        Log.e("cwj-test", "onHideKeyboard");
        mContentView.setKeyboardShowing(false);
        mContentView.getEditText().clearFocus();
        mScrollView.invalidate();
    }

    // 设置输入计数器内容，超过则改变颜色
    public void updateContentCounterUI(int count) {
        mTvCounter.setText(String.format("%s", count));
        if (count > MAX_CONTENT_LENGTH) { // 超出时改变颜色
            mTvCounter.setTextColor(getResources().getColor(R.color.color_ffa900));
            if (mContentCounterAnimationWarningCnt < 1) { // 播放警告动画
                showCounterWarningAnimation();
            }
        } else {
            mTvCounter.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        }
    }

    /**
     * 有输入或有图片时置发布按钮为可点按
     * 没有输入且没有图片时置为不可点按
     * 有输入但超出字数也置为可点按，点击时给出警告
     */
    public void updatePublishBtnStatus(String contentText, int len) {
        if (mBtnPublish == null) return;

        if (len > 0 && !contentText.isEmpty()) {
            if (len > MAX_CONTENT_LENGTH) {
                enablePublishButton(); // enable状态
            } else {
                enablePublishButton();
            }
        } else {
            if (mMediaView.hasMedia()) {
                enablePublishButton(); // enable状态
            } else {
                mBtnPublish.setEnabled(false);
            }
        }
    }

    private void enablePublishButton() {
        mBtnPublish.setEnabled(true);
        mBtnPublish.setTextColor(Color.WHITE);
        mBtnPublish.setBackgroundResource(R.drawable.match_community_selector_btn_publisher);
    }

    /**
     * Each call raises the counter, which stops updateContentCounterUI from shaking again.
     */
    private void showCounterWarningAnimation() {
        mContentCounterAnimationWarningCnt++;
        mTvCounter.startAnimation(PublisherUtil.createShakeAnimation(10, 100));
    }

    /**
     * Also recomputes the publish button from the current text and count.
     */
    public void updatePicImageButtonUI(boolean enable) {
        if (mBtnPic == null) return;
        mBtnPic.setEnabled(enable);
        updatePublishBtnStatus(mContentView.getContentText(),mContentView.getContentCount() );
    }

    public void showEmojiPager() {
        if (mBtnEmoji != null) {
            mBtnEmoji.setSelected(true);
        }
        mSmilePagerView.show();
    }

    /**
     * If the pager is hidden, this hides the keyboard and queues message 6 with a 140 ms delay. If
     * the pager is showing, it closes the pager and reopens the keyboard.
     */
    private void toggleEmojiPager() {
        boolean shouldHideInput = !mSmilePagerView.isShowing();
        if (shouldHideInput) {
            mContentView.hideKeyboard();
            mUIHandler.sendEmptyMessageDelayed(6, 140); // 延迟显示
        } else {
            hideEmojiPager();
            // 显示键盘
            showKeyboard();
        }
    }

    public void showKeyboard() {
        // Cancels a queued delayed emoji request so the pager does not appear over the keyboard.
        mUIHandler.removeMessages(6);// 若显示键盘就取消显示表情框
        mContentView.showKeyboard();
    }

    private void hideEmojiPager() {
        mUIHandler.removeMessages(6);
        if (mBtnEmoji != null) {
            mBtnEmoji.setSelected(false);
        }
        mSmilePagerView.hide();
    }

    /**
     * Returns false when the text is empty and there is no media. Otherwise it returns true only
     * if the editor reports input or some media is still uploading.
     */
    private boolean hasPublishableContent() {
        boolean hasNoContent = TextUtils.isEmpty(mContentView.getContentText()) && !mMediaView.hasMedia();
        if (hasNoContent) return false;
        return mContentView.hasInput() || mMediaView.hasUploadingMedia();
    }

    private void showExitConfirmDialog() {
        if (mPublisherHandler == null) {
            return;
        }
        Activity activity = mPublisherHandler.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Shows no dialog without a handler or while the activity is finishing; back then has no
        // further effect.
        PublisherUtil.showExitDialog(activity, this::onExitDialogClick);
    }
    /**
     * Only the positive button finishes the screen; any other button does nothing here.
     */
    private void onExitDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) { // 退出
            mPublisherHandler.onFinish();
        }
    }


    // 更新列表集合
    public void setMedias(Object datas, boolean force) {
        mMediaView.setMedias(datas, force);
        updatePublishBtnStatus(mContentView.getContentText(),mContentView.getContentCount() );
    }

    /**
     * Reads position and shape from the handler, so setPublisherHandler must have been called
     * first.
     */
    public void reportViewClick(String name) {
        ClickReporter.Reporter.report(name,mBelongPlate, mPublisherHandler.getPosition(),mPublisherHandler.getShape());
    }



    /**
     * Checks the network first, then the length limit, then builds a MomentDraft from the text,
     * upload items, plates, position and shape. It hands the draft to IMomentInfoComponent and
     * finishes the screen without waiting for the result.
     */
    private void publishMoment2() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.no_network);
            return;
        }
        int contentCount = mContentView.getContentCount();
        if (contentCount > MAX_CONTENT_LENGTH) { // 取消禁用发布按钮，超出内容长时给出警告
            // Clicks are counted from 1. Clicks 3, 6 and 9 show the toast and raise the toast
            // count to 1, 2 and 3; every other click shakes the counter. From click 12 onward,
            // every third click raises the toast count past 3 without toasting and shakes instead.
            // Short-circuit evaluation means the toast count only increments on every third click.
            boolean warnWithToast = (++mOnPublishClickWhenContentTooLongCnt % 3 == 0) && mOnPublishToastWarningCnt++ < 3;
            if (warnWithToast) {
                ToastUtil.showToastResId(R.string.publisher_content_too_long_warning);
            }
            if (!warnWithToast) {
                showCounterWarningAnimation();
            }
            return;
        }

        ArrayList<UploadItem> uploadItems = mMediaView.getUploadItems();
        MomentDraft momentDraft = new MomentDraft(mContentView.getContentText(), uploadItems);
        // Plates are set on the draft only when the list is non-empty.
        ArrayList<String> list = mPublisherHandler.getBelongPlateList();
        if(!FP.empty(list)){
            momentDraft.setBelongPlate(list);
        }
        momentDraft.setPosition(mPublisherHandler.getPosition());
        momentDraft.setShape(mPublisherHandler.getShape());
        ServiceCenter2.getService(IMomentInfoComponent.class).publishMoment(momentDraft, false, true);

        mContentView.hideKeyboard();
        ToastUtil.showToastResId(R.string.match_community_publish_actioning);
        reportViewClick("usr/click/publish-post/community");
        if (mPublisherHandler != null) {
            mPublisherHandler.onFinish();
        }
    }
}
