package com.duowan.kiwi.push;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.dialogtask.DialogPriority;
import com.duowan.kiwi.dialogtask.PopupWindowSupportTask;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.NotificationPermissionUtil;
import app.core.PushStatHelper;
import app.core.ServiceCenter2;

/**
 * The bottom-window form of the push permission prompt (PushDialogType.PUSH_DIALOG_BOTTOM_WINDOW and
 * the other non-dialog types): the same content and clicks as PushDialogFragment, shown as a popup
 * at the bottom of the page through the dialog queue.
 */
public class PushPermissionPopupWindow extends PopupWindowSupportTask {
    private static final String TAG = "PushPermissionPopupWindow";

    private final int mPushType;
    private final Map<String, String> mProps = new HashMap<>(2);

    public static PushPermissionPopupWindow newInstance(Activity activity, int pushType) {
        return new PushPermissionPopupWindow(activity, pushType);
    }

    public PushPermissionPopupWindow(Activity activity, int pushType) {
        super(activity);
        mPushType = pushType;
        MapUtils.put(mProps, "status", String.valueOf(mPushType));
        MapUtils.put(mProps, "type", String.valueOf(PushDialogType.PUSH_DIALOG_BOTTOM_WINDOW.ordinal()));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(createContentView(activity));
    }

    private View createContentView(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_push_dialog, null, false);
        TextView open = (TextView) root.findViewById(R.id.open);
        TextView title = (TextView) root.findViewById(R.id.dialog_title);
        TextView desc = (TextView) root.findViewById(R.id.dialog_desc);
        PushDialogFragment.setPushTexts(mPushType, title, desc, open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NotificationPermissionUtil.isCanDirectStartNotificationSetting(getActivity())) {
                    PushStatHelper.markDialogOpenClick(mPushType, PushDialogType.PUSH_DIALOG_BOTTOM_WINDOW.ordinal());
                    NotificationPermissionUtil.startNotificationSettingCompact(getActivity());
                }
                dismiss();
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-open", mProps);
            }
        });
        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-close", mProps);
            }
        });
        return root;
    }

    @Override
    public void realShow() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isShowing()) {
            KLog.info(TAG, "realShow skipped, activity:%s", activity);
            return;
        }
        try {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            KLog.error(TAG, "realShow failed: %s", e);
        }
    }

    @Override
    public DialogPriority getDialogPriority() {
        return PushDialogPriorityKt.getPriority(mPushType);
    }
}
