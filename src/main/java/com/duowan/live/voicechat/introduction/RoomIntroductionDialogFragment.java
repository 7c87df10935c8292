/*
 * A full-height dialog where the room introduction is fetched, edited and published. Each resume
 * registers the presenter for events and asks for the current text. The reply fills the editor
 * through onGetRoomIntroduction and is kept in mAnnouncement. Tapping the title bar's right menu
 * runs sendAnnouncement, which closes without sending when the trimmed text equals that kept copy,
 * refuses blank text, and otherwise hands the text to the presenter. A successful publish shows a
 * toast and closes the dialog the same way Back does, while a failure shows a top snack bar.
 */
package com.duowan.live.voicechat.introduction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.GetMakeFriendsAnnouncementRsp;
import com.duowan.HUYA.SetMakeFriendsAnnouncementRsp;
import com.duowan.ark.ArkValue;
import app.core.ViewInflater;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.CustomTitleBar;
import com.duowan.live.one.util.UiUtil;
import com.dallevex.live.ui.TopSnackBar;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.StringUtils;

import app.core.StatReporter2;
import com.duowan.ark.util.system.StatusBarUtil;

public class RoomIntroductionDialogFragment extends BaseSupportDialogFragment implements IRoomIntroductionView, CustomTitleBar.CustomTitleBarClickAction {
    
    public static final String TAG = "RoomIntroductionDialogFragment";
    /**
     * This code uses it only for the counter under the editor and to cap the cursor position in
     * onGetRoomIntroduction.
     */
    public static final int MAX_ANNOUNCEMENT_SIZE = 1000;
    /**
     * Created in onCreatePresenter and set back to null in onDestroyPresenter; onResume and
     * onPause check it for null.
     */
    public IRoomIntroductionPresenter mPresenter;
    public TextView mTextLengthLimit;
    public EditText mEtRoomIntroduction;
    public CustomTitleBar mTitleBar;
    /**
     * Last text received from the server, null until the first reply; sendAnnouncement compares
     * the trimmed editor text with it to skip an unchanged publish.
     */
    public String mAnnouncement;
    /**
     * Set before the show transaction commits, so a second show call made before isAdded turns
     * true still returns early; dismiss clears it.
     */
    public boolean mShown;
    /**
     * Set in onAttach and cleared in onDestroy; onStart needs it to measure the status bar.
     */
    public Context mContext;

    /**
     * Reports the click event on every call, even when the dialog is already up, and shows only if
     * the fragment is neither added nor flagged as shown.
     */
    public void show(FragmentManager manager) {
        StatReporter2.event("Click/Makefriends/More/RoomIntroduction", "点击/交友/更多/房间介绍");
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    private void clearAnnouncementFocus() {
        mEtRoomIntroduction.clearFocus();
        mEtRoomIntroduction.setCursorVisible(false);
        ViewInflater.hideKeyboard(mEtRoomIntroduction);
    }

    /**
     * Reuses a fragment the manager already holds under TAG, so a restored dialog is not
     * duplicated.
     */
    public static RoomIntroductionDialogFragment getInstance(FragmentManager manager) {
        RoomIntroductionDialogFragment fragment = (RoomIntroductionDialogFragment) manager.findFragmentByTag(TAG);
        return fragment == null ? new RoomIntroductionDialogFragment() : fragment;
    }

    @Override
    public void dismiss() {
        // Allowing state loss keeps the call from throwing when the host's state has already been
        // saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    /**
     * Acts only when both added and flagged; dismiss clears the flag again.
     */
    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    // Before API 23 only the Activity variant is called
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
        }
    }

