/*
 * Dialog that tells the user they won a raffle prize. It shows the award name and a fixed hint,
 * logs button clicks, and opens the prize-claim web page. showInstance reuses a dialog already
 * shown under its tag, and otherwise creates and shows a new one, then fills it with data.
 */
package com.duowan.kiwi.match.impl.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.match.api.data.RaffleModel;
import com.duowan.kiwi.match.impl.R;
import com.duowan.kiwi.treasuremap.api.view.BaseAwardDialog;
import com.duowan.base.report.generalinterface.IReportModule;

import androidx.annotation.NonNull;
import app.core.ServiceCenter2;

public class GetAwardDialog extends BaseAwardDialog<RaffleModel.RaffleAwardData> {

    private static final String TAG = "GetAwardDialog";

    @Override
    public int getLayoutId() {
        return R.layout.channelpage_get_award_view;
    }

    @Override
    protected void fillAwardData(@NonNull RaffleModel.RaffleAwardData awardData) {
        mTxtAwardName.setText(awardData.getContent());
        // The hint string is parsed as HTML, so markup in the resource is rendered.
        mTxtAwardDesc.setText(Html.fromHtml(BaseApp.gContext.getString(R.string.my_prize_got_hint)));
    }

    @Override
    public void onKnowClick(View view) {
        ServiceCenter2.getService(IReportModule.class).event("Click/MatchWinning/IKnow");
        dismissAllowingStateLoss();
    }

    @Override
    public void onGetPrizeClick(View view) {
        dismissAllowingStateLoss();
        // The dialog is dismissed first, then the claim URL from the award data opens in a web
        // page.
        RouterHelper.web(getActivity(), "奖品领取", mAwardData.getAwardUrl());
        ServiceCenter2.getService(IReportModule.class).event("Click/MatchWinning/GetPrize");
        dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public static void showInstance(Activity activity, RaffleModel.RaffleAwardData data) {
        FragmentManager fm = activity.getFragmentManager();
        if (fm == null) {
            return;
        }
        // This tag must match on every call, because the lookup below depends on it to reuse the
        // open dialog.
        String tag = "GetAwardDialog";
        GetAwardDialog oldDialog = (GetAwardDialog)fm.findFragmentByTag(tag);
        if (oldDialog != null) {
            // An open dialog just gets the new data, so repeated wins show in one dialog instead
            // of stacking.
            oldDialog.showData(data);
            return;
        }
        GetAwardDialog dialog = new GetAwardDialog();
        try {
            dialog.show(fm, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.showData(data);
    }
}
