/*
 * Shows the result dialog after a guard purchase. newInstance packs the previous level, new level,
 * anchor name, op type and month count into the arguments Bundle. onCreateView inflates the layout
 * and sizes the dialog window, and onViewCreated reads those arguments back to fill the texts. The
 * op type picks the title and label strings, and the level and promotion texts are shown only when
 * the new level exceeds the previous one. The button dismisses the dialog and finishes the host
 * activity with RESULT_OK; when op type is "1" and the activity just below is an
 * IKiwiOakWebActivity, it finishes that one first.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.R;
import com.duowan.kiwi.oakweb.IKiwiOakWebActivity;
import com.dallevex.mtp.utils.DensityUtil;

public class GuardRechargeResultDialogFragment extends BaseDialogFragment {
    public static final String TAG = "GuardRechargeResultDialogFragment";

    /**
     * Bound in onViewCreated and null until then; it stays null when the arguments are missing,
     * because onViewCreated returns before reaching the lookup.
     */
    public Button mResultBtn;

    /**
     * Dialog size in dp; onCreateView converts both values to pixels with DensityUtil.dip2px
     * before applying them to the window.
     */
    public final float DEFAULT_DIALOG_WIDTH = 270;
    public final float DEFAULT_DIALOG_HEIGHT = 172;

    /**
     * Argument keys written by newInstance and read by onViewCreated; a key changed on one side
     * only makes the reader get 0 or null.
     */
    public static final String KEY_LAST_LEVEL = "last_level";
    public static final String KEY_GUARD_LEVEL = "guard_level";
    public static final String KEY_GUARD_NAME = "guard_archor_name";
    public static final String KEY_OP_TYPE = "op_type";
    public static final String KEY_OPEN_MONTH = "month";
    public static final int requestCode = 2001;

    /**
     * onViewCreated needs the arguments set here, so the fragment should be created through this
     * method rather than the constructor.
     */
    public static GuardRechargeResultDialogFragment newInstance(int lastLevel, int GuardLevel, String archorName, String opType, int month) {
        // pass params
        GuardRechargeResultDialogFragment fragment = new GuardRechargeResultDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LAST_LEVEL, lastLevel);
        bundle.putInt(KEY_GUARD_LEVEL, GuardLevel);
        bundle.putString(KEY_GUARD_NAME, archorName);
        bundle.putString(KEY_OP_TYPE, opType);
        bundle.putInt(KEY_OPEN_MONTH, month);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = null;
        Window window = getDialog().getWindow();
        if (window != null) {
            // Inflating against the window's content view gives the root proper layout params
            // without attaching it. The window is then fixed at 270x172 dp and its background is
            // cleared so only the layout draws.
            contentView = inflater.inflate(R.layout.dialog_guard_recharge_result, (ViewGroup) window.findViewById(android.R.id.content), false);
            window.setLayout(DensityUtil.dip2px(BaseApp.gContext, DEFAULT_DIALOG_WIDTH), DensityUtil.dip2px(BaseApp.gContext, DEFAULT_DIALOG_HEIGHT));
            window.setBackgroundDrawable(null);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "window is null");
            }
        }
        // Falls back to a plain inflate into the container when the window was null, so a view is
        // still returned.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.dialog_guard_recharge_result, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arg = getArguments();
        if (arg == null) {
            // Reported through crashIfDebug; the method then returns, so the views keep their
            // layout defaults and the button gets no listener.
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("GuardRechargeResultDialogFragment's getArguments() is null, use newInstance method to initialize this fragment"));
            return;
        }
        final int guardLevel = arg.getInt(KEY_GUARD_LEVEL);
        final String opType = arg.getString(KEY_OP_TYPE);
        final String archorName = arg.getString(KEY_GUARD_NAME);
        final int lastLevel = arg.getInt(KEY_LAST_LEVEL);
        final int openMonth = arg.getInt(KEY_OPEN_MONTH);

        TextView titleText = (TextView) view.findViewById(R.id.recharge_result_title);
        TextView monthText = (TextView) view.findViewById(R.id.recharge_result_month);
        TextView levelText = (TextView) view.findViewById(R.id.animation_info);
        TextView promoteLabel = (TextView) view.findViewById(R.id.promote_label);
        TextView promoteNumberText = (TextView) view.findViewById(R.id.promote_number);
        mResultBtn = (Button) view.findViewById(R.id.btn_guard_recharge_result);

        // The op type is compared as a string: "2" selects the rebate label and title, and any
        // other value, including null, selects the congratulation strings.
        if ("2".equals(opType)) {
            promoteLabel.setText(R.string.guard_open_rebate_text);
            titleText.setText(R.string.guard_open_rebate_ancnor_text);
        } else {
            titleText.setText(R.string.guard_open_congtz_text);
            promoteLabel.setText(R.string.guard_open_prefix);
        }

        // The level number is formatted into a string resource, and the month count is shown after
        // an "X", so 3 months reads "X3".
        String levelString = getString(R.string.open_custom_guard_big_level, guardLevel);
        monthText.setText("X" + String.valueOf(openMonth));
        levelText.setText(levelString);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "guardLevel:" + guardLevel + ",lastLevel:" + lastLevel);
        }
        // Example: lastLevel 2 and guardLevel 3 show the level and promotion texts, while a
        // renewal at the same level hides them. OpenGuardFragment passes -1 when there is no
        // previous level, so any positive level shows them.
        if (guardLevel > lastLevel) {
            levelText.setVisibility(View.VISIBLE);
            promoteNumberText.setVisibility(View.VISIBLE);
        } else {
            levelText.setVisibility(View.GONE);
            promoteNumberText.setVisibility(View.GONE);
        }
        mResultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(opType)) {
                    // Takes the activity that BaseApp.gStack reports one position below; the
                    // instanceof test also rejects null.
                    Context activity = BaseApp.gStack.getBelowActivity(1);
                    if (activity instanceof IKiwiOakWebActivity) {
                        ((Activity)activity).finish();
                    }
                }
                dismiss();
                // The result is set before finish so the activity's caller receives RESULT_OK.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }
}
