/*
 * Pay-live alert child for users who are not logged in: it shows the room's free viewing time and
 * a login button. attachView must run before updateRoomInfo, because updateRoomInfo writes into
 * the views found there. The button shows the login prompt only if the user is still logged out
 * and the top context is a FragmentActivity. It also reports a page-view event tagged with the
 * presenter uid.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.EPayLiveAlertType;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

public class NoLoginPayLiveAlert extends AbstractPayLiveAlertChild {

    public TextView tipText;
    public TextView freeTimeText;
    public Button loginButton;

    public NoLoginPayLiveAlert(@NonNull ViewGroup rootLayout, @NonNull View payLiveOptionView) {
        super(rootLayout, payLiveOptionView);
    }

    @NonNull
    @Override
    public EPayLiveAlertType getAlertType() {
        return EPayLiveAlertType.NO_LOGIN;
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return 2131493237;
    }

    @Override
    public void attachView(@NonNull final ViewGroup rootView) {
        super.attachView(rootView);
        tipText = rootView.findViewById(R.id.tv_tip);
        freeTimeText = rootView.findViewById(R.id.tv_free_time_length);
        loginButton = rootView.findViewById(R.id.pay_live_login_button);

    }

    @Override
    public void updateRoomInfo(GetPayLiveRoomInfoRsp roomInfo) {
        // A null response counts as 0 free seconds, which selects the third message.
        final long lFreeSecond = roomInfo != null ? roomInfo.lFreeSecond : 0;
        // At a minute or more, the time is shown in whole minutes by integer division, so 150 s
        // gives 2. From 1 to 59 it is shown in seconds, for example 45.
        if (lFreeSecond >= 60) {
            freeTimeText.setText(getResources2().getString(2131825079, lFreeSecond / 60));
        } else if (lFreeSecond > 0) {
            freeTimeText.setText(getResources2().getString(2131825081, lFreeSecond));
        } else  {
            freeTimeText.setText(getResources2().getString(2131825080));
        }
        loginButton.setOnClickListener(view -> {
            Activity activity = (Activity) BaseApp.gStack.getTopContext();
            // Login state is checked at click time, not when the room info arrived, so a user who
            // has logged in since then gets neither prompt nor report.
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                return;
            }
            if (activity instanceof FragmentActivity) {
                ServiceCenter2.getService(ILoginUI.class).alert((FragmentActivity) activity, 2131825082);
            }
            // The report is sent even when no prompt was shown because the top context was not a
            // FragmentActivity.
            String pid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            ServiceCenter2.getService(IReportModule.class).event("pageview/payview/login", pid);
        });
    }

}
