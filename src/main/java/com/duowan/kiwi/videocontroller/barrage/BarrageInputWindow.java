/*
 * Shows a full-screen popup for writing a barrage message on a video, with a text field, an
 * emoticon pager, and clear and send buttons. The constructors store the player, video item and
 * report data, then build the views and the window. showPop displays the popup, loads the saved
 * draft from IVideoBarrage, and opens either the keyboard or the emoticon pager. Every edit is
 * saved back as the draft, and sendBarrage sends the text and passes the result to onSendSuccess
 * or onSendFailure. mHasSetPause records whether showPop paused the player, so dismissing the
 * popup or a successful send resumes playback only once.
 */
package com.duowan.kiwi.videocontroller.barrage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.barrage.api.event.TextAboutToSendForVideo;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoview.barrage.IVideoBarrage;
import com.duowan.kiwi.videoview.barrage.IVideoBarrageModel;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.VideoReportHelper;

import static app.core.ViewInflater.hideKeyboard;
import static app.core.ViewInflater.showKeyboard;
import static app.core.ServiceCenter2.getService;

public class BarrageInputWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    public static final String TAG = BarrageInputWindow.class.getSimpleName();

    public Context mContext;
    public View mSendButton;
    /**
     * True from the moment a send request is issued until its callback runs; sendBarrage returns
     * early while it is set.
     */
    public boolean mIsSendingMessage = false;
    public EditText mInputEdit;
    public ImageButton mSmileBtn;
    public ImageButton mClearButton;
    public SmilePagerContainer mPagerContainer;
    /**
     * System UI flags of the content view, saved in initWindow and put back by
     * fullScreenImmersive(view, false).
     */
    public int mUiVisibility;
    /**
     * Set only by the six-argument showPop; onDismiss copies the input text into it.
     */
    public TextView mTextView;
    public IVideoPlayer mIVideoPlayer;
    public boolean mHasSetPause;
    public Model.VideoShowItem mVideoInfo;
    public boolean mIsLandscape;
    public ReportInfoData mReportInfoData;
    /**
     * Passed into the ref info of the send and emoticon click reports; it stays null unless the
     * six-argument showPop sets it.
     */
    public String mParentLocation;
    /**
     * When true, onDismiss turns emoticon escapes into spans before writing them to mTextView.
     */
    public boolean mMatchEmoticon;

    public BarrageInputWindow(Context context, IVideoPlayer videoPlayer, Model.VideoShowItem videoShowItem, boolean isLandscape) {
        this(context, videoPlayer, videoShowItem, isLandscape, null);
    }

    public BarrageInputWindow(Context context, IVideoPlayer videoPlayer, Model.VideoShowItem videoShowItem, boolean isLandscape, @Nullable ReportInfoData reportInfoData) {
        this(context, videoPlayer, videoShowItem, isLandscape, false, reportInfoData);
    }

    /**
     * initView must run before initWindow, because initWindow uses mSendButton and the content
     * view that initView creates.
     */
    public BarrageInputWindow(Context context, IVideoPlayer videoPlayer, Model.VideoShowItem videoShowItem, boolean isLandscape, boolean matchEmoticon, @Nullable ReportInfoData reportInfoData) {
        super();
        mContext = context;
        mIVideoPlayer = videoPlayer;
        mVideoInfo = videoShowItem;
        mIsLandscape = isLandscape;

        mReportInfoData = reportInfoData;

        mMatchEmoticon = matchEmoticon;

        initView();
        initWindow();
    }

    public final void initView() {
        // Landscape uses the fullscreen layout; only that layout's root id matches the dismiss
        // branch in onClick.
        View rootView = LayoutInflater.from(mContext).inflate(mIsLandscape ? R.layout.video_barrage_input_fullscreen : R.layout.input_below_video_player, null);
        mInputEdit = (EditText) rootView.findViewById(R.id.input_edit);
        mSendButton = rootView.findViewById(R.id.btn_send_flat);
        mSendButton.setEnabled(false);//默认灰色
        mSmileBtn = (ImageButton) rootView.findViewById(R.id.btn_smile);
        mClearButton = (ImageButton) rootView.findViewById(R.id.btn_clear);
        mPagerContainer = (SmilePagerContainer) rootView.findViewById(R.id.layout_smile_pager);

        mPagerContainer.setFrom(3);
        mPagerContainer.setEmoticonPackage(getService(IEmoticonComponent.class).getModule().getMomentEmotionPackages(3));

        // The field cannot take focus from a touch until it is tapped; the tap goes to onClick,
        // which enables focus and opens the keyboard.
        mInputEdit.setFocusableInTouchMode(false);

        mInputEdit.setOnClickListener(this);
        setOnDismissListener(this);
        mClearButton.setOnClickListener(this);
        mSmileBtn.setOnClickListener(this);
        // initWindow later replaces this listener with a debounced one.
        mSendButton.setOnClickListener(this);
        rootView.setOnClickListener(this);

        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A positive offset means the emoticon module wants that many trailing characters
                // removed. The replace fires this watcher again, and the buttons are updated on
                // that second pass.
                int offsetCount = getService(IEmoticonComponent.class).getModule().getOffsetLength(s.toString());
                if (offsetCount > 0) {
                    mInputEdit.getText().replace(s.toString().length() - offsetCount, s.toString().length(), "");
                } else {
                    boolean hasText = !FP.empty(s);
                    mSendButton.setEnabled(hasText);
                    mClearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                ServiceCenter2.ensureInitialized();
                // Each edit is saved as the shared draft, and showPop reads it back the next time
                // the popup opens.
                getService(IVideoBarrage.class).updateBarrageEditViewContent(s.toString());
            }
        });

        mPagerContainer.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {
            @Override
            public void onDelete() {
                // The delete button of the pager is routed through the "delete_key" sentinel,
                // which insertEmoticon turns into a backspace key event.
                insertEmoticon("delete_key");
            }

            @Override
            public void onDynamicSmileClick(ExpressionEmoticon smile) {
                if (smile != null)
                    insertEmoticon(smile.sEscape);
            }

            @Override
            public void onJumpBtnClick(ExpressionEmoticon expressionEmoticon) {

            }

            @Override
            public void onLocalSmileClick(String localEmoji) {
                insertEmoticon(localEmoji);
            }

            @Override
            public void onStaticSmileClick(ExpressionEmoticon smile, View view) {
                if (smile != null)
                    insertEmoticon(smile.sEscape);
            }
        });

        setContentView(rootView);
    }

    /**
     * init window
     */
    public final void initWindow() {
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window fills the screen with a transparent background, so its root layout covers the
        // whole screen and receives the taps that dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        // Resizing on soft input keeps the input row above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // This replaces the listener set in initView, so send taps reach sendBarrage through the
        // debounce and not through onClick.
        mSendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sendBarrage();
            }
        });
        // Read once, after setContentView, so later immersive changes can be undone.
        mUiVisibility = getContentView().getSystemUiVisibility();
    }

    public final void sendBarrage() {
        // Stops a second send while a request is still pending.
        if (mIsSendingMessage) {
            KLog.error(TAG, "onSendClick isSendingMessage");
            return;
        }
        RefInfo refInfo = RefManagerEx.getInstance().getViewRefWithFragmentExtra(
                mSendButton, mParentLocation, "\u5f39\u5e55\u53d1\u9001\u6846", "\u53d1\u9001\u6309\u94ae");
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSendClick refinfo:%s", refInfo.toString());
        }
        Map<String, String> map = new HashMap<>();
        // The click is reported before any check, so every tap is counted even when the send is
        // later refused; the vid is 0 when no video is set.
        MapUtils.put(map, "vid", String.valueOf(mVideoInfo == null ? 0L : mVideoInfo.vid));
        getService(INewReportModule.class).eventWithRef("Click/videopage/send2", refInfo, map);

        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.f(R.string.network_unavailable_alert_text);
            return;
        }

        String inputMessage = mInputEdit.getText().toString();
        // Only the trimmed text is tested, so "   " is refused, but text that passes is sent
        // untrimmed.
        if (inputMessage == null || TextUtils.isEmpty(inputMessage.trim())) {
            ToastUtil.f(R.string.input_cant_null);
            return;
        }
        // Without a video item there is nothing to attach the barrage to.
        if (mVideoInfo == null) {
            KLog.error(TAG, "onSendClick videoInfo is null");
            return;
        }
        // Barrage playback is paused before the message is sent.
        getService(IVideoBarrage.class).pause();
        getService(IVideoBarrage.class).sendVideoMessage(new IVideoBarrageModel.VideoBarrageMessage(inputMessage, mVideoInfo.vid), mReportInfoData, new IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse>() {
            @Override
            public void callBack(int code, IVideoBarrageModel.SendResponse response) {
                // Code 200 with a message clears the input and dismisses the popup. Code -3 opens
                // the phone-binding page and still clears the input, but leaves the popup open.
                // Code -2 only opens that page, and any other code reports a failure.
                if (code == 200 && response.message != null) {
                    onSendSuccess(response);
                    BarrageInputWindow.this.dismiss();
                } else if (code == -3) {
                    getService(ISPringBoardHelper.class).toBindPhoneByVideo(response.resultCode, response.errorMessage);
                    onSendSuccess(response);
                } else if (code == -2) {
                    getService(ISPringBoardHelper.class).toBindPhoneByVideo(response.resultCode, response.errorMessage);
                } else {
                    onSendFailure(response);
                }
                // Cleared in every branch, so a later tap can send again.
                mIsSendingMessage = false;
            }
        });
        // Marks the request as pending; the callback above clears it.
        mIsSendingMessage = true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.input_edit) {
            switchInputMode(true);
        } else if (id == R.id.btn_send_flat) {
            sendBarrage();
        } else if (id == R.id.btn_clear) {
            mInputEdit.setText(null);
        } else if (id == R.id.btn_smile) {
            // The smile button toggles between the pager and the keyboard, and only opening the
            // pager is reported.
            if (mPagerContainer.isVisible()) {
                switchInputMode(true);
            } else {
                showEmoticonPager(true);
                RefInfo refInfo = RefManagerEx.getInstance().getViewRefWithFragmentExtra(
                        mSendButton, mParentLocation, "\u5f39\u5e55\u53d1\u9001\u6846", "\u8868\u60c5\u6309\u94ae");
                Map<String, String> map = new HashMap<>();
                if (mVideoInfo != null) {
                    MapUtils.put(map, "vid", String.valueOf(mVideoInfo.vid));
                }
                getService(INewReportModule.class).eventWithRef("click/input_emoji_btn", refInfo, map);
            }
        } else if (id == R.id.root_layout_fullscreen) {
            hideKeyboard(view);
            dismiss();//取消弹框
        }
    }

    /**
     * @param active true, turn on edit and soft keyinput
     *               false, turn off edit and soft keyinput
     */
    public final void switchInputMode(final boolean active) {
        // Activating hides the pager and restores the saved UI flags before focusing. Deactivating
        // only removes focus and the keyboard, and leaves the pager as it is.
        if (active) {
            hidePagerContainer();
            fullScreenImmersive(getContentView(), false);
        }
        updateInputFocus(active);
    }

    public final void insertEmoticon(String emojiEscape) {
        // compareTo returning 0 is used as an equality test against the sentinels.
        if ("delete_key".compareTo(emojiEscape) == 0) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            mInputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
        } else if ("none_key".compareTo(emojiEscape) == 0) {
            // 什么也不做
        } else {
            // The cursor position is read before the span is built, so the emoticon goes where the
            // cursor was.
            int index = mInputEdit.getSelectionStart();
            SpannableString ss = getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(BaseApp.gContext, emojiEscape);
            Editable editable = mInputEdit.getText();

            // Both limit checks return without inserting anything, and the second also shows a
            // toast.
            if (getService(IEmoticonComponent.class).getModule().isLimitedCharsetInvalid(editable == null ? null : editable.toString(), ss)) {
                return;
            }
            if (getService(IEmoticonComponent.class).getModule().isLimitedEmoji(editable == null ? null : editable.toString())) {
                ToastUtil.f(R.string.limit_emoticon_input_tips);
                return;
            }

            // With no editable the span is appended and the cursor placed after it. Otherwise the
            // span is inserted at the cursor and the cursor moves to the end of the whole text.
            if (editable == null) {
                mInputEdit.append(ss);
                mInputEdit.setSelection(ss.length());
            } else {
                editable.insert(index, ss);
                mInputEdit.setSelection(editable.length());
            }
        }

        // This runs for the sentinels too, and reports whenever the module returns a smile string.
        String smileString = getService(IEmoticonComponent.class).getModule().getSmileString(emojiEscape);
        if (smileString != null) {
            getService(IReportModule.class).event("Click/VideoPage/Horizontal/Expression/Details", smileString);
        }
    }

    public final void resumeVideoIfPaused() {
        // Only resumes if this window paused the player; clearing the flag makes further calls do
        // nothing.
        if (mHasSetPause) {
            mIVideoPlayer.play();
            mHasSetPause = false;
        }
    }

    public final void showEmoticonPager(boolean animation) {
        if (mPagerContainer != null) {
            // The pager appears after 150 ms when animated and at once otherwise; showPop always
            // passes false.
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mPagerContainer.setVisible(true);
                    mSmileBtn.setSelected(true);
                    getService(IReportModule.class).event("Click/VideoPage/Horizontal/Expression");
                }
            }, animation ? 150L : 0L);
        }
        // The keyboard is hidden straight away while the pager may still be waiting to appear.
        switchInputMode(false);
        fullScreenImmersive(getContentView(), false);
    }

    @Override
    public void onDismiss() {
        // Resumes playback and hides the pager, then copies the current text into the anchor
        // TextView if one was given.
        resumeVideoIfPaused();
        hidePagerContainer();
        if (mTextView != null) {
            if (mMatchEmoticon) {
                SpannableString matchString = getService(IEmoticonModule.class).matchText(mContext, mInputEdit.getText().toString());
                mTextView.setText(matchString);
            } else {
                mTextView.setText(mInputEdit.getText().toString());
            }
        }
    }

    public final void hidePagerContainer() {
        if (mPagerContainer != null) {
            mPagerContainer.setVisible(false);
            mSmileBtn.setSelected(false);
        }
    }

    public void fullScreenImmersive(View view, boolean enable) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "fullScreenImmersive %s", enable);
        }
        // Below KitKat the system UI flags are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (enable) {
                // Every call in this class passes false, so only the restore branch below runs
                // from here.
                view.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                // hide status bar
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                view.setSystemUiVisibility(mUiVisibility);
            }
        }
    }

    /**
     * update softInputKeyboard according to active status
     *
     * @param active active or inactive
     */
    public final void updateInputFocus(final boolean active) {
        if (active) {
            // Focus in touch mode must be enabled before requestFocus, or the request is refused
            // while the device is in touch mode.
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            showKeyboard(mInputEdit);
        } else {
            mInputEdit.setFocusableInTouchMode(false);
            // The keyboard is hidden before focus is cleared, while the field still holds the
            // window token used to close it.
            hideKeyboard(mInputEdit);
            mInputEdit.clearFocus();
        }
    }

    public final void delayedSetInputActive(final boolean active) {
        // The 200 ms delay lets the popup finish showing before the keyboard is requested.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                switchInputMode(active);
            }
        }, 200L);
    }

    /**
     * 显示对应的弹幕弹窗
     *
     * @param anchorView      需要引用的view,可以是任何view
     * @param isShowEmoticon  是否需要展示表情，展示的话,会走入表情的events
     * @param needPauseOthers the indicator of pause others when opening input window
     */
    public void showPop(View anchorView, boolean isShowEmoticon, boolean needPauseOthers) {
        // The window fills the screen, so the bottom gravity and zero offsets only fix its anchor
        // point.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        if (isShowEmoticon) {
            showEmoticonPager(false);
        } else {
            delayedSetInputActive(true);
        }
        // Restores the saved draft. Code 200 loads it with emoticons matched and the cursor at the
        // draft's length; any other code empties the field.
        getService(IVideoBarrage.class).getBarrageEditViewContent(new IVideoBarrageModel.VideoBarrageCallBack<String>() {
            @Override
            public void callBack(int code, String result) {
                if (code == 200) {
                    mInputEdit.setText(getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, result));
                    mInputEdit.setSelection(result.length());
                } else {
                    mInputEdit.setText("");
                }
            }
        });

        // The player is paused only if it is playing and the caller asked for it, and mHasSetPause
        // records that so it can be resumed.
        if (mIVideoPlayer != null && needPauseOthers && mIVideoPlayer.isPlaying()) {
            mIVideoPlayer.pause(false);
            mHasSetPause = true;
        }

        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("\u5f39\u5e55\u53d1\u9001\u6846");
        VideoReportHelper.reportWithProps(mContext, "usr/click/publish/videobarrage", refInfo);

    }


    /**
     * Lets one window be reused for another player and video without rebuilding its views.
     */
    public void setIVideoPlayInfo(IVideoPlayer videoPlayer, Model.VideoShowItem videoShowItem) {
        this.mIVideoPlayer = videoPlayer;
        this.mVideoInfo = videoShowItem;
    }

    public void setMomentReportInfo(ReportInfoData mReportInfoData) {
        this.mReportInfoData = mReportInfoData;
    }


    /**
     * 显示对应的弹幕弹窗
     *
     * @param videoPlayer     视频播放器,某些业务场景需要用到
     * @param videoShowItem   弹幕对应的视频
     * @param anchorView      需要引用的view,可以是任何view
     * @param isShowEmoticon  是否展示表情面板
     * @param needPauseOthers 是否暂停视频
     * @param parentLocation  父类的页面
     */
    public void showPop(IVideoPlayer videoPlayer, Model.VideoShowItem videoShowItem, TextView anchorView, boolean isShowEmoticon, boolean needPauseOthers, String parentLocation) {
        // The anchor is stored so that onDismiss can write the final text back into it.
        mTextView = anchorView;
        mIVideoPlayer = videoPlayer;
        mVideoInfo = videoShowItem;
        mParentLocation = parentLocation;
        showPop(anchorView, isShowEmoticon, needPauseOthers);
    }


    public final void onSendFailure(IVideoBarrageModel.SendResponse response) {
        // Server text is shown and reported as the reason; otherwise a fixed toast and a fixed
        // reason are used.
        if (response != null && !FP.empty(response.text)) {
            reportSendFailure(response.text);

            ToastUtil.i(response.text);
        } else {
            ToastUtil.f(R.string.barrage_already_official_sended);

            reportSendFailure("发布失败，请检查网络后重试");
        }
    }

    public final void onSendSuccess(IVideoBarrageModel.SendResponse response) {
        // Clearing the field also clears the saved draft through the text watcher.
        mInputEdit.setText("");
        hideKeyboard(mInputEdit);
        mInputEdit.clearFocus();
        resumeVideoIfPaused();

        //show it myself
        if (response != null && response.message != null) {
            // After 100 ms the sent text is posted as a local TextAboutToSendForVideo event with
            // the current user's uid and nickname; nothing is posted when user info is missing.
            BaseApp.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IVideoBarrageModel.VideoBarrageMessage videoBarrageMessage = response.message;
                    IUserInfoModel.UserBaseInfo myInfo = getService(IUserInfoModule.class).getUserBaseInfo();
                    if (myInfo != null) {
                        ArkUtils.send(new TextAboutToSendForVideo(myInfo.getUid(), myInfo.getNickName(), videoBarrageMessage.text, videoBarrageMessage.fontColor, "", IVideoBarrage.DEFAULT_BARRAGE_TYPE, IVideoBarrage.DEFAULT_BARRAGE_SCENE));
                    }
                }
            }, 100L);
        }
    }

    public final void reportSendFailure(String tips) {
        // The content field holds whatever is still in the input, which is the unsent text on the
        // failure path.
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "content", mInputEdit.getText().toString());
        if (mVideoInfo != null) {
            MapUtils.put(map, "vid", String.valueOf(mVideoInfo.vid));
        }
        MapUtils.put(map, "reason", tips);
        getService(INewReportModule.class).eventWithRef("state/danmu_send_failure", refInfo, map);
    }

}
