/*
 * Shows the requirements of an incoming order invitation held by the dispatch module, and offers a
 * button to stop taking orders. The invitation is read when the view is created and again each
 * time the panel is shown. If no invitation has arrived, a toast is shown and the fields are left
 * as they were. An anonymous subscriber, registered in `onViewCreated` and unregistered in
 * `onDestroyView`, closes the panel when invitations stop or when a stop request completes.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AccompanyOrderRequirement;
import com.duowan.HUYA.OrderInvitationInfo;
import com.duowan.HUYA.StopOrderInvitationRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.ServiceCenter2;

public class OrderDetailFragment extends BaseSlideUpFragment {
    public TextView mTvSkill;
    public TextView mTvLevel;
    public TextView mTvGender;
    public TextView mTvPrice;
    public TextView mTvComment;
    /**
     * A separate object holds the subscriptions, so only it, not the fragment, is registered with
     * the event bus.
     */
    public Object mObject = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onStopDispatch(AccompanyEvent.OrderInvitationStop event){
            // A stop notice is toasted and closes the panel only while the panel is visible to the
            // user; otherwise it is ignored.
            if(isVisibleToUser()) {
                ToastUtil.showToastResId(2131820678);
                hideView();
            }
        }
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onStopDispatchSuccess(AccompanyEvent.StopOrderResult event){
            // Chooses the toast text: one resource for a null response, another when the response
            // carries no message, otherwise the server's message. The panel closes in all three
            // cases.
            StopOrderInvitationRsp rsp = event.rsp;
            if(rsp == null){
                ToastUtil.showToastResId(2131820679);
            }else if(TextUtils.isEmpty(rsp.sMessage)){
                ToastUtil.showToastResId(2131820680);
            }else{
                ToastUtil.showToast(event.rsp.sMessage);
            }
            hideView();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131493647, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A backdrop tap closes the panel, while the details container below consumes its own
        // taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });

        //消费掉点击事件
        findViewById(2131301261).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTvSkill = (TextView) findViewById(2131302984);
        mTvLevel = (TextView) findViewById(2131302979);
        mTvGender = (TextView) findViewById(2131302972);
        mTvPrice = (TextView) findViewById(2131302982);
        mTvComment = (TextView) findViewById(2131302968);

        //停止接单
        findViewById(2131297126).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, a toast is shown and no request is sent. Otherwise the outcome
                // arrives later as the `StopOrderResult` event handled at 341.
                if (!ArkUtils.networkAvailable()) {
                    ToastUtil.showToastResId(2131824796);
                } else {
                    ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().stopOrderInvitation();
                }
            }
        });

        ArkUtils.register(mObject);
        setUpData();
    }


    /**
     * Fills the five fields from the invitation's requirement. Nothing is rendered unless an
     * invitation has both arrived and is non-null.
     */
    private void setUpData() {
        IAccompanyDispatchModule dispatchModule = ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule();
        OrderInvitationInfo invitationInfo = dispatchModule.getOrderInvitationInfo();
        if (!dispatchModule.isOrderInvitationArrive() || invitationInfo == null) {
            ToastUtil.showToastResId(2131820676);
            return;
        }
        AccompanyOrderRequirement requirement = invitationInfo.tRequirement;
        mTvSkill.setText(requirement.sSkillName);

        // Levels are joined, each followed by a space; for example `["A","B"]` gives "A B ". A
        // null or empty list gives an empty string, which shows the placeholder text instead.
        StringBuilder levelBuilder = new StringBuilder();
        List<String> skillLevel = requirement.vSkillLevel;
        if (skillLevel != null) {
            for (String level : skillLevel) {
                levelBuilder.append(level);
                levelBuilder.append(" ");
            }
        }
        String level = levelBuilder.toString();
        if (level == null || level.isEmpty()) {
            mTvLevel.setText(2131820631);
        } else {
            mTvLevel.setText(level);
        }

        // Gender 0 and gender 1 each have their own text, and every other value uses the default
        // text.
        switch (requirement.iGender) {
            case 0:
                mTvGender.setText(2131820629);
                break;
            case 1:
                mTvGender.setText(2131820630);
                break;
            default:
                mTvGender.setText(2131820628);
                break;
        }

        // Both prices are divided by 100 with integer truncation, so 1999 becomes 19. A max of 0
        // means no upper bound: with a min of 0 too, the "all" text is shown, otherwise the
        // min-only text. When both are set, equal values use the single-price text, and 5000/10000
        // become the range 50 to 100.
        int minPrice = requirement.iMinPrice / 100;
        int maxPrice = requirement.iMaxPrice / 100;
        if (maxPrice == 0) {
            if (minPrice == 0) {
                String textAll = getActivity().getString(2131820624);
                mTvPrice.setText(textAll);
            } else {
                String textMin = getActivity().getString(2131820627, minPrice);
                mTvPrice.setText(textMin);
            }
        } else {
            if (maxPrice == minPrice) {
                String textSame = getActivity().getString(2131820625, minPrice);
                mTvPrice.setText(textSame);
            } else {
                String textRange = getActivity().getString(2131820626, minPrice, maxPrice);
                mTvPrice.setText(textRange);
            }
        }
        mTvComment.setText(requirement.sRemark);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.unregister(mObject);
    }

    @Override
    public void onFragmentShow() {
        // Re-reads on every show, because the dispatch module may have received a different
        // invitation since the view was created.
        super.onFragmentShow();
        setUpData();
    }
}
