/*
 * Exposes accompany features to the moment module: fetching the logged-in user's master profile,
 * showing a skill picker popup, and opening the pay page. The profile request returns nothing
 * itself. Its result arrives as a GetUserMasterProfileEvent that carries the response, or null on
 * error, so subscribers must treat null as failure.
 */
package com.duowan.kiwi.accompany.moment;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.impl.order.CommonActionProxy;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.moment.api.IMomentAccompany;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.ArrayList;

import app.core.GetUserMasterProfileEvent;
import app.core.ServiceCenter2;

@Service
public class MomentAccompany extends AbsXService implements IMomentAccompany {


    /**
     * @see IMomentAccompany#acGetUserMasterProfile()
     */
    @Override
    public void acGetUserMasterProfile() {
        // Uses the uid the login module currently reports, and sends the request without checking
        // whether anyone is logged in.
        long yyuid = ServiceCenter2.getService(ILoginModule.class).getUid();
        CommonActionProxy.INSTANCE.acGetUserMasterProfile(yyuid, new DataCallback<ACGetUserMasterProfileRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                ArkUtils.send(new GetUserMasterProfileEvent(null));
            }

            @Override
            public void onResponse(ACGetUserMasterProfileRsp rsp, Object extra){
                ArkUtils.send(new GetUserMasterProfileEvent(rsp));
            }
        });
    }

    @Override
    public void showSkillPopUpWindowFromBottom(ViewGroup viewGroup, int currentSkillId, ArrayList<AccompanyMasterSkillDetail> skillDetailList) {
        // The view group's context is cast to Activity, so the view must belong to an Activity or
        // a ClassCastException is thrown.
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI()
                .getSkillOptionPopupWindow((Activity) viewGroup.getContext(), currentSkillId, skillDetailList)
                .showFromBottom(viewGroup);
    }

    @Override
    public void startPayActivity(Context context, long lMasterUid, int masterSkillId, int limitMin, String payInfo) {
        // Forwards every argument unchanged and passes null for the router's last parameter.
        AccompanyRouter.startPayActivity(context, lMasterUid, masterSkillId, limitMin, payInfo, null);
    }
}
