/*
 * Queries a user's ban status and tells the hub whether to show the warning tip. requestWarnInfo
 * builds a request header from the login component's app signature and app id plus the app version
 * code, then runs the ban lookup asynchronously. Both outcomes end in refreshWarnTip.
 */
package com.duowan.kiwi.im.messagelist.usecase;

import com.duowan.HUYA.QueryBanInfoReq;
import com.duowan.HUYA.QueryBanInfoRsp;
import com.duowan.HUYAUDB.BanRequestHeader;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.base.presenter.BaseUseCase;
import com.duowan.kiwi.im.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

import app.core.ServiceCenter2;

public class UdbWarnUseCase extends BaseUseCase<IMessageListUseCaseHub> {
    public UdbWarnUseCase(IMessageListUseCaseHub useCaseHub) {
        super(useCaseHub);
    }

    public void requestWarnInfo(long userUid) {
        QueryBanInfoReq req = new QueryBanInfoReq();
        BanRequestHeader header = new BanRequestHeader();
        header.appSign = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().calculateAppSign();
        header.appid = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().getAppId();
        // The version code is converted to its decimal string form.
        header.appVer = ArkValue.versionCode() + "";
        header.lcid = "";
        req.uid = userUid;
        req.header = header;
        new WupFunction.UdbBanProxyFunction.getBanInfoByUid(req) {
            @Override
            public void onResponse(QueryBanInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Only status 1 shows the tip; any other status hides it, e.g. 0 or 2 both pass
                // false.
                if (response.userBanInfo.status == 1) {
                    mUseCaseHub.refreshWarnTip(true);
                } else {
                    mUseCaseHub.refreshWarnTip(false);
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> request) {
                // A failed lookup hides the tip rather than leaving it in its earlier state.
                super.onError(e, request);
                mUseCaseHub.refreshWarnTip(false);
            }

        }.execute();
    }
}
