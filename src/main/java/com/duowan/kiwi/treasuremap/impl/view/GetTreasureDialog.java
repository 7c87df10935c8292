/*
 * Shows the prize-claim dialog for a treasure map prize, reusing one dialog per FragmentManager
 * found by TAG. showInstance finds or creates the fragment and pushes the prize into it.
 * onViewCreated hides the cancel button and relabels OK, and onShowData fills in the prize name
 * and picks the description text by isQb. Both buttons only dismiss, allowing state loss so that a
 * dismiss after the state is saved does not throw.
 */
package com.duowan.kiwi.treasuremap.impl.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;
import com.duowan.kiwi.treasuremap.api.view.BaseAwardDialog;
import com.duowan.kiwi.treasuremap.impl.R;

import org.jetbrains.annotations.NotNull;

public class GetTreasureDialog extends BaseAwardDialog<ITreasureMapModule.TreasureMapPrize> {

    public final static String TAG = "GetTreasureDialog";

    public static void showInstance(Activity activity, ITreasureMapModule.TreasureMapPrize mapPrize){
        // instanceof is also false for null, so a null activity or one without a support
        // FragmentManager returns silently; the log line fires only in debuggable builds.
        if (!(activity instanceof FragmentActivity)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "activity is null");
            }
            return;
        }

        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (null == fragmentManager) {
            return;
        }

        // Looking the dialog up by TAG means a second call while it is still attached updates the
        // existing dialog instead of stacking another one.
        GetTreasureDialog getTreasureDialog = (GetTreasureDialog) fragmentManager.findFragmentByTag(TAG);
        if (getTreasureDialog == null) {
            getTreasureDialog = new GetTreasureDialog();
            getTreasureDialog.show(fragmentManager, TAG);
        }
        // Runs for both the new and the reused dialog, so each call replaces the shown prize.
        getTreasureDialog.showData(mapPrize);
    }

    @Override
    public int getLayout() {
        return R.layout.get_award_dialog;
    }

    @Override
    public void onClickCancelButton(View btnCancel) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onClickOkButton(View btnOk) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCancel.setVisibility(View.GONE);
        mBtnOk.setText(R.string.lya_map_award_get);
    }

    @Override
    public void onShowData(@NotNull ITreasureMapModule.TreasureMapPrize data) {
        mTxtAwardName.setText(BaseApp.gContext.getString(R.string.lya_map_award_get_name, data.prizeName));
        // isQb matches a single prize type code; every other type gets the bean description.
        if (data.isQb()) {
            mTxtAwardDesc.setText(Html.fromHtml(BaseApp.gContext.getString(R.string.lya_map_award_get_qb)));
        } else {
            mTxtAwardDesc.setText(Html.fromHtml(BaseApp.gContext.getString(R.string.lya_map_award_get_bean)));
        }
    }
}