    /**
     * Stores the host context that onStart uses to measure the status bar.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog_animation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_room_introduction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews looks up views by id, so it can only run once the layout above is inflated.
        initViews();
    }

    @Override
    public void onCreatePresenter() {
        // The null check keeps a repeated call from building a second presenter and calling
        // onCreate twice.
        if (mPresenter == null) {
            mPresenter = new RoomIntroductionPresenterImpl(this);
            mPresenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @Override
    public void onDestroyPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
        // Any pause closes the dialog unless the fragment is hidden, so leaving the screen
        // discards unsent edits.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Registering first gives the reply event a receiver; each resume fetches again, and
            // the reply replaces the editor text.
            mPresenter.onResume();
            mPresenter.requestIntroduction();
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        Point point = UiUtil.getPortraitPoin();
        // Height is the portrait screen height minus the status bar, e.g. 1920 - 72 = 1848 px, so
        // the dialog fills the area below the status bar.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, point.y - statusBarHeight);
        // Replaces the window's default background with a transparent one.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initViews() {
        mTitleBar = (CustomTitleBar) findViewById(R.id.ctb_title_bar);
        mEtRoomIntroduction = (EditText) findViewById(R.id.announcement);
        mTextLengthLimit = (TextView) findViewById(R.id.tv_length_limit);

        // The cursor stays hidden until the user first presses on the field.
        mEtRoomIntroduction.setCursorVisible(false);
        mEtRoomIntroduction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mEtRoomIntroduction.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch itself, so it gains
                // focus and opens the keyboard.
                return false;
            }
        });
        mEtRoomIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String content = s.toString();
                // The publish word turns grey (text_color_8) while the field is empty and takes
                // the button color otherwise.
                mTitleBar.getRightMenu().setTextColor(getResources().getColor(TextUtils.isEmpty(content) ? R.color.text_color_8 : R.color.text_btn_color));
                // Counts untrimmed characters, including spaces; e.g. 12 characters show as
                // "12/1000".
                mTextLengthLimit.setText(String.format("%d/%d", content.length(), MAX_ANNOUNCEMENT_SIZE));
            }
        });
        // Starts grey because the editor starts empty.
        mTitleBar.getRightMenu().setTextColor(getResources().getColor(R.color.text_color_8));
        mTitleBar.getRightMenu().setTextSize(16);
        // The title bar's right menu starts gone; this dialog's publish word shows there.
        mTitleBar.updateRightMenuText(getString(R.string.moment_publish));
        mTitleBar.setCustomTitleBarClickAction(this);
        // Clears the field and hides the cursor. The setText call also fires the watcher above, so
        // the counter starts at "0/1000".
        setAnnouncement("");
    }

    private void sendAnnouncement() {

        // Guards against a tap arriving before initViews has run.
        if (mEtRoomIntroduction == null) {
            return;
        }

        // Leading and trailing whitespace is dropped before comparing and sending, so "  hi " goes
        // out as "hi".
        String content = mEtRoomIntroduction.getText().toString().trim();
        // Unchanged text just closes the dialog. When the fetched introduction was empty and the
        // field is empty too, this branch closes the dialog before the blank check below can
        // toast. While mAnnouncement is still null, any non-blank text is sent.
        if (mAnnouncement != null && mAnnouncement.equals(content)) {
            clearAnnouncementFocus();
            dismiss();
            return;
        }

        // Text made only of spaces is also blank here; the dialog stays open with a toast.
        if (TextUtils.isEmpty(content)) {
            ToastUtil3.show(R.string.mf_room_introduction_valid);
            return;
        }
        // The result comes back later as onRoomIntroductionReleaseSuccess or
        // onRoomIntroductionReleaseFail.
        mPresenter.releaseIntroduction(content);
    }

    /**
     * The cursor is shown only when there is text to edit.
     */
    private void setAnnouncement(String announcement) {
        if (TextUtils.isEmpty(announcement)) {
            mEtRoomIntroduction.setText("");
            mEtRoomIntroduction.setCursorVisible(false);
        } else {
            mEtRoomIntroduction.setCursorVisible(true);
            mEtRoomIntroduction.setText(announcement);
        }
    }

    @Override
    public void onclickRightMenu() {
        sendAnnouncement();
    }

    @Override
    public void onclickLeft2() {

    }

    @Override
    public void onclickRight2() {
    }

    /**
     * Also runs after a successful publish.
     */
    @Override
    public void onClickBack() {
        dismiss();
        mEtRoomIntroduction.clearFocus();
        ViewInflater.hideKeyboard(mEtRoomIntroduction);
    }

    @Override
    public void onGetRoomIntroduction(GetMakeFriendsAnnouncementRsp response) {
        String strInfo;
        // A missing response or field becomes "", so mAnnouncement is never null after a reply.
        if (response == null || response.sAnnouncement == null) {
            strInfo = "";
        } else {
            strInfo = response.sAnnouncement;
        }
        setAnnouncement(strInfo);
        mAnnouncement = strInfo;
        // Puts the cursor at the end, capped at MAX_ANNOUNCEMENT_SIZE; e.g. 30 characters put it
        // at 30, and 1200 would put it at 1000.
        mEtRoomIntroduction.setSelection(Math.min(strInfo.length(), MAX_ANNOUNCEMENT_SIZE));
    }

    /**
     * The editor keeps whatever it already held.
     */
    @Override
    public void onGetRoomIntroductionFail() {

    }

    @Override
    public void onRoomIntroductionReleaseSuccess(SetMakeFriendsAnnouncementRsp response) {
        ToastUtil3.show(R.string.mf_room_introduction_publish_succ);
        onClickBack();
    }

    @Override
    public void onRoomIntroductionReleaseFail(String message) {
        // An empty or null message falls back to the generic network error text.
        if (StringUtils.isNullOrEmpty(message)) {
            message = ArkValue.gContext.getString(R.string.net_error);
        }
        // Any exception while building or showing the snack bar is logged instead of being thrown.
        try {
            IBinder token = null;
            // Passes the dialog window's token so the bar is tied to that window; without a window
            // the token stays null.
            if (getDialog().getWindow() != null) {
                token = getDialog().getWindow().getDecorView().getWindowToken();
            }
            TopSnackBar topSnackBar = TopSnackBar.make(getActivity(), message, 2000);
            topSnackBar.setType(TopSnackBar.SnackBarType.TYPE_NORMAL);
            topSnackBar.setWindowToken(token);
            topSnackBar.show();
        }catch (Exception e){
            L.error(TAG, e);
        }
    }
}
