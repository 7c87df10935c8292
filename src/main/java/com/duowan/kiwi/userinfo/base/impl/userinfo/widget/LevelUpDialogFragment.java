/*
 * Shows a one-off level-up dialog with the new level's badge, an optional privilege image and
 * title, and a button that opens a web page. newInstance packs the four values into arguments,
 * onCreate copies them into fields, and onCreateView binds them to the layout and wires the two
 * buttons. show() adds the dialog through the activity's fragment manager, guarded by the static
 * mShown flag and the static sLastLevel, which all instances share. dismiss() and onDismiss clear
 * mShown again. onStart locks the dialog against back-key and outside-touch dismissal and fixes
 * its width.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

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
import android.widget.ImageView;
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
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.userinfo.base.api.userinfo.UserInfoConst;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import app.core.ServiceCenter2;

public class LevelUpDialogFragment extends BaseDialogFragment {

    public static final String TAG = "LevelUpDialogFragment";

    /**
     * Width in dp that onStart converts to pixels for the dialog window; the height wraps its
     * content.
     */
    public final float DEFAULT_DIALOG_WIDTH = 240;
    public static final String KEY_NEW_LEVEL = "key_new_level";
    public static final String KEY_PRIVILEGE_URL = "key_privilege_url";
    public static final String KEY_PRIVILEGE_TITLE = "key_privilege_title";
    public static final String KEY_PRIVILEGE_JUMP_URL = "key_privilege_jump_url";

    public static final String DEFAULT_MY_GRADE_WEB_URL = UserInfoConst.TaskCenter.getLevelCenterUrl("29");

    /**
     * Sent with each report event (page show, close, open); it is created empty and nothing in
     * this class adds to it.
     */
    public Map<String, String> mProps  = new HashMap<>(1);

    /**
     * Static, so it is shared by every instance: while one dialog is marked shown, show() on any
     * other instance returns true without showing anything.
     */
    public static boolean mShown = false;

    public int mNewLevel = 0;
    public String mPrivilegeUrl = "";
    public String mPrivilegeTitle = "";
    public String mPrivilegeJumpUrl = "";

    /**
     * Level of the last dialog that show() actually displayed; 0 means none recorded.
     */
    public static volatile int sLastLevel = 0;

    @Override
    public void dismiss() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dismiss");
        }

        Activity activity = getActivity();

        // Dismissing is skipped when the host is finishing, the fragment is detached or it was
        // never marked shown; onDismiss clears mShown once the dialog really goes away.
        if(activity != null && !activity.isFinishing() && isAdded() && mShown) {
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    /**
     * Picks the badge by range of tens. For example, level 15 gets the level20 drawable, while 0
     * to 9 and negative levels get level10. Any level of 50 or more gets level60.
     */
    private void handleLevelImg(int level, View level_img) {
        if (level < 10) {
            level_img.setBackgroundResource(R.drawable.new_new_vip_level10);
        } else if (level < 20) {
            level_img.setBackgroundResource(R.drawable.new_new_vip_level20);
        } else if (level < 30) {
            level_img.setBackgroundResource(R.drawable.new_new_vip_level30);
        } else if (level < 40) {
            level_img.setBackgroundResource(R.drawable.new_new_vip_level40);
        } else if (level < 50) {
            level_img.setBackgroundResource(R.drawable.new_new_vip_level50);
        } else {
            level_img.setBackgroundResource(R.drawable.new_new_vip_level60);
        }
    }

    /**
     * The values go into the arguments Bundle so onCreate can restore them if the system recreates
     * the fragment; jumpUrl may be null.
     */
    public static LevelUpDialogFragment newInstance(int newLevel, @NonNull String imgUrl, @NonNull String title, @Nullable String jumpUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NEW_LEVEL, newLevel);
        bundle.putString(KEY_PRIVILEGE_URL, imgUrl);
        bundle.putString(KEY_PRIVILEGE_TITLE, title);
        bundle.putString(KEY_PRIVILEGE_JUMP_URL, jumpUrl);

        LevelUpDialogFragment fragment = new LevelUpDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: level 0 and empty strings.
        if (getArguments() == null) {
            return;
        }
        mNewLevel = getArguments().getInt(KEY_NEW_LEVEL);
        // getString returns null for a missing key, so these fields may be null rather than empty
        // after this point.
        mPrivilegeUrl = getArguments().getString(KEY_PRIVILEGE_URL);
        mPrivilegeTitle = getArguments().getString(KEY_PRIVILEGE_TITLE);
        mPrivilegeJumpUrl = getArguments().getString(KEY_PRIVILEGE_JUMP_URL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.level_up_dialog_layout, container, false);

        // 处理等级图标
        View levelImg = contentView.findViewById(R.id.new_level_img);
        handleLevelImg(mNewLevel, levelImg);

        TextView levelText = contentView.findViewById(R.id.new_level_text);
        // The level is formatted into the string resource as text; level 7 is passed as "7".
        String desc = getResourceSafely().getString(R.string.user_info_level_up_desc, String.valueOf(mNewLevel));
        levelText.setText(desc);

        SimpleDraweeView imageView = contentView.findViewById(R.id.privilege_img);
        ImageLoader.getInstance().displayImage(mPrivilegeUrl, imageView);
        TextView privilegeTitle = contentView.findViewById(R.id.privilege_title);
        privilegeTitle.setText(mPrivilegeTitle);

        // 设置权限图片及文案的可见性
        imageView.setVisibility(TextUtils.isEmpty(mPrivilegeUrl) ? View.GONE : View.VISIBLE);
        privilegeTitle.setVisibility(TextUtils.isEmpty(mPrivilegeTitle) ? View.GONE : View.VISIBLE);

        TextView levelUpButton = contentView.findViewById(R.id.level_up_btn);
        levelUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "levelUpBtn onClick");
                // The dialog is dismissed first, and then the jump URL opens in a web page on the
                // host activity.
                dismiss();
                RouterHelper.web(getActivity(), mPrivilegeJumpUrl);
            }
        });

        ImageView cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });

        return contentView;
    }


    /**
     * Closes the dialog and reports the close event with mProps.
     */
    private void onCancelClicked(View v) {
        dismiss();
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-close", mProps);
    }

    private void onOpenClicked(View v) {
        dismiss();
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-open", mProps);
    }

    /**
     * Lets a level that was already shown be shown again. After a reset, a call with curLevel 0 is
     * still refused because it equals the reset value.
     */
    public static void resetLastLevel() {
        LevelUpDialogFragment.sLastLevel = 0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared flag however the dialog goes away, not only through dismiss().
        mShown = false;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDismiss");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, so returning to the host while the dialog is up reports the
        // page-show event again.
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/pushopenpopup", mProps);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }

        // Outside taps do nothing, and the back key is consumed by returning true, so only the two
        // buttons close the dialog. Other keys pass through.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        Window window = dialog.getWindow();

        if (window == null) {
            return;
        } else {
            // For example, 240 dp at a density of 2 gives a window 480 px wide.
            window.setLayout(DensityUtil.dip2px(BaseApp.gContext, DEFAULT_DIALOG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.FaceGiftTopicDialog_anim);
        }
    }

    /**
     * Synchronized on this instance only, so the static fields are not protected across instances
     * by this lock. Returns whether a dialog is marked shown.
     */
    public synchronized boolean show(FragmentActivity activity, int curLevel) {
        KLog.info(TAG, "show activity:%s,mShown:%s curLevel:%s", activity, mShown, curLevel);
        // sLastLevel is static, so the same level is never shown twice across instances until
        // resetLastLevel() sets it back to 0. It is recorded only once the dialog is really
        // shown, so a show refused below does not use up that level.
        if (curLevel == sLastLevel) {
            KLog.error(TAG, "%s is already show!!!!!", sLastLevel);
            return false;
        }

        // An already-shown dialog counts as success and returns true. A fragment that is already
        // added, or an activity that cannot take fragment actions, returns false, because mShown
        // is false here.
        if (mShown || isAdded() || !BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            return mShown;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Any earlier fragment with the same tag is removed in the same transaction, so two
        // level-up dialogs never stack.
        Fragment prev = fm.findFragmentByTag(TAG);

        if (prev != null) {
            ft.remove(prev);
        }

        try {
            // The activity's state is checked again right before the transaction is committed.
            if (!BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
                return false;
            }
            super.show(ft, TAG);
            KLog.info(TAG, "real show!!");
            mShown = true;
            sLastLevel = curLevel;

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "show");
            }
        } catch (Exception e) {
            // If super.show throws, mShown and sLastLevel keep their earlier values, so the method
            // returns false and the level is not used up.
            ArkUtils.crashIfDebug(TAG, e);
        }

        return mShown;
    }
}
