/*
 * Full-screen dialog for typing and sending a barrage message on a video, built from static show
 * and hide helpers. show requires a login, removes any existing instance under the same tag and
 * passes the video id through arguments. onViewCreated reads that id and calls initViews, which
 * loads the saved draft text, pauses playback through the listener, and switches between the soft
 * keyboard and an emoticon panel. Sending goes through IVideoBarrage. A success clears the input,
 * resumes the caller through onInputFinished and posts a report event before dismissing.
 */
package com.duowan.kiwi.videoview.barrage;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.emoticon.PagerContainer;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.videoview.R;
import com.duowan.base.report.generalinterface.IReportModule;

import ryxq.AppBus;
import ryxq.BarrageReportEvent;
import ryxq.ClickThrottleUtil;
import ryxq.KeyboardUtil;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

@Deprecated
public class BarrageInputVerticalFragment extends BaseDialogFragment {
    private static final String TAG = BarrageInputVerticalFragment.class.getSimpleName();


    /**
     * Argument key under which show stores the video id for onViewCreated.
     */
    private static final String KEY_VID = "KEY_VID";
    private EditText mInputEdit;
    private TextView mSendButton;
    private ImageButton mSmileButton;
    private ImageButton mClearButton;
    private PagerContainer mPagerContainer;
    private long mVid;

    /**
     * True only when this dialog paused playback itself, so onInputFinished is called back only in
     * that case.
     */
    private boolean mHasSetPause;
    /**
     * Set while a send request is outstanding, so a second tap is ignored until the callback
     * clears it.
     */
    private boolean mIsSendingMessage = false;
    private BarrageInputListener mBarrageInputListener;

