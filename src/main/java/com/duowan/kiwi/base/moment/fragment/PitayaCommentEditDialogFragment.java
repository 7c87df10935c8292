/*
 * Shows a full-screen dialog for writing a comment or reply on a moment, with a text field capped
 * at 100 characters and an emoticon pager that takes turns with the soft keyboard. The static show
 * entry checks activity state and login, replaces any dialog under the same tag, and passes a
 * CommentVO and two flags as arguments. onViewCreated reads those arguments, restores a saved
 * draft and wires the buttons; onStart then sizes the window, and setView chooses keyboard or
 * emoticons after a short delay. Sending removes the draft, closes the dialog and posts through
 * IMomentModule, whose callbacks run on the main thread to show errors, offer phone binding or
 * broadcast the new comment. Closing without sending keeps the text as a draft keyed by moment id
 * and comment id.
 */
package com.duowan.kiwi.base.moment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.PostCommentRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.moment.OnCommentEditDialogDismissListener;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.pojo.CommentVO;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.emoticon.PagerContainer;
import com.duowan.kiwi.ui.widget.BindPhoneDialog;
import com.dallevex.mtp.utils.FP;

import app.core.ClickGuard;
import app.core.CommentDraftManager;
import app.core.CommentWrapper;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class PitayaCommentEditDialogFragment extends BaseDialogFragment {

    /**
     * Used both as the fragment tag for lookup and replacement and as the log tag.
     */
    public static final String TAG = "CommentEditDialogFragment";

    /**
     * Argument bundle keys written by show and read back by initArgs; both flags default to false
     * when absent.
     */
    public static final String KEY_COMMENT_ARGS = "COMMENT_ARGS";
    public static final String KEY_SHOW_NICK = "SHOW_NICK";
    public static final String KEY_SHOW_EMOJI = "SHOW_EMOJI";

    /**
     * Read from the arguments in onViewCreated; every later step reads it, including the draft
     * key, the hint text and the ids sent with the post.
     */
    public CommentVO mCommentVO;
    public EditText mInputEdit;
    public ImageButton mSmileButton, mClearButton;
    public TextView mSendButton;
    public PagerContainer mPagerContainer;
    public boolean mShowNick;
    /**
     * When true, setView opens the emoticon pager instead of the keyboard once the dialog starts.
     */
    public boolean mShowEmoji;
    /**
     * Fired from onDialogDismiss only when the comment targets the moment itself (target 0).
     */
    public OnCommentEditDialogDismissListener mOnDismissListener;
    /**
     * Set just before sendComment dismisses the dialog, so that the dismiss path does not save the
     * sent text back as a draft.
     */
    public boolean mHasSendComment;

    // target 0: comment on the moment, 1: reply to a comment, otherwise reply inside a comment thread
    private long getParentId() {
        // For example, target 1 posts under mCommentId with zero reply fields, while target 2
        // posts under mParentId and also fills in the reply uid, nick and comment id.
        if (mCommentVO.mTarget == 0) {
            return mCommentVO.mMomId;
        } else if (mCommentVO.mTarget == 1) {
            return mCommentVO.mCommentId;
        }
        return mCommentVO.mParentId;
    }

    private long getReplyToCommentId() {
        // Only target 2 carries a reply-to comment; every other target sends 0 here, and the two
        // methods below follow the same rule.
        return (mCommentVO.mTarget == 2) ? mCommentVO.mCommentId : 0L;
    }

    private String getReplyToNick() {
        return (mCommentVO.mTarget == 2) ? mCommentVO.mCommentNick : "";
    }

    private long getReplyToUid() {
        return (mCommentVO.mTarget == 2) ? mCommentVO.mCommentUid : 0L;
    }

    /**
     * Closes the dialog from outside by finding it through TAG; the keyboard is hidden first,
     * while the input view is still attached, and removal uses commitAllowingStateLoss so that it
     * also works after state has been saved.
     */
    public static void hide(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "[show] activity state error");
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null) {
            ((PitayaCommentEditDialogFragment) fragment).hideKeyBoard();
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * mSmileButton is assigned together with mPagerContainer in onViewCreated, so the null check
     * on the pager covers both of them.
     */
    private void hideSmilePage() {
        if (mPagerContainer != null) {
            mPagerContainer.setVisible(false);
            mSmileButton.setSelected(false);
        }
    }

    /**
     * Without arguments mCommentVO stays null; crashIfDebug makes this fail loudly only in debug
     * builds.
     */
    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            mCommentVO = args.getParcelable(KEY_COMMENT_ARGS);
            mShowNick = args.getBoolean(KEY_SHOW_NICK, false);
            mShowEmoji = args.getBoolean(KEY_SHOW_EMOJI, false);
        } else {
            ArkUtils.crashIfDebug("args is null");
        }
    }

    /**
     * Called from both onCancel and onDismiss. The draft is keyed by moment id plus mCommentId,
     * matching the lookup in onViewCreated.
     */
    private void onDialogDismiss() {
        // keep the unsent text as a draft for the next time the dialog opens
        if (!mHasSendComment) {
            CommentDraftManager.getInstance().addOrUpdateDraft(mCommentVO.mMomId, mCommentVO.mCommentId,
                    mInputEdit.getText().toString());
        }
        if (mCommentVO.mTarget == 0 && mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * The network and blank-text checks run first, so a rejected send leaves the dialog open and
     * keeps the draft.
     */
    private void sendComment(String content) {
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }

        // Text made only of whitespace counts as empty, for example "  \n ".
        if (content == null || TextUtils.isEmpty(content.trim())) {
            ToastUtil.showToastResId(2131826153);
            return;
        }

        KLog.info(TAG, "click to sendComment");
        // The draft is removed and mHasSendComment is set before the dismiss, because the dismiss
        // callback would otherwise save this text again as a draft.
        CommentDraftManager.getInstance().removeDraft(mCommentVO.mMomId, mCommentVO.mCommentId);
        mHasSendComment = true;
        hideKeyBoard();
        dismissAllowingStateLoss();

        // Newlines are flattened to spaces before posting, and the reply fields come from the
        // getters above, which depend on mCommentVO.mTarget.
        ServiceCenter2.getService(IMomentModule.class).postComment(getParentId(), mCommentVO.mMomId,
                content.replace("\n", " "), getReplyToUid(), getReplyToCommentId(), mCommentVO.mCommentId,
                getReplyToNick(), new DataCallback<PostCommentRsp>() {
                    @Override
                    public void onError(@NonNull final CallbackError error) {
                        // Callbacks may arrive off the main thread, so all toasts and dialogs are
                        // posted to the main thread.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Error code 927 opens the bind-phone prompt; otherwise the server
                                // message is shown, or a fixed string resource if the message is
                                // empty.
                                if (error.getErrorCode() == 927) {
                                    toBindPhone();
                                } else if (FP.empty(error.getMessage())) {
                                    ToastUtil.showToastResId(2131826180);
                                } else {
                                    ToastUtil.showToast(error.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(PostCommentRsp response, Object extra) {
                        final PostCommentRsp rsp = response;
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // An iOptStatus of 1 shows the bind-phone prompt, but the
                                // CommentWrapper event is still broadcast either way, carrying the
                                // returned comment and message.
                                if(rsp.iOptStatus == 1) {
                                    toBindPhone();
                                }
                                ArkUtils.send(new CommentWrapper(rsp.tComment, rsp.sMsg));
                            }
                        });
                    }
                });
    }

    /**
     * Showing the input always closes the emoticon pager first, so the keyboard and the pager are
     * not shown together.
     */
    private void setEdit(boolean isShowInputEdit) {
        if (isShowInputEdit)  {
            hideSmilePage();
        }
        setInputEditFocused(isShowInputEdit);
    }

    /**
     * Focus follows focusableInTouchMode: enabling it lets requestFocus succeed before the
     * keyboard is shown, and turning it off again makes the next tap on the field fire its click
     * listener instead of only taking focus.
     */
    private void setInputEditFocused(boolean focused) {
        if (focused) {
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            ViewInflater.showSoftInput(mInputEdit);
        } else {
            mInputEdit.setFocusableInTouchMode(false);
            ViewInflater.hideSoftInput(mInputEdit);
            mInputEdit.clearFocus();
        }
    }

    /**
     * Runs on every onStart. The hint includes the target's nick, with newlines flattened, only
     * when mShowNick is set and the nick is not empty.
     */
    private void setView() {
        String commentNick = mCommentVO.mCommentNick;
        String hint;
        if (mShowNick && !TextUtils.isEmpty(commentNick)) {
            hint = BaseApp.gContext.getResources().getString(2131821787,
                    commentNick.replaceAll("\n", " "));
        } else {
            hint = getString(2131821786);
        }
        mInputEdit.setHint(hint);
        // The 20 ms delay lets the dialog window settle before focus or the pager is applied;
        // isAdded stops the task if the fragment has already been removed.
        mInputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (mShowEmoji) {
                    showSmilePage(false);
                } else {
                    setEdit(true);
                }
            }
        }, 20L);
    }

    /**
     * Returns null and shows nothing when the activity cannot run fragment transactions or the
     * user is not logged in; in the second case a login prompt is shown instead.
     */
    public static PitayaCommentEditDialogFragment show(Activity activity, CommentVO commentVO, boolean showNick,
            boolean showEmoji) {
        if (!BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity state error");
            return null;
        }

        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        if (!loginComponent.getLoginModule().isLogin()) {
            ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) activity,
                    2131826163, "");
            return null;
        }

        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        // Removing any earlier instance in the same transaction that adds the new one keeps at
        // most one dialog under TAG.
        PitayaCommentEditDialogFragment prev = (PitayaCommentEditDialogFragment) manager.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }

        PitayaCommentEditDialogFragment fragment = new PitayaCommentEditDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COMMENT_ARGS, commentVO);
        args.putBoolean(KEY_SHOW_NICK, showNick);
        args.putBoolean(KEY_SHOW_EMOJI, showEmoji);
        fragment.setArguments(args);
        fragment.show(ft, TAG);
        return fragment;
    }

    /**
     * The listener is attached only when a fragment was actually created.
     */
    public static PitayaCommentEditDialogFragment show(Activity activity, CommentVO commentVO, boolean showNick,
            boolean showEmoji, OnCommentEditDialogDismissListener onDismissListener) {
        PitayaCommentEditDialogFragment fragment = show(activity, commentVO, showNick, showEmoji);
        if (fragment != null) {
            fragment.setOnDismissListener(onDismissListener);
        }
        return fragment;
    }

    /**
     * realtime is true for a tap on the smile button, where the keyboard is open and must close
     * first; from setView it is false and the pager opens at once.
     */
    private void showSmilePage(boolean realtime) {
        setEdit(false);
        if (realtime) {
            // wait for the soft keyboard to go away before showing the emoticon pager
            BaseApp.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPagerContainer != null) {
                        mPagerContainer.showSmilePager();
                        mSmileButton.setSelected(true);
                    }
                }
            }, 150L);
        } else if (mPagerContainer != null) {
            mPagerContainer.showSmilePager();
            mSmileButton.setSelected(true);
        }

        // The click is reported on both paths, including the automatic opening from setView.
        ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsButton/Expression");
    }

    /**
     * Uses the current top activity instead of this fragment, because sendComment has already
     * dismissed the dialog by the time the post callback arrives; nothing is shown if there is no
     * current activity.
     */
    private void toBindPhone() {
        final Context context = BaseApp.gStack.getCurrentActivity();
        if (context != null) {
            BindPhoneDialog.show(context, "根据国家法律法规，发布评论需要绑定手机号", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Only the positive button opens the bind-phone screen; any other button just
                    // closes the prompt.
                    if(which == DialogInterface.BUTTON_POSITIVE) {
                        RouterHelper.startBindPhone(context);
                    }
                }
            });
        }
    }

    public void setOnDismissListener(OnCommentEditDialogDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void hideKeyBoard() {
        ViewInflater.hideSoftInput(mInputEdit);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onDialogDismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The title bar is removed before the layout is inflated, leaving the inflated view as the
        // whole dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(2131493284, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDialogDismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment is paused, so it does not stay open over
        // another screen.
        hideKeyBoard();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The empty ColorDrawable replaces the default dialog background, and MATCH_PARENT in both
        // dimensions lets the root view fill the screen so taps outside the input area reach its
        // click listener.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input bar stays visible
        // above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read first, because the draft lookup below needs mCommentVO.
        initArgs();

        mInputEdit = (EditText) view.findViewById(R.id.et_comment_input);
        String draft = CommentDraftManager.getInstance().getDraft(mCommentVO.mMomId, mCommentVO.mCommentId);
        // Emoticon codes in the draft are turned back into spans by matchText, and the cursor is
        // moved to the end 50 ms later, after the text has been laid out.
        if (!FP.empty(draft)) {
            mInputEdit.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, draft));
            mInputEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        mInputEdit.setSelection(mInputEdit.length());
                    }
                }
            }, 50);
        }
        // Starts unfocusable so the first tap reaches the click listener, which runs setEdit(true)
        // and closes the pager before the keyboard opens.
        mInputEdit.setFocusableInTouchMode(false);
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEdit(true);
            }
        });
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // cut off whatever goes beyond the 100 character limit
                final int subtraction = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getOffsetLength(s.toString(), 100);
                // A positive result means that many characters are cut from the end of the text;
                // for example, 3 on a 103-character text removes positions 100 to 102. This edit
                // fires onTextChanged again, and that second call updates the buttons.
                if (subtraction > 0) {
                    mInputEdit.getText().replace(s.toString().length() - subtraction, s.toString().length(), "");
                } else {
                    boolean canSubmit = !FP.empty(s);
                    mSendButton.setEnabled(canSubmit);
                    mClearButton.setVisibility(canSubmit ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mClearButton = (ImageButton) view.findViewById(R.id.clear_button);
        mSmileButton = (ImageButton) view.findViewById(R.id.ibt_comment_mall_smile);
        mPagerContainer = (PagerContainer) view.findViewById(R.id.smile_pager_container);
        mPagerContainer.setBackgroundColor(BaseApp.gContext.getResources().getColor(2131100174));
        // A tap on the full-screen root, outside the child views, hides the keyboard and dismisses
        // the dialog, which saves the text as a draft.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
                PitayaCommentEditDialogFragment.this.dismiss();
            }
        });
        mSendButton = (TextView) view.findViewById(R.id.btn_send_comment);
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored so that one comment is not posted twice.
                if (ClickGuard.isRapidClick()) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "click to fast");
                    }
                    return;
                }

                String content = mInputEdit.getText().toString();
                sendComment(content);
            }
        });
        mSmileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smile button toggles between the two input modes: if the pager is showing it
                // returns to the keyboard, otherwise it opens the pager.
                if (mPagerContainer.isVisible()) {
                    setEdit(true);
                } else {
                    showSmilePage(true);
                }
            }
        });
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which disables send and hides this button
                // again.
                mInputEdit.setText(null);
            }
        });
        mPagerContainer.setOnItemClickListener(new PagerContainer.OnItemClickListener() {
            @Override
            public void onEmotionClick(String id) {
                if (!isAdded()) {
                    return;
                }
                // "delete_key" is sent to the field as a backspace key event, and "none_key"
                // inserts nothing; both still reach the report at the end.
                if ("delete_key".compareTo(id) == 0) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    mInputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);

                } else if (("none_key".compareTo(id) != 0)) {

                    final int cursorStart = mInputEdit.getSelectionStart();
                    final SpannableString smileString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(BaseApp.gContext, id);

                    Editable edit = mInputEdit.getText();
                    // Insertion is refused when the module judges the current text plus this
                    // emoticon to break the 100-character limit; that early return also skips the
                    // report below.
                    if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedCharsetInvalid(edit == null ? null : edit.toString(), smileString, 100)) {
                        return;
                    }

                    if (edit == null) {
                        mInputEdit.append(smileString);
                        mInputEdit.setSelection(smileString.length());
                    } else {
                        // The span goes in at the cursor, and the cursor moves to its end; for
                        // example, a cursor at 4 with a 6-character span ends up at 10.
                        edit.insert(cursorStart, smileString);
                        mInputEdit.setSelection(cursorStart + smileString.length());
                    }
                }

                // A detail click is reported only when the module maps the id to a smile string.
                String smilePerfix = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(id);
                if (smilePerfix != null) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsButton/Expression/Details", smilePerfix);
                }
            }
        });

        // The draft text was set before the watcher was attached, so the send and clear button
        // states are set here once to match it.
        boolean canSubmit = !FP.empty(mInputEdit.getText());
        mSendButton.setEnabled(canSubmit);
        mClearButton.setVisibility(canSubmit ? View.VISIBLE : View.GONE);
    }

}
