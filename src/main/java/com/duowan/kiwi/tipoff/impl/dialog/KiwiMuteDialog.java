/*
 * Shows a bottom-anchored dialog where the user picks a mute duration for the user described by a
 * UserMessage. show stores the message in the fragment arguments. onViewCreated must read it back
 * through initMuteTargetInfo before initViews, because initViews styles and labels the buttons
 * from it. A duration click works in four steps: it maps the button id to seconds and a label from
 * mMuteTag, logs an analytics event chosen by the message's source type, asks TipOffActionHelper
 * to mute, and dismisses. The mute result is later posted as a TipOffEvent.MuteRoomUserResult
 * through ArkUtils. Source type 2 switches text colors and margins and hides the quoted content.
 */
package com.duowan.kiwi.tipoff.impl.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.tipoff.api.event.TipOffEvent;
import com.duowan.kiwi.tipoff.api.event.TipOffResultEntity;
import com.duowan.kiwi.tipoff.api.interfaces.ITipOffResultCallback;
import com.duowan.kiwi.tipoff.api.message.MuteUserMessage;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.ui.widget.KiwiDialog;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.concurrent.TimeUnit;

import app.core.ArrayUtils2;
import app.core.ColorUtils3;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;
import app.core.TipOffActionHelper;

public class KiwiMuteDialog extends KiwiDialog implements View.OnClickListener {
    public static final String TAG = "KiwiMuteDialog";
    public static final String KEY_USER_MESSAGE = "key_user_message";
    public TextView mTitleView;
    public TextView mMessageView;
    public String[] mMuteTag;
    /**
     * Stays null when arguments are missing or hold another type. initViews then returns right
     * after wiring cancel, so the duration buttons get no text or listener and onClick cannot run.
     */
    public UserMessage mUserMessage = null;


    /**
     * Resolved once at class initialization and applied only when the source type is 2.
     */
    public static final int HORIZONTAL_TITLE_COLOR = ColorUtils3.getColor(2131101044);
    public static final int HORIZONTAL_CONTENT_COLOR = ColorUtils3.getColor(2131101043);

