/*
 * Shows a settlement summary dialog with up to four text lines. showInstance is the entry point.
 * When no dialog with TAG exists, it builds one with the values in a Bundle, and onViewCreated
 * hides every line and then calls showData. When a dialog already exists, a finished result is
 * routed to appendData, which fills the second line and then the third. An unfinished result is
 * ignored once a dialog is showing.
 */
package com.duowan.kiwi.gambling.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.ui.widget.KiwiDialog;
import com.dallevex.mtp.utils.DensityUtil;

public class SettlementDialog extends KiwiDialog{
    public static final String TAG = "SettlementDialog";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_BEAN = "bean";
    /**
     * These three keys are written by showInstance and read back in onViewCreated, so both sides
     * must use the same constants.
     */
    public static final String EXTRA_IS_UNFINISHED = "unfinished";
    public View mRootView;
    public TextView mSettlement;
    public TextView mFirstSettlement;
    public TextView mSecondSettlement;
    public TextView mThirdSettlement;
    public Button mConfirm;

    /**
     * Must run after the layout is inflated and before showData or appendData, since both write to
     * these fields.
     */
    private void findView(View view) {
        this.mSettlement = view.findViewById(R.id.settlement);
        this.mFirstSettlement = view.findViewById(R.id.first_settlement);
        this.mSecondSettlement = view.findViewById(R.id.second_settlement);
        this.mThirdSettlement = view.findViewById(R.id.third_settlement);
        this.mConfirm = view.findViewById(R.id.tv_confirm);
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // showData and appendData check mRootView for null, so a call made before the view exists
        // changes nothing.
        mRootView = inflater.inflate(R.layout.dialog_game_settlement, container, false);
        return this.mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        this.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Every line starts hidden because appendData treats a GONE line as a free slot; without
        // this, appended results could land on the wrong line.
        this.mSettlement.setVisibility(View.GONE);
        this.mFirstSettlement.setVisibility(View.GONE);
        this.mSecondSettlement.setVisibility(View.GONE);
        this.mThirdSettlement.setVisibility(View.GONE);
        // Arguments are absent only if the dialog was not created through showInstance; in that
        // case every line stays hidden.
        if (getArguments() != null) {
            showData(getArguments().getBoolean(EXTRA_IS_UNFINISHED, false), getArguments().getString(EXTRA_NAME), getArguments().getInt(EXTRA_BEAN));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is 350dp converted to pixels for the current density; -2 is
                // ViewGroup.LayoutParams.WRAP_CONTENT, so the height fits the content.
                window.setLayout(DensityUtil.dip2px(BaseApp.gContext, 350.0f), -2);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Tapping outside does not close the dialog; the confirm button dismisses it instead.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    /**
     * Fills the second line if it is still hidden, otherwise the third. Once both are visible,
     * further results are only logged. Example: bean -1500 picks the lost string with 1500,
     * ordinal "3" if line two is already shown.
     */
    private void appendData(String unitName, int bean) {
        KLog.info(TAG, "showData unitName:" + unitName + " bean:" + bean);
        if (this.mRootView != null) {
            if (this.mSecondSettlement.getVisibility() == View.GONE) {
                this.mSecondSettlement.setVisibility(View.VISIBLE);
                String tips;
                if (bean >= 0) {
                    // The literal "2" is the line ordinal formatted into the text. Zero counts as
                    // a gain.
                    tips = getString(R.string.game_dialog_settle_bean, "2", unitName, DecimalFormatHelper.formatCountWithUnitFloor(bean));
                } else {
                    tips = getString(R.string.game_dialog_settle_lost_bean, "2", unitName, DecimalFormatHelper.formatCountWithUnitFloor(Math.abs(bean)));
                }
                this.mSecondSettlement.setText(getSpannableString(tips));
            } else if (this.mThirdSettlement.getVisibility() == View.GONE) {
                this.mThirdSettlement.setVisibility(View.VISIBLE);
                String tips;
                if (bean >= 0) {
                    tips = getString(R.string.game_dialog_settle_bean, "3", unitName, DecimalFormatHelper.formatCountWithUnitFloor(bean));
                } else {
                    tips = getString(R.string.game_dialog_settle_lost_bean, "3", unitName, DecimalFormatHelper.formatCountWithUnitFloor(Math.abs(bean)));
                }
                this.mThirdSettlement.setText(getSpannableString(tips));
            }
        }
    }

    /**
     * An unfinished result shows only the contribution text, and unitName and bean are not
     * displayed. Otherwise the first line shows the amount, with the bean icon set as its
     * right-hand compound drawable.
     */
    private void showData(boolean isUnFinished, String unitName, int bean) {
        KLog.info(TAG, "showData isUnFinished:" + isUnFinished + " unitName:" + unitName + " bean:" + bean);
        if (this.mRootView != null) {
            if (isUnFinished) {
                this.mSettlement.setVisibility(View.VISIBLE);
                this.mSettlement.setText(BaseApp.gContext.getResources().getString(R.string.game_dialog_contribution));
            } else {
                this.mFirstSettlement.setVisibility(View.VISIBLE);
                this.mFirstSettlement.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_config_game_dialog_bean, 0);
                String tips;
                if (bean >= 0) {
                    tips = getString(R.string.game_dialog_settle_bean, "1", unitName, DecimalFormatHelper.formatCountWithUnitFloor(bean));
                } else {
                    tips = getString(R.string.game_dialog_settle_lost_bean, "1", unitName, DecimalFormatHelper.formatCountWithUnitFloor(Math.abs(bean)));
                }
                this.mFirstSettlement.setText(getSpannableString(tips));
            }
        }
    }

    /**
     * Colors exactly two characters starting at the first marker found, checking the first marker
     * before the second. The formatted string must contain one of them, because indexOf would
     * otherwise give -1.
     */
    private SpannableString getSpannableString(String tips) {
        int start;
        int color;
        if (tips.contains("得了")) {
            start = tips.indexOf("得了");
            color = getResources().getColor(R.color.live_font_color_yellow);
        } else {
            start = tips.indexOf("失了");
            color = getResources().getColor(R.color.live_font_color_blue);
        }
        int end = start + 2;
        SpannableString textSpan = new SpannableString(tips);
        // 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. Example: a marker at index 5 gives a colored
        // span from 5 to 7.
        textSpan.setSpan(new ForegroundColorSpan(color), start, end, 18);
        return textSpan;
    }

    /**
     * Example: three finished results in a row. The first creates the dialog showing line one, and
     * the next two append lines two and three. A fourth changes nothing on screen.
     */
    public static void showInstance(FragmentActivity activity, boolean isUnFinished, String unitName, int bean) {
        KLog.info(TAG, "showSettlementDialog isUnFinished=%b, unitName=%s, bean=%d", Boolean.valueOf(isUnFinished), unitName, Integer.valueOf(bean));
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager != null) {
            // The lookup by TAG is what keeps one dialog per fragment manager and lets later
            // results join it rather than open a new one.
            SettlementDialog instance = (SettlementDialog) manager.findFragmentByTag(TAG);
            if (instance != null) {
                KLog.info(TAG, "dialog instance is exit");
                if (!isUnFinished) {
                    KLog.info(TAG, "appendData");
                    instance.appendData(unitName, bean);
                    return;
                }
                KLog.info(TAG, "isUnFinished = true");
                return;
            }
            KLog.info(TAG, "create new SettlementDialog");
            SettlementDialog tipsDialog = new SettlementDialog();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_NAME, unitName);
            bundle.putInt(EXTRA_BEAN, bean);
            bundle.putBoolean(EXTRA_IS_UNFINISHED, isUnFinished);
            tipsDialog.setArguments(bundle);
            tipsDialog.show(manager, TAG);
        }
    }
}
