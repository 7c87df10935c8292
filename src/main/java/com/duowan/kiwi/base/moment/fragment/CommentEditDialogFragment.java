/*
 * A full-screen dialog for writing a comment or reply to a moment, with a text field, send and
 * clear buttons and an emoticon pager. The static show checks the activity state and login,
 * replaces any dialog under the same tag, and passes a CommentVO plus nick and emoji flags as
 * arguments. onViewCreated reads those arguments, restores a draft keyed by moment id and parent
 * id, and wires up the input. onStart sizes the window and then opens the keyboard or the emoticon
 * panel. Sending clears the draft, sets mHasSendComment and posts through IMomentModule with
 * targets chosen by clickType. Dismissing or cancelling saves any unsent text back as a draft.
 */
package com.duowan.kiwi.base.moment.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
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
import com.duowan.base.moment.impl.R;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.moment.OnCommentEditDialogDismissListener;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.pojo.CommentVO;
import com.duowan.kiwi.emoticon.PagerContainer;
import com.duowan.base.report.generalinterface.IReportModule;

import shared.ArkHelper;
import shared.KeyboardUtil;
import shared.ClickThrottleUtil;
import com.duowan.biz.util.ToastUtil;
import app.core.CommentDraftManager;
import app.core.ServiceCenter2;

public class CommentEditDialogFragment extends BaseDialogFragment {
    private static final String TAG = "CommentEditDialogFragment";
    private static final String KEY_COMMENT_ARGS = "COMMENT_ARGS";
    private static final String KEY_SHOW_NICK = "SHOW_NICK";
    private static final String KEY_SHOW_EMOJI = "SHOW_EMOJI";

    private TextView mSendButton;
    private ImageButton mSmileButton;
    private ImageButton mClearButton;
    private EditText mInputEdit;

    private OnCommentEditDialogDismissListener mOnDismissListener;

    private PagerContainer mPagerContainer;

    /**
     * Read in parseArguments; nearly every later method dereferences it.
     */
    private CommentVO mCommentVO;
    private boolean mShowNick;
    private boolean mShowEmoji;

    /**
     * Set only in sendComment; it stops saveDraftOnDismiss from writing the just-sent text back as
     * a draft.
     */
    private boolean mHasSendComment;

    /**
     * Returns null when the activity cannot take fragment actions or the user is not logged in; in
     * the second case a login prompt is shown first. Callers must check for null.
     */
    public static CommentEditDialogFragment show(Activity activity, CommentVO commentVO, boolean bShowName, boolean shouldShowEmo) {
        if (!shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity state error");
            return null;
        }
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ServiceCenter2.getService(ILoginHelper.class).loginAlert(activity, R.string.tip_login_to_comment, "");
            return null;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Any earlier instance under TAG is removed in the same transaction that adds the new one,
        // so only one of these dialogs stays attached.
        CommentEditDialogFragment fragment = (CommentEditDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }

        fragment = new CommentEditDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COMMENT_ARGS, commentVO);
        args.putBoolean(KEY_SHOW_NICK, bShowName);
        args.putBoolean(KEY_SHOW_EMOJI, shouldShowEmo);
        fragment.setArguments(args);

