package com.duowan.kiwi.base.share.impl2.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.List;

import app.core.ListUtils;
import app.core.SystemActivityLauncher;

public class JumpWechatDialog extends BaseDialogFragment {

    /**
     * Fragment tag used both to find an earlier instance and to add this one in show.
     */
    public static final String TAG = "JumpWechatDialog";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUB_TITLE = "sub_title";

    /**
     * Also kept in the Bundle arguments, so they are restored after the fragment is recreated by
     * the system.
     */
    public String mTitle = "";
    public String mSubTitle = "";

    public static JumpWechatDialog newInstance(String title, String subTitle) {
        KLog.info(TAG, "newInstance:" + title);

        Bundle bundle = new Bundle();
        final JumpWechatDialog dataNetErrorDialog = new JumpWechatDialog();
        // The fields are set directly as well as in the arguments, so the texts are there even
        // before onCreateView reads the arguments.
        dataNetErrorDialog.mTitle = title;
        dataNetErrorDialog.mSubTitle = subTitle;
        // Title and subtitle are saved in the Bundle.
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SUB_TITLE, subTitle);
        dataNetErrorDialog.setArguments(bundle);
        return dataNetErrorDialog;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jump_wechat_layout, container, false);
        view.findViewById(R.id.share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Bundle args = getArguments();
        if (args != null) {
            // Arguments take priority, and a missing or null entry keeps the current field value.
            mTitle = args.getString(KEY_TITLE, mTitle);
            mSubTitle = args.getString(KEY_SUB_TITLE, mSubTitle);
        }
        ((TextView)view.findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView)view.findViewById(R.id.tv_subtitle)).setText(mSubTitle);
        view.findViewById(R.id.btn_jump_to_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动第三方应用
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"));
                // Looks for activities that can handle the URI, using MATCH_DEFAULT_ONLY. When
                // none is found the click does nothing and the dialog stays open.
                List<ResolveInfo> resolveInfo = BaseApp.gContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null && resolveInfo.size() > 0) {
                    // A null first entry is treated the same as finding no handler.
                    if (ListUtils.get(resolveInfo, 0, null) == null) {
                        return;
                    }

                    try {
                        // The launch goes through the activity on top of BaseApp.gStack, not this
                        // fragment's host. Any exception is logged and reported through
                        // crashIfDebug.
                        SystemActivityLauncher.openUriAndMarkFloatPermission((Activity) BaseApp.gStack.getCurrentActivity(),"weixin://");
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                        ArkUtils.crashIfDebug("跳转微信出错");
                    }
                }
            }
        });

        return view;
    }

    public void show(FragmentActivity activity) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show activity:%s", activity);
        }

        // An instance already registered under TAG is dismissed first, but only when
        // shouldExecuteFragmentActions allows fragment work on this activity.
        JumpWechatDialog jumpWechatDialog = (JumpWechatDialog) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (jumpWechatDialog != null && shouldExecuteFragmentActions(activity)) {
            jumpWechatDialog.dismiss();
        }
        // Nothing happens if this instance is already added.
        if (!isAdded() && shouldExecuteFragmentActions(activity)) {
            try {
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment prev = fm.findFragmentByTag(TAG);
                // A fragment still found under TAG is removed in the same transaction that show
                // commits, so the removal and the add happen together.
                if (prev != null) {
                    ft.remove(prev);
                }

                // The check is repeated just before showing. Returning here leaves the transaction
                // uncommitted, so nothing is removed or added.
                if (!shouldExecuteFragmentActions(activity)) {
                    return;
                }
                super.show(ft, TAG);

                KLog.info(TAG, "real show!!");
            }catch (Exception e){
                // A failing transaction is only logged, and the dialog then stays hidden.
                KLog.error(TAG,e);
            }

        }
    }
}
