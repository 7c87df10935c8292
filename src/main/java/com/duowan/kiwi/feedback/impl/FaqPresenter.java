package com.duowan.kiwi.feedback.impl;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.feedback.impl.req.GetFaqListTypes;
import com.duowan.kiwi.feedback.impl.req.GetHotFaq;
import com.duowan.kiwi.feedback.impl.req.IsVipUser;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListTypesRsp;
import com.duowan.kiwi.feedback.impl.rsp.GetHotFaqRsp;
import com.duowan.kiwi.feedback.impl.rsp.IsVipUserRsp;

import app.core.BaseLifeCycleComponent;
import app.core.ServiceCenter2;

/**
 * Loads the FAQ main page: the hot questions, the question types and, for a logged-in user,
 * whether the user may reach the VIP service. Each answer goes to the fragment as it arrives.
 */
public class FaqPresenter extends BaseLifeCycleComponent {
    private final FaqMainFragment mFragment;

    public FaqPresenter(FaqMainFragment fragment) {
        mFragment = fragment;
    }

    public void requestData() {
        mFragment.hideLoadingViews();
        new GetHotFaq() {
            @Override
            public void onResponse(GetHotFaqRsp response, boolean fromCache) {
                if (response != null && response.getStatus() == 200 && response.getData() != null) {
                    mFragment.showHotFaq(response.getData());
                    mFragment.showVisible();
                } else {
                    mFragment.showFailedIfContainerInvisible();
                }
            }

            @Override
            public void onError(DataException exception) {
                mFragment.showFailedIfContainerInvisible();
            }
        }.execute();
        new GetFaqListTypes() {
            @Override
            public void onResponse(GetFaqListTypesRsp response, boolean fromCache) {
                if (response != null && response.getStatus() == 200 && response.getData() != null) {
                    mFragment.showFaqTypes(response.getData());
                } else {
                    mFragment.showToastIfNecessary();
                }
            }

            @Override
            public void onError(DataException exception) {
                mFragment.showToastIfNecessary();
            }
        }.execute();
        ILoginComponent login = ServiceCenter2.getService(ILoginComponent.class);
        if (login.getLoginModule().isLogin()) {
            new IsVipUser(login.getLoginModule().getUserId()) {
                @Override
                public void onResponse(IsVipUserRsp response, boolean fromCache) {
                    // 200 answers a VIP user; the contact block reads no profile field.
                    mFragment.setIsVipUser(response != null && response.getStatus() == 200, null);
                }

                @Override
                public void onError(DataException exception) {
                    mFragment.setIsVipUser(false, null);
                }
            }.execute();
        }
    }
}