    private void initMuteTargetInfo() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // instanceof guards the cast, and a missing key also fails it, leaving mUserMessage null.
        if (args.getSerializable(KEY_USER_MESSAGE) instanceof UserMessage) {
            mUserMessage = (UserMessage) args.getSerializable(KEY_USER_MESSAGE);
        }
    }

    private void initViews(View rootView) {
        mTitleView = (TextView) rootView.findViewById(R.id.title);
        mMessageView = (TextView) rootView.findViewById(R.id.message);
        // Cancel is wired before the null check, so the dialog can always be closed even when
        // there is no target.
        Button btnCancel = (Button) rootView.findViewById(2131297203);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        if (null == mUserMessage) {
            return;
        }
        if (mUserMessage.getSourceType() == 2) { // 全面屏样式不同
            mTitleView.setTextColor(HORIZONTAL_TITLE_COLOR);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the title gets 12dp above
            // and below.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.setMargins(0, DensityUtil.dip2px(BaseApp.gContext, 12.0f), 0, DensityUtil.dip2px(BaseApp.gContext, 12.0f));
            mTitleView.setLayoutParams(lp);
            btnCancel.setTextColor(HORIZONTAL_CONTENT_COLOR);
        }
        // Labels are positional: mMuteTag[i] labels muteBtns[i] here, and onClick reads the same
        // index as the event label for that button.
        mMuteTag = getResources().getStringArray(2130903040);
        // Parallel to muteBtns: the first four buttons are always visible, and the fifth only when
        // getRoomManagerRoleNewValueType() returns 1.
        boolean[] canShows = new boolean[]{true, true, true, true, ServiceCenter2.getService(IPubReportModule.class).getRoomManagerRoleNewValueType() == 1};
        int[] muteBtns = {2131296961, 2131296962, 2131296964, 2131296963, 2131296960};
        for (int i = 0; i < muteBtns.length; i++) {
            TextView btnMute = (TextView) rootView.findViewById(ArrayUtils2.getInt(muteBtns, i, 0));
            btnMute.setText(ArrayUtils2.getString(mMuteTag, i, ""));
            btnMute.setOnClickListener(this);
            if (mUserMessage.getSourceType() == 2) {
                btnMute.setTextColor(HORIZONTAL_CONTENT_COLOR);
            }
            // GONE removes the hidden button from layout rather than leaving an empty slot.
            btnMute.setVisibility(ArrayUtils2.getBoolean(canShows, i, false) ? View.VISIBLE : View.GONE);
        }
        setDisplayInfo(mUserMessage.getNickName(), mUserMessage.getContent());
    }

    /**
     * Takes one of three branches. Empty content hides the message and gives the title 12dp
     * margins. Source type 2 also hides the message but keeps the title params already set in
     * initViews. Otherwise it shows a fixed string followed by the content, rendered through
     * emoticon matching when hasSmile is true. The title is set in every branch.
     */
    private void setDisplayInfo(String name, String content) {
        if (TextUtils.isEmpty(content)) {
            mMessageView.setText(null);
            mMessageView.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.setMargins(0, DensityUtil.dip2px(BaseApp.gContext, 12.0f), 0, DensityUtil.dip2px(BaseApp.gContext, 12.0f));
            mTitleView.setLayoutParams(lp);
        } else if (mUserMessage.getSourceType() == 2) { // 全面屏样式不同
            mMessageView.setText(null);
            mMessageView.setVisibility(View.GONE);
        } else {
            mMessageView.setVisibility(View.VISIBLE);
            // setText with the string resource first, so the appended content follows that prefix.
            mMessageView.setText(2131825666);
            if (!ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(content)) {
                mMessageView.append(content);
            } else {
                mMessageView.append(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, content));
            }
        }
        String title = getString(2131825668,
                TextSpanUtils.ellipsize(name, 10));
        mTitleView.setText(title);
    }

    /**
     * Does nothing when either argument is null; no dialog is created.
     */
    public static void show(FragmentManager fm, UserMessage userMessage) {
        if (fm == null || userMessage == null) {
            return;
        }
        KiwiMuteDialog dialog = new KiwiMuteDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_USER_MESSAGE, userMessage);
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @Override
    public void onClick(View v) {
        // If the id matches no branch, seconds stays 0 and the label stays "", and the mute
        // request below is still sent with 0.
        long seconds = 0;
        String clickTimeStr = "";
        int id = v.getId();
        if (id == 2131296961) {
            // Worked values: 30 minutes is 1800 s, 1 day 86400, 3 days 259200, 7 days 604800, and
            // 3650 days 315360000. All fit in an int, so the cast at convertByUserMessage is
            // exact.
            seconds = TimeUnit.MINUTES.toSeconds(30);
            clickTimeStr = ArrayUtils2.getString(mMuteTag, 0, "");
        } else if (id == 2131296962) {
            seconds = TimeUnit.DAYS.toSeconds(1);
            clickTimeStr = ArrayUtils2.getString(mMuteTag, 1, "");
        } else if (id == 2131296964) {
            seconds = TimeUnit.DAYS.toSeconds(3);
            clickTimeStr = ArrayUtils2.getString(mMuteTag, 2, "");
        } else if (id == 2131296963) {
            seconds = TimeUnit.DAYS.toSeconds(7);
            clickTimeStr = ArrayUtils2.getString(mMuteTag, 3, "");
        } else if (id == 2131296960) {
            seconds = TimeUnit.DAYS.toSeconds(3650);
            clickTimeStr = ArrayUtils2.getString(mMuteTag, 4, "");
        }
        // Listeners are attached only after the null check in initViews, so mUserMessage is
        // non-null here; types outside 0 to 5 log nothing.
        switch (mUserMessage.getSourceType()) {
            case 1:
                ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/IllegalTextTab/GagTime", clickTimeStr);
                break;
            case 3:
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/IllegalTextTab/GagTime", clickTimeStr);
                break;
            case 5:
                ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/UserCard/GagTime", clickTimeStr);
                break;
            case 4:
                ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/Setting/GagandReport/IllegalTextTab/GagTime", clickTimeStr);
                break;

            case 2:
                ServiceCenter2.getService(IReportModule.class).event("Click/GagTab/Gag/GagTime", clickTimeStr);
                break;
            case 0: // 用户卡片打开的
                ServiceCenter2.getService(IReportModule.class).event("Click/UserCard/Gag/SecondConfirm/GagTime", clickTimeStr);
                break;
            default:
                break;
        }
        // Seconds are narrowed to int for the message.
        MuteUserMessage userMessage = MuteUserMessage.convertByUserMessage(mUserMessage, (int) seconds);
        TipOffActionHelper.muteUser(userMessage, new ITipOffResultCallback<MuteUserMessage>() {
            @Override
            public void onResult(TipOffResultEntity<MuteUserMessage> entity) {
                // The callback only posts an event and touches no view of this dialog, so it does
                // not rely on the dialog still being shown.
                ArkUtils.send(new TipOffEvent.MuteRoomUserResult(entity.mSuccess, entity.mMsgResponse, entity.mMessage.getBarrageId()));
            }
        });
        // Dismisses right after issuing the request, without waiting for the result.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131495051, container, false);
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the bottom at full width; the no-argument ColorDrawable is
        // transparent, so only the inflated layout draws a background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setWindowAnimations(2131886099);
        window.setBackgroundDrawable(new ColorDrawable());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the target must be loaded before initViews reads it.
        initMuteTargetInfo();
        initViews(view);
    }
}
