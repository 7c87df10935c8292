/*
 * Screen for editing the anchor announcement. It prefills the text from the ANCHOR_ANNOUNCEMENT
 * extra, limits input to MAX_LINES lines, and keeps the save button disabled until the first edit.
 * onSave sends SetPresenterLiveAnnouncement and reports the click. On success the new text goes
 * back to the caller with RESULT_OK and the screen finishes. On failure the server's message is
 * shown and SaveHelper is flagged. SaveHelper is registered on the event bus from onCreate to
 * onDestroy and resends the save in onResume once a VerifyQuit event has also arrived.
 */
package com.duowan.kiwi.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.HUYA.LiveAnnouncementSettingRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.userinfo.wupfunction.WupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils3;
import app.core.CustomActionBarHelper;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.TeenagerModeUtils2;
import app.core.ViewInflater;

@RouterPath(path = "userinfo/modifyAnchorAnnouncement")
public class ModifyAnchorAnnouncement extends KiwiBaseActivity {
    public static final String TAG = "ModifyAnchorAnnouncemen";
    public static final int MAX_LINES = 10;
    public TextView mSaveBtn;
    public EditText mEtAnchorAnnouncement;
    /**
     * The same helper instance is written by the request's onError and by the event bus, and is
     * read in onResume.
     */
    public final SaveHelper helper = new SaveHelper();

    // Saves again on resume once a failed save has been followed by a verification quit event.
    public class SaveHelper {
        /**
         * Set only by the save request's onError.
         */
        public boolean errorFlag = false;
        public boolean quitRequested = false;

        public void trySave() {
            // Both flags are needed: a failure alone, or a verification quit alone, does not
            // resend.
            if (errorFlag && quitRequested) {
                onSave();
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onVerifyQuit(Event_Web.VerifyQuit event) {
            KLog.info("modifyAnchorAnnouncement", "onVerifyQuit:" + errorFlag);
            this.quitRequested = true;
        }
    }

    public ModifyAnchorAnnouncement() {
        // Login is ensured from the constructor, so it runs before onCreate.
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    private void setPresenterLiveAnnouncement(final String messageContent) {
        WupFunction.GameLiveWupFunction.SetPresenterLiveAnnouncement function = new WupFunction.GameLiveWupFunction.SetPresenterLiveAnnouncement(messageContent) {
            @Override
            public void onResponse(LiveAnnouncementSettingRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "[setPresenterLiveAnnouncement] onResponse: " + response);
                TeenagerModeUtils2.sendTeenagerModeEvent();

                Intent intent = new Intent();
                // The caller receives modified=true and the saved text under ANCHOR_ANNOUNCEMENT,
                // in the same key used to prefill this screen.
                intent.putExtra("modified", true);
                intent.putExtra("ANCHOR_ANNOUNCEMENT", messageContent);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(DataException error) {
                super.onError(error);
                // The flag is set before the cause is inspected, so a resave on resume is still
                // armed when no message can be shown.
                helper.errorFlag = true;

                // The server's reason is taken from the decoded response inside WupError. It is
                // shown only when that response is a LiveAnnouncementSettingRsp with a non-empty
                // sMessage; otherwise no toast appears.
                if (error != null && error.getCause() instanceof WupError) {
                    JceStruct struct = ((WupError) error.getCause()).mResponse;
                    if (struct instanceof LiveAnnouncementSettingRsp) {
                        LiveAnnouncementSettingRsp response = (LiveAnnouncementSettingRsp) struct;
                        if (!TextUtils.isEmpty(response.sMessage)) {
                            ToastUtil.showToast(response.sMessage);
                        }
                    }
                }
            }
        };
        function.execute();
    }

    public void onBackClick(View v) {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_anchor_announcement);

        // mSaveListener is a field initializer, so it is already set when onCreate passes it here.
        CustomActionBarHelper.setupCustomActionBar(this, mSaveListener);
        mSaveBtn = (TextView) findViewById(R.id.btn_actionbar_custom_save);
        mEtAnchorAnnouncement = (EditText) findViewById(R.id.et_anchor_announcement);
        Intent intent = getIntent();
        if (intent != null) {
            String anchorAnnouncement = intent.getStringExtra("ANCHOR_ANNOUNCEMENT");
            if (!TextUtils.isEmpty(anchorAnnouncement)) {
                mEtAnchorAnnouncement.setText(anchorAnnouncement);
                mEtAnchorAnnouncement.setSelection(anchorAnnouncement.length());
            }
        }
        // The watcher is attached after the prefill setText, so loading the existing announcement
        // does not enable saving.
        mEtAnchorAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change enables saving, including the setText done by the trimming below.
                mSaveBtn.setClickable(true);
                mSaveBtn.setSelected(true);
                // Over the line limit: drop the character just before the cursor, or the last one
                if (mEtAnchorAnnouncement.getLineCount() > MAX_LINES) {
                    String content = s.toString();
                    String show;

                    // With a range selected, the last character is dropped. With the cursor at
                    // index 5 in a 10-character text, pre is chars 0–3 and aft is chars 5–9, so
                    // the char at index 4 goes. With the cursor at 0 or at the end, the last char
                    // goes.
                    int index = mEtAnchorAnnouncement.getSelectionStart();
                    if (index != mEtAnchorAnnouncement.getSelectionEnd()) {
                        show = content.substring(0, s.length() - 1);
                    } else {
                        if (index < content.length() && index >= 1) {
                            String pre = content.substring(0, index - 1);
                            String aft = content.substring(index);
                            show = pre + aft;
                        } else {
                            show = content.substring(0, s.length() - 1);
                        }
                    }
                    // setText re-enters this watcher, and the cursor is then moved to the end
                    // whatever its former place.
                    mEtAnchorAnnouncement.setText(show);
                    mEtAnchorAnnouncement.setSelection(mEtAnchorAnnouncement.getText().length());
                }
            }
        });
        findViewById(R.id.btn_actionbar_back).setSelected(true);
        // The save button starts unselected and unclickable until the first edit.
        mSaveBtn.setSelected(false);
        mSaveBtn.setClickable(false);
        // Registration lets onVerifyQuit receive events; it is paired with the unregister in
        // onDestroy.
        ArkUtils.register(helper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEtAnchorAnnouncement.getWindowToken(), 0);
        ArkUtils.unregister(helper);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and the soft keyboard are requested 100 ms after resume instead of immediately.
        BaseApp.runOnMainThreadDelayed(() -> {
            mEtAnchorAnnouncement.setFocusable(true);
            mEtAnchorAnnouncement.requestFocus();
            mEtAnchorAnnouncement.setFocusableInTouchMode(true);
            ViewInflater.showSoftInput(mEtAnchorAnnouncement);
        }, 100);
        // Checked on every resume. After a failed save and a VerifyQuit, returning to this screen
        // resends the text currently in the field.
        helper.trySave();
    }

    public final View.OnClickListener mSaveListener = v -> onSave();

    public void onSave() {
        // Without network, nothing is sent or reported.
        if (!AppUtils3.checkNetwork()) {
            return;
        }

        // The request is only started here. The click report below fires before its result is
        // known, and it fires again on each resave from trySave.
        setPresenterLiveAnnouncement(mEtAnchorAnnouncement.getText().toString());

        Map<String, String> param = new HashMap<>();
        MapUtils.put(param, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        // The report ref is built from three fixed label strings, with the user's uid as the only
        // parameter.
        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("编辑资料入口", "主播公告", "保存按钮");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/notice_save", refInfo, param);
    }
}
