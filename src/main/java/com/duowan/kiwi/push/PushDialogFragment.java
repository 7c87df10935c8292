/*
 * Presents a dialog asking the user to enable notifications, with title, description and button
 * text chosen by push type. newInstance packs the push type, the dialog type ordinal and the
 * presenter name into arguments. onCreate unpacks them into fields and the mProps report map, and
 * onCreateView builds the view and wires the open and cancel buttons. show and dismiss maintain
 * the static mShown flag, which every instance shares, and onDismiss resets that flag and posts a
 * dismiss event. onStart makes the dialog ignore outside touches and the back key, and onResume
 * reports a page show each time the fragment resumes.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.dialogtask.DialogFragmentSupportTask;
import com.duowan.kiwi.dialogtask.DialogPriority;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.PushDialogDismissEvent;
import app.core.PushDialogShownEvent;
import app.core.MapUtils;
import app.core.NotificationPermissionUtil;
import app.core.PushStatHelper;
import app.core.ServiceCenter2;

public class PushDialogFragment extends DialogFragmentSupportTask {
    /**
     * onStart converts this from dp to pixels for the window width.
     */
    public final float DEFAULT_DIALOG_WIDTH = 260; //dp
    @NonNull
    public int mPushType;
    public Map<String, String> mProps = new HashMap<>(1);
    public static final String KEY_PUSH_TYPE = "key_push_type";
    public static final String KEY_PUSH_DIALOG_TYPE = "key_push_dialog_type";
    public static final String KEY_PUSH_PRESENTER_NAME = "key_push_presenter_name";
    public static final String TAG = "PushDialogFragment";
    /**
     * Static, so one flag covers all instances: while it is set, show() on any instance adds
     * nothing.
     */
    public static boolean mShown = false;
    /**
     * Ordinal 1 by default, since NO_USED takes ordinal 0.
     */
    public int mPushDialogType = PushDialogType.PUSH_DIALOG_DEFAULT.ordinal();
    public String presenterName="主播";

    public static PushDialogFragment newInstance(@NonNull int type) {
        // Uses the default dialog type and an empty presenter name, which the three-argument form
        // replaces with the default name.
        return newInstance(type, PushDialogType.PUSH_DIALOG_DEFAULT.ordinal(), "");
    }

    public static PushDialogFragment newInstance(@NonNull int type,@NonNull int dialogType,@Nullable String presenterName) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PUSH_TYPE, type);
        bundle.putInt(KEY_PUSH_DIALOG_TYPE, dialogType);
        // A null or empty name is stored as the default name, so the argument is never missing.
        if(!TextUtils.isEmpty(presenterName)){
            bundle.putString(KEY_PUSH_PRESENTER_NAME, presenterName);
        }else{
            bundle.putString(KEY_PUSH_PRESENTER_NAME, "主播");
        }

        PushDialogFragment fragment = new PushDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NotNull
    @Override
    public String tag() {
        return TAG;
    }

    @NotNull
    @Override
    public DialogPriority getDialogPriority() {
        // Depends on mPushType, which holds 0 until onCreate has read the arguments.
        return PushDialogPriorityKt.getPriority(mPushType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults and mProps stays empty.
        if (getArguments() == null) {
            return;
        }

        mPushType = getArguments().getInt(KEY_PUSH_TYPE);
        mPushDialogType = getArguments().getInt(KEY_PUSH_DIALOG_TYPE);
        presenterName  = getArguments().getString(KEY_PUSH_PRESENTER_NAME);

        // Both entries are the int codes as strings; for example, push type 3 with the default
        // dialog gives "status" = "3" and "type" = "1".
        MapUtils.put(mProps, "status", String.valueOf(mPushType));
        MapUtils.put(mProps, "type", String.valueOf(mPushDialogType));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_push_dialog, container,false);
        TextView open = (TextView) root.findViewById(R.id.open);
        TextView title = (TextView) root.findViewById(R.id.dialog_title);
        TextView desc = (TextView) root.findViewById(R.id.dialog_desc);
        KiwiAnimationView animationView = (KiwiAnimationView) root.findViewById(R.id.kiwi_animation);
        // All four views are made visible, whatever the layout sets.
        open.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        desc.setVisibility(View.VISIBLE);
        animationView.setVisibility(View.VISIBLE);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOpenClicked(v);
            }
        });

        setPushTexts(mPushType, title, desc, open);

        String fileName = "push_open_dialog_normal.json";
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "real anipath:%s", "anim/" + fileName);
        }
        // The same animation file is used for every push type and dialog type.
        animationView.setAnimation("anim/" + fileName);

        View cancel = root.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });

        return root;
    }

    /**
     * The push type chooses title, description and button text; unknown types get the generic
     * copy. The bottom-window prompt (PushPermissionPopupWindow) shows the same.
     */
    public static void setPushTexts(int mPushType, TextView title, TextView desc, TextView open) {
        if(mPushType == PushType.ActiveType.getCode())
        {
            title.setText(R.string.get_first_context_live_visit_tip);
            desc.setText(R.string.get_first_context_live_visit_tip_desc);
            open.setText(R.string.first_context_live_visit);

        }else if(mPushType == PushType.LiveType.getCode()||mPushType == PushType.SubscribeTabType.getCode()){
            title.setText(R.string.get_first_context_do_followers_tip);
            desc.setText(R.string.get_first_context_do_followers_tip_desc);
            open.setText(R.string.first_context_do_subscriber);

        }else{
            title.setText(R.string.get_first_context_tip);
            desc.setText(R.string.get_first_context_tip_desc);
            open.setText(R.string.first_context);
        }
    }

    private void onOpenClicked(View v) {
        // When the settings cannot be opened directly, the dialog still closes and the open click
        // is still reported, but no stat is marked.
        if (NotificationPermissionUtil.isCanDirectStartNotificationSetting(getActivity())) {
            PushStatHelper.markDialogOpenClick(mPushType, mPushDialogType);
            NotificationPermissionUtil.startNotificationSettingCompact(getActivity());
        }
        dismiss();
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-open",mProps);
    }

    private void onCancelClicked(View v) {
        dismiss();
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-close",mProps);
    }

    @Override
    public void dismiss() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dismiss");
        }
        Activity activity = getActivity();
        // Skipped when the host is gone or the fragment is not added, and mShown then keeps its
        // value.
        if (activity == null || activity.isFinishing() || !isAdded()) {
            return;
        }
        // Allowing state loss lets a dismissal after onSaveInstanceState go through without
        // throwing.
        dismissAllowingStateLoss();
        mShown = false;
    }

    public boolean show(Activity activity) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show activity:%s,mShown:%s", activity, mShown);
        }

        // Needs four things: the flag clear, this fragment not yet added, the activity accepted by
        // shouldExecuteFragmentActions, and a FragmentActivity host. Otherwise nothing is added.
        if (!mShown && !isAdded() && BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // A leftover fragment under the same tag is removed in the same transaction before
                // this one is shown.
                Fragment prev = manager.findFragmentByTag(TAG);
                if (prev != null) {
                    ft.remove(prev);
                }
                try {
                    // A failure here leaves mShown unchanged and goes to crashIfDebug.
                    super.show(ft, TAG);
                    KLog.info(TAG, "real show!!");
                    mShown = true;
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "show");
                    }
                } catch (Exception e) {
                    ArkUtils.crashIfDebug(TAG, e);
                }
            }
        }

        // Reads the shared flag, so when another instance already set it, this call returns true
        // and posts the shown event without adding this fragment.
        if (mShown) {
            ArkUtils.send(new PushDialogShownEvent());
        }

        return mShown;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onResume, mPushType = %d", mPushType);
        }
        // Reported on every resume, not only on the first display.
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/pushopenpopup",mProps);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Outside touches and the back key are both ignored, so the user closes the dialog with
        // its two buttons.
        dialog.setCanceledOnTouchOutside(Boolean.FALSE);
        // 覆写返回键事件
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes both the down and the up event of the back key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(DensityUtil.dip2px(BaseApp.gContext, DEFAULT_DIALOG_WIDTH),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialog_translate_animation);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDismiss");
        }
        // Sends on every dismissal, including ones that skip dismiss(), and resets mShown.
        mShown = false;
        ArkUtils.send(new PushDialogDismissEvent());
    }
}
