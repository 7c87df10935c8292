/*
 * Shows a dialog after a coupon use fails, with cancel and retry buttons. The static show method
 * stores the coupon id in the fragment arguments and shows the dialog under TAG in the activity's
 * support fragment manager. Retry reads that id back and hands it to the CouponPanelDialog found
 * under its own tag, then closes this dialog. The panel must still be attached to that fragment
 * manager for the retry to reach it.
 */
package com.duowan.kiwi.biz.paylive.impl.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.util.KLog;

/**
 * 用券失败重试弹窗
 *
 */
public class CouponTryDialog extends BaseCouponDialog {

    public static final String TAG = CouponTryDialog.class.getSimpleName();

    public static final String COUPON_CONTENT = "coupon_content";

    /**
     * Does nothing when the activity is not a FragmentActivity or is already finishing.
     */
    public static void show(Activity activity, long couponId) {
        if (activity instanceof FragmentActivity) {
            if (activity.isFinishing()) {
                return;
            }

            CouponTryDialog dialog = (CouponTryDialog) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(TAG);
            // A dialog found by tag that is not both added and visible does not block a new one
            // from being created and shown.
            if (dialog != null && dialog.isAdded() && dialog.isVisible()) {
                KLog.info(TAG, "coupon try dialog is add");
                return;
            }

            dialog = new CouponTryDialog();
            Bundle bundle = new Bundle();
            bundle.putLong(COUPON_CONTENT, couponId);
            dialog.setArguments(bundle);
            // Failures from show are logged and swallowed, so the caller gets no signal that no
            // dialog appeared.
            try {
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
            } catch (Exception e) {
                KLog.error(TAG, "CouponTryDialog show error");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_coupon_try_failed, container, false);
        TextView title = view.findViewById(R.id.title_tv);
        title.setText("用券失败");

        TextView cancel = view.findViewById(R.id.cancel_tv);
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        TextView retry = view.findViewById(R.id.retry_tv);
        retry.setText("重试");
        view.findViewById(R.id.iv_retry).setVisibility(View.GONE);
        view.findViewById(R.id.coupon_layout).setVisibility(View.VISIBLE);
        retry.setOnClickListener(v -> {
            // Example: show(activity, 42) stores 42 under COUPON_CONTENT, and tapping retry passes
            // 42 to consume.
            long couponId = getArguments().getLong(COUPON_CONTENT);
            Activity activity = getActivity();
            if (activity instanceof FragmentActivity) {
                Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(CouponPanelDialog.TAG);
                if (fragment instanceof CouponPanelDialog) {
                    ((CouponPanelDialog) fragment).consume(couponId);
                }
            }
            // Dismisses whether or not a coupon panel was found, so a retry with no panel just
            // closes the dialog.
            dismissAllowingStateLoss();
        });
        return view;
    }
}
