/*
 * Confirmation dialog for spending one coupon. show() stores the coupon content id and duration in
 * the fragment arguments, and onCreateView displays the duration as the title. The confirm button
 * hands the content id to the CouponPanelDialog found by tag and then closes the dialog. Tapping
 * the content view or the root only dismisses it.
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
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;

/**
 * 折扣券消费对话框
 */
public class CouponConsumeDialog extends BaseCouponDialog {

    public static final String TAG = CouponConsumeDialog.class.getSimpleName();

    public static final String COUPON_CONTENT = "coupon_content";  // 折扣券内容
    public static final String COUPON_DURATION = "coupon_duration"; //折扣券可看时长

    public CouponConsumeDialog() {
    }

    /**
     * 返回时长的title
     */
    private String getDurationText() {
        // The duration is read as seconds and defaults to 0 when absent.
        long duration = getArguments().getLong(COUPON_DURATION, 0);
        //  将时长除以3600，为小时，将除3600的部分在除以60为分钟
        String durationText;
        // For example, 3725 gives 1小时2分钟 with the leftover seconds dropped, 90 gives 0小时1分钟, 45
        // gives 45秒, and 0 or a negative value gives 未知.
        if (duration >= 60) {
            long hour =  (duration  / 3600);
            long minute = (duration % 3600) / 60;
            durationText = hour + "小时" + minute + "分钟";
        } else if (duration >= 1) {
            durationText = duration + "秒";
        } else {
            durationText = "未知";
        }
        return getResources().getString(2131821196) + durationText;
    }

    /**
     * 显示消费确认框
     */
    public static void show(Activity activity, long couponContent, long duration) {
        // Only a FragmentActivity provides the support FragmentManager; any other activity, or one
        // that is finishing, is ignored without feedback.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        final FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        CouponConsumeDialog couponConsumeDialog = (CouponConsumeDialog) fm.findFragmentByTag(TAG);
        // An instance that is added but not visible does not block a new one.
        if (couponConsumeDialog != null && couponConsumeDialog.isAdded()
                && couponConsumeDialog.isVisible()) {
            KLog.info(TAG, "coupon consume dialog is add");
            return;
        }

        // 显示消费确认提示框
        couponConsumeDialog = new CouponConsumeDialog();

        final Bundle args = new Bundle();
        args.putLong(COUPON_CONTENT, couponContent);
        args.putLong(COUPON_DURATION, duration);
        couponConsumeDialog.setArguments(args);

        // show can throw an IllegalStateException once the activity has saved its state; failures
        // are only logged.
        try {
            couponConsumeDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        } catch (Exception e) {
            KLog.error(TAG, "CouponConsumeDialog show error");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View parent = inflater.inflate(2131493359, container, false);
        final View contentView = parent.findViewById(2131297530);

        contentView.setOnClickListener(view -> dismissAllowingStateLoss());

        //折扣券消费
        final View couponOK = parent.findViewById(2131297529);
        couponOK.setOnClickListener(view -> {
            long content = getArguments().getLong(COUPON_CONTENT);
            final Activity activity = getActivity();
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                // The panel is found by its tag. If it is gone, nothing is consumed, but the
                // dialog still closes.
                Fragment fragment = fm.findFragmentByTag(CouponPanelDialog.TAG);
                if (fragment instanceof CouponPanelDialog) {
                    ((CouponPanelDialog) fragment).consume(content);
                }
            }
            dismissAllowingStateLoss();
        });

        final TextView title = parent.findViewById(2131297531);
        title.setText(getDurationText());

        parent.setOnClickListener(view -> dismissAllowingStateLoss());

        return parent;
    }

}