    /**
     * Returns null without showing anything when the activity fails the base-class state check or
     * no user is logged in. In the second case a login prompt is shown instead.
     */
    private static BarrageInputVerticalFragment createAndShow(Activity activity, long vid) {
        if (!shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity state error");
            return null;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ServiceCenter2.getService(ILoginHelper.class).loginAlert(activity, R.string.tip_login_to_comment, "");
            return null;
        }

        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Any instance still registered under TAG is removed in the same transaction that adds the
        // new one, so at most one of these dialogs stays attached.
        BarrageInputVerticalFragment fragment = (BarrageInputVerticalFragment) fm.findFragmentByTag(TAG);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        BarrageInputVerticalFragment barrageInputVerticalFragment = new BarrageInputVerticalFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_VID, vid);
        barrageInputVerticalFragment.setArguments(bundle);
        // DialogFragment.show adds the fragment to this transaction and commits it.
        barrageInputVerticalFragment.show(transaction, TAG);
        return barrageInputVerticalFragment;

    }

    /**
     * The commit is not run at once, so the listener is normally set before initViews reads it.
     */
    public static BarrageInputVerticalFragment show(Activity activity, long vid, BarrageInputListener listener) {

        BarrageInputVerticalFragment barrageInputVerticalFragment = createAndShow(activity, vid);
        if (barrageInputVerticalFragment != null) {
            barrageInputVerticalFragment.setBarrageInputListener(listener);
        }

        return barrageInputVerticalFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the caller's listener when the fragment is destroyed.
        setBarrageInputListener((BarrageInputListener) null);
    }

    private void setBarrageInputListener(BarrageInputListener listener) {
        mBarrageInputListener = listener;
    }

    /**
     * Dismisses by removing the fragment, with no dismiss animation. commitAllowingStateLoss lets
     * this succeed even after the activity state has been saved.
     */
    public static void hide(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "[show] activity state error");
            return;
        }

        FragmentManager fm = activity.getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment != null) {
            ((BarrageInputVerticalFragment) fragment).hideKeyBoard();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Asks the dialog to drop its title bar, before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.barrage_input_vertical_layout, container, false);
    }

    private void initViews(View view) {
        mInputEdit = (EditText) view.findViewById(R.id.edit_text);
        // The field does not take focus on touch, so a tap reaches the click listener, which opens
        // the keyboard and closes the emoticon panel.
        mInputEdit.setFocusableInTouchMode(false);
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setKeyboardVisible(true);
            }
        });

        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // getOffsetLength is given the current text and 100, and a positive result is
                // taken as the number of characters to cut.
                int len = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getOffsetLength(charSequence.toString(), 100);
                if (len > 0) {
                    // Deletes the last len characters. For example, with 105 characters and len 5,
                    // indices 100 to 105 are removed. The edit fires this watcher again on the
                    // shorter text.
                    mInputEdit.getText().replace(charSequence.toString().length() - len, charSequence.toString().length(), "");
                } else {
                    // Send is enabled and the clear button shown only while the text is non-empty.
                    boolean isValid = !FP.empty(charSequence);
                    mSendButton.setEnabled(isValid);
                    mClearButton.setVisibility(isValid ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mClearButton = (ImageButton) view.findViewById(R.id.btn_clear);
        mSmileButton = (ImageButton) view.findViewById(R.id.smile_button);
        mPagerContainer = (PagerContainer) view.findViewById(R.id.pager_container);
        mPagerContainer.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.color_fafafa));

        // A tap on the root view, outside the inner controls, closes the keyboard and the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
                dismiss();
            }
        });
        mSendButton = (TextView) view.findViewById(R.id.send_text);
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come too quickly in a row are dropped before the text is read.
                if (ClickThrottleUtil.isFastClick()) {
                    KLog.debug(TAG, "click to fast");
                    return;
                }
                String message = mInputEdit.getText().toString();
                sendMessage(message);
            }
        });


        mSmileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smile button toggles: with the panel open it brings back the keyboard, and
                // otherwise it opens the panel.
                if (mPagerContainer.isVisible()) {
                    setKeyboardVisible(true);
                } else {
                    showSmilePanel(true);
                }
            }
        });
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInputEdit.setText(null);
            }
        });
        mPagerContainer.setOnItemClickListener(new PagerContainer.OnItemClickListener() {
            @Override
            public void onItemClick(String key) {
                // "delete_key" acts as a backspace by sending a KEYCODE_DEL down event to the
                // field. "none_key" inserts nothing, and any other key inserts an emoticon span.
                if ("delete_key".compareTo(key) == 0) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    mInputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else if ("none_key".compareTo(key) != 0) {
                    int cursorPos = mInputEdit.getSelectionStart();
                    SpannableString spannableString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(BaseApp.gContext, key);
                    Editable editable = mInputEdit.getText();
                    // If the emoticon module rejects the current text plus the new span against
                    // 100, the method returns early, and the report below is skipped too.
                    if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedCharsetInvalid(editable == null ? null : editable.toString(), spannableString, 100)) {
                        return;
                    }
                    if (editable == null) {
                        mInputEdit.append(spannableString);
                        mInputEdit.setSelection(spannableString.length());
                    } else {
                        // The span goes in at the cursor and the cursor moves past it. For
                        // example, a cursor at 3 and a span of length 4 leave the cursor at 7.
                        editable.insert(cursorPos, spannableString);
                        mInputEdit.setSelection(cursorPos + spannableString.length());
                    }
                }
                // Runs for delete and none keys as well, and reports only when the module returns
                // a smile string for the key.
                String smileString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(key);
                if (smileString != null) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsButton/Expression/Details", smileString);
                }
            }
        });

        // The watcher fires only on changes, so the send and clear state is set once here for the
        // starting text.
        boolean isValid = !FP.empty(mInputEdit.getText());
        mSendButton.setEnabled(isValid);
        mClearButton.setVisibility(isValid ? View.VISIBLE : View.GONE);
        // Loads the stored draft. With result 200 the draft is shown with emoticons matched and
        // the cursor at the draft's length, and any other result empties the field.
        ServiceCenter2.getService(IVideoBarrage.class).getBarrageEditViewContent(new IVideoBarrageModel.Callback<String>() {
            @Override
            public void onResult(int id, String result) {
                if (id == 200) {
                    mInputEdit.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, result));
                    mInputEdit.setSelection(result.length());

                } else {
                    mInputEdit.setText("");
                }
            }
        });

        // Playback is paused only if the listener reports it playing, and mHasSetPause records
        // that this dialog did the pausing.
        if (mBarrageInputListener != null && mBarrageInputListener.isVideoPlaying()) {
            mHasSetPause = true;
            mBarrageInputListener.setPaused(true);
        }
        // Opening the keyboard is posted 20 ms later rather than done inline, so it runs after
        // view setup has returned.
        mInputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                setKeyboardVisible(true);
            }
        }, 20);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments are reported through AppBus.error, and mVid then stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mVid = bundle.getLong(KEY_VID);
        } else {
            AppBus.error("args is null");
        }
        initViews(view);
    }

    /**
     * Showing the keyboard closes the emoticon panel first, but hiding the keyboard leaves the
     * panel as it is.
     */
    private void setKeyboardVisible(boolean visible) {
        if (visible) {
            hideSmilePanel();
        }
        setInputFocus(visible);
    }

    private void setInputFocus(boolean visible) {
        if (visible) {
            // Focusable-in-touch mode is switched on only while the keyboard is meant to be up,
            // and switched off again when it is hidden.
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            KeyboardUtil.showKeyboard(mInputEdit);
        } else {
            mInputEdit.setFocusableInTouchMode(false);
            KeyboardUtil.hideKeyboard(mInputEdit);
            mInputEdit.clearFocus();
        }
    }

    private void showSmilePanel(boolean delay) {
        setKeyboardVisible(false);
        // Every call in this class passes true, so the panel opens 150 ms after the keyboard hide
        // request.
        if (!delay) {
            if (mPagerContainer != null) {
                mPagerContainer.showSmilePager();
                mSmileButton.setSelected(true);
            }
        } else {
            // mPagerContainer is checked again inside the runnable because it runs later, on the
            // main handler.
            BaseApp.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPagerContainer != null) {
                        mPagerContainer.showSmilePager();
                        mSmileButton.setSelected(true);
                    }
                }
            }, 150);
        }
        // The panel-open event is reported at once, even when the panel itself appears later.
        ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsButton/Expression");
    }

    private void hideSmilePanel() {
        if (mPagerContainer != null) {
            mPagerContainer.setVisible(false);
            mSmileButton.setSelected(false);
        }
    }

    private void sendMessage(String message) {
        // The click is reported before any checks, so blocked sends are counted too.
        ServiceCenter2.getService(IReportModule.class).event("Click/videopage/send2");
        if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            ToastUtil.showRes(R.string.net_unavailable);
        } else if (mIsSendingMessage) {
            return;
        } else if (null == message || TextUtils.isEmpty(message.trim())) {
            ToastUtil.showRes(R.string.tip_empty_comment);
        } else {
            // The barrage service is paused before the message, made from the text and mVid, is
            // sent.
            ServiceCenter2.getService(IVideoBarrage.class).pause();
            ServiceCenter2.getService(IVideoBarrage.class).sendVideoMessage(new IVideoBarrageModel.BarrageMessage(message, mVid), new IVideoBarrageModel.Callback<IVideoBarrageModel.SendResult>() {
                @Override
                public void onResult(int id, IVideoBarrageModel.SendResult result) {
                    // Result 200 with a barrage is the only case that dismisses right away.
                    if (id == 200 && result.barrage != null) {
                        onSendSuccess(result);
                        dismiss();
                    } else if (id == -3) {
                        ServiceCenter2.getService(ISPringBoardHelper.class).toBindPhoneByVideo(result.bindPhoneTitle, result.bindPhoneMessage);
                        onSendSuccess(result);
                    } else if (id == -2) {
                        ServiceCenter2.getService(ISPringBoardHelper.class).toBindPhoneByVideo(result.bindPhoneTitle, result.bindPhoneMessage);
                    } else {
                        onSendFailed(result);
                    }
                    // The guard is released in every branch, so another send is possible once the
                    // callback returns.
                    mIsSendingMessage = false;
                }
            });
            // The guard is set after the request is handed to the service.
            mIsSendingMessage = true;
        }
    }

    private void onSendSuccess(final IVideoBarrageModel.SendResult result) {
        mInputEdit.setText("");
        hideKeyBoard();
        mInputEdit.clearFocus();
        // The caller resumes only if this dialog paused it, and the flag is reset so this happens
        // once.
        if (mHasSetPause) {
            if (mBarrageInputListener != null) {
                mBarrageInputListener.onInputFinished();
            }
            mHasSetPause = false;
        }

        // 上报数据
        if (result != null && result.barrage != null) {
            // After 100 ms the sender's uid and nickname, plus the barrage content and color, go
            // out as a BarrageReportEvent, and then the dialog closes. Nothing is posted when the
            // result carries no barrage.
            BaseApp.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IVideoBarrageModel.BarrageMessage barrage = result.barrage;
                    IUserInfoModel.UserBaseInfo userInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
                    if (userInfo != null) {
                        AppBus.send(new BarrageReportEvent(
                                userInfo.getUid(),
                                userInfo.getNickName(),
                                barrage.content,
                                barrage.color,
                                ""));
                    }

                    // The state-loss variant lets the dismiss run even if the activity has saved
                    // its state during the delay.
                    dismissAllowingStateLoss();
                }
            }, 100);
        }
    }

    private void onSendFailed(IVideoBarrageModel.SendResult result) {
        // The server's error text is shown when present, and a generic send-failed string is shown
        // otherwise.
        if (result != null && !FP.empty(result.errorMsg)) {
            ToastUtil.showText(result.errorMsg);
        } else {
            ToastUtil.showRes(R.string.vv_send_barrage_fail_tip);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        KeyboardUtil.hideKeyboard(mInputEdit);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A ColorDrawable with no color set is transparent, and the window is then stretched to
        // fill the screen in both directions.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        // The resize mode shrinks the window above the soft keyboard rather than letting the
        // keyboard cover the input.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is closed whenever the dialog is paused.
        hideKeyBoard();
    }

    /**
     * Callbacks to the screen that hosts the video. isVideoPlaying is read once in initViews, this
     * class only ever calls setPaused(true), and onInputFinished follows a successful send only
     * when that pause happened.
     */
    public interface BarrageInputListener {
        void onInputFinished();
        void setPaused(boolean isPaused);
        boolean isVideoPlaying();
    }
}