        // DialogFragment.show with a transaction adds the dialog and commits, which also commits
        // the removal above.
        fragment.show(fragmentTransaction, TAG);
        return fragment;
    }

    public static CommentEditDialogFragment show(Activity activity, CommentVO commentVO, boolean bShowName, boolean shouldShowEmo, OnCommentEditDialogDismissListener listener) {
        CommentEditDialogFragment fragment = show(activity, commentVO, bShowName, shouldShowEmo);
        if (fragment != null) {
            // The listener is attached only after show succeeded.
            fragment.setOnDismissListener(listener);
        }

        return fragment;
    }

    public static void hide(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "[show] activity state error");
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            // The cast assumes that whatever sits under TAG is this class, which show ensures. The
            // keyboard is closed before removal, and commitAllowingStateLoss avoids an exception
            // after the state has been saved.
            CommentEditDialogFragment dialog = (CommentEditDialogFragment) fragment;
            dialog.hideKeyBoard();
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout depends on the login component's pitaya() flag.
        View rootView = inflater.inflate(ServiceCenter2.getService(ILoginComponent.class).pitaya() ?
                R.layout.comment_edit_layout_pitaya : R.layout.comment_edit_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();

        mInputEdit = (EditText) view.findViewById(R.id.edit_text);
        // The draft is looked up by (momentId, parentId), the same key saveDraftOnDismiss writes.
        // It is run through the emoticon module's matchText before display.
        String draft = CommentDraftManager.getInstance().getDraft(mCommentVO.momentId, mCommentVO.parentId);
        if (!FP.empty(draft)) {
            mInputEdit.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, draft));
            mInputEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Moves the cursor to the end of the draft after the text has been laid out.
                    mInputEdit.setSelection(mInputEdit.length());
                }
            }, 50L);
        }

        // setFocusableInTouchMode(false)，在点击EditText的时候，通过KeyboardUtil.showKeyboard(mInputEdit);方式弹出键盘
        mInputEdit.setFocusableInTouchMode(false);
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果键盘没有弹出，点击EditText，立即弹出键盘；如果键盘已经弹出，请求焦点，重新调起键盘（这两种情况是一样的）
                switchToKeyboardInput(true);
            }
        });
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getOffsetLength is given a limit of 100, and the extra characters are cut from
                // the end. Example: if 3 are reported over, the last 3 are removed. That replace
                // fires onTextChanged again, which updates the buttons once nothing is over.
                int lengthOfExceeded = ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                        .getOffsetLength(s.toString(), 100);
                if (lengthOfExceeded > 0) {
                    mInputEdit.getText().replace(s.toString().length() - lengthOfExceeded, s.toString().length(), "");
                } else {
                    boolean enabled = !FP.empty(s);
                    // The buttons are assigned further down, but the watcher is added after the
                    // draft's setText, so it never runs before they exist.
                    mSendButton.setEnabled(enabled);
                    mClearButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mClearButton = (ImageButton) view.findViewById(R.id.btn_clear);
        mSmileButton = (ImageButton) view.findViewById(R.id.smile_button);
        mPagerContainer = (PagerContainer) view.findViewById(R.id.pager_container);
        mPagerContainer.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.color_fafafa));
        // A tap on the root view outside its children closes the keyboard and dismisses; onDismiss
        // then saves the draft.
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
                // Ignores rapid repeat taps so one comment is not posted twice.
                if (ClickThrottleUtil.isFastClick()) {
                    KLog.debug(TAG, "click to fast");
                    return;
                }
                String content = mInputEdit.getText().toString();
                sendComment(content);
            }
        });

        mSmileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPagerContainer.isVisible()) {
                    switchToKeyboardInput(true);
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
            public void onItemClick(String s) {
                // The pager sends "delete_key" and "none_key" as control strings; delete is a
                // backspace through a simulated key event.
                if ("delete_key".compareTo(s) == 0) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    mInputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else if ("none_key".compareTo(s) == 0) {
                    // none_key：不插入任何内容
                } else {
                    // An emoticon is inserted at the cursor unless isLimitedCharsetInvalid reports
                    // that the text plus the emoticon would break the 100 limit.
                    int position = mInputEdit.getSelectionStart();
                    SpannableString ss = ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                            .getExclusiveSpannableString(BaseApp.gContext, s);
                    Editable editable = mInputEdit.getText();
                    boolean lengthInvalid = ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                            .isLimitedCharsetInvalid(editable == null ? null : editable.toString(), ss, 100);
                    if (lengthInvalid) {
                        return;
                    }
                    if (editable == null) {
                        mInputEdit.append(ss);
                        mInputEdit.setSelection(ss.length());
                    } else {
                        editable.insert(position, ss);
                        mInputEdit.setSelection(position + ss.length());
                    }
                }

                // Reports a tap event whenever the module gives a smile string for s, including
                // for the control keys.
                String smileString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(s);
                if (smileString != null) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsButton/Expression/Details", smileString);
                }
            }

        });
        // Sets the starting button state for a restored draft, which the watcher did not see.
        boolean enabled = !FP.empty(mInputEdit.getText());
        mSendButton.setEnabled(enabled);
        mClearButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing the keyboard hides the emoticon panel first; hiding the keyboard leaves the panel
     * alone.
     */
    private void switchToKeyboardInput(boolean show) {
        if (show) {
            hideSmilePanel();
        }
        setKeyboardFocus(show);
    }

    //设置EditText焦点、输入焦点
    private void setKeyboardFocus(boolean showKeyboard) {
        if (showKeyboard) {
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            KeyboardUtil.showKeyboard(mInputEdit);
        } else {
            // Turning touch focus off again restores the behaviour where a tap on the field goes
            // through the click listener.
            mInputEdit.setFocusableInTouchMode(false);
            KeyboardUtil.hideKeyboard(mInputEdit);
            mInputEdit.clearFocus();
        }
    }

    /**
     * The keyboard is always hidden first. When it may have been up (isHideKeyboard true), the
     * pager is shown 150 ms later so it appears after the keyboard has gone. The runnable checks
     * mPagerContainer again in case the view is gone.
     */
    private void showSmilePanel(boolean isHideKeyboard) {
        switchToKeyboardInput(false);
        if (!isHideKeyboard) {
            if (mPagerContainer != null) {
                mPagerContainer.showSmilePager();
                mSmileButton.setSelected(true);
            }
        } else {
            BaseApp.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPagerContainer != null) {
                        mPagerContainer.showSmilePager();
                        mSmileButton.setSelected(true);
                    }
                }
            }, 150L);
        }

        // Reported each time the panel is requested, whichever path shows it.
        ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsButton/Expression");
    }

    private void hideSmilePanel() {
        if (mPagerContainer != null) {
            mPagerContainer.setVisible(false);
            mSmileButton.setSelected(false);
        }
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCommentVO = bundle.getParcelable(KEY_COMMENT_ARGS);
            // Both flags default to false when absent.
            mShowNick = bundle.getBoolean(KEY_SHOW_NICK, false);
            mShowEmoji = bundle.getBoolean(KEY_SHOW_EMOJI, false);
        } else {
            ArkHelper.reportError("args is null");
        }
    }

    private void sendComment(String content) {
        // With no network the method returns before the empty check, so the draft and flag stay as
        // they are.
        if (!ArkHelper.isNetworkAvailable()) {
            ToastUtil.show(R.string.sign_network_unavailable);
            return;
        }
        if (content == null || TextUtils.isEmpty(content.trim())) {
            ToastUtil.show(R.string.tip_empty_comment);
        } else {
            KLog.info(TAG, "click to sendComment");
            // The draft is removed and mHasSendComment set before dismissing, because dismissal
            // runs saveDraftOnDismiss, which would otherwise save the sent text again.
            CommentDraftManager.getInstance().removeDraft(mCommentVO.momentId, mCommentVO.parentId);
            mHasSendComment = true;
            hideKeyBoard();
            dismissAllowingStateLoss();

            final long momentUid = getTargetId();
            final long commentId = getTopCommentId();
            final long replyToUid = getParentUid();

            // Newlines are sent as spaces, so the comment is posted as one line.
            String oneLineContent = content.replace("\n", " ");
            ServiceCenter2.getService(IMomentModule.class).postComment(momentUid, mCommentVO.momentId, oneLineContent, commentId, replyToUid, mCommentVO.parentId, getReplyNick());
        }
    }


    public void hideKeyBoard() {
        KeyboardUtil.hideKeyboard(mInputEdit);
    }

    /**
     * Only a clickType of 2 carries a reply-to uid, top comment id and nick; other values give 0
     * or "".
     */
    private long getParentUid() {
        return (mCommentVO.clickType == 2) ? mCommentVO.parentId : 0;
    }

    private long getTopCommentId() {
        return (mCommentVO.clickType == 2) ? mCommentVO.topCommentId : 0;
    }

    private String getReplyNick() {
        return (mCommentVO.clickType == 2) ? mCommentVO.nickName : "";
    }

    /**
     * clickType 0 targets momentId and 1 targets parentId; any other value targets replyTargetId.
     * Example: clickType 2 posts to replyTargetId with topCommentId and parentId as replyToUid.
     */
    private long getTargetId() {
        return mCommentVO.clickType == 0 ? mCommentVO.momentId :
                (mCommentVO.clickType == 1 ? mCommentVO.parentId : mCommentVO.replyTargetId);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The empty ColorDrawable replaces the dialog's default background, and the window fills
        // the screen. ADJUST_RESIZE shrinks the layout above the keyboard.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Runs on every onStart, so the keyboard or panel opens again when the dialog comes back.
        showInputHint();
    }

    private void showInputHint() {
        final String replyNick = mCommentVO.nickName;
        // Uses the reply hint only when mShowNick is set and a nick exists, with newlines in the
        // nick shown as spaces.
        String hint = mShowNick && !TextUtils.isEmpty(replyNick) ?
                BaseApp.gContext.getResources().getString(R.string.feed_hint_reply, replyNick.replaceAll("\n", " ")) :
                getString(R.string.feed_hint_comment);
        mInputEdit.setHint(hint);
        // Waits 20 ms before opening the keyboard or panel, so the window set up in onStart can
        // take effect first.
        mInputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShowEmoji) {
                    showSmilePanel(false);
                } else {
                    switchToKeyboardInput(true);
                }
            }
        }, 20L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the dialog is paused.
        hideKeyBoard();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        saveDraftOnDismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        saveDraftOnDismiss();
    }

    /**
     * Saves unsent text under the key the draft is restored from. The dismiss listener is called
     * only for clickType 0.
     */
    private void saveDraftOnDismiss() {
        if (!mHasSendComment) {
            CommentDraftManager.getInstance().saveDraft(mCommentVO.momentId, mCommentVO.parentId,
                    mInputEdit.getText().toString());
        }
        if (mCommentVO.clickType == 0 && mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnCommentEditDialogDismissListener listener) {
        mOnDismissListener = listener;
    }
}
