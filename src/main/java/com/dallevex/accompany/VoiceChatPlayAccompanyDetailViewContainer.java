/*
 * Shows the details of a dispatched accompany order and lets the presenter stop the order
 * invitation. init inflates the layout and finds the text views, and setOrderNotice then stores
 * the notice and fills them in. Clicking stop disables the button, reports a statistics event and
 * calls AccompanyModule.onStopOrderInvitation through SchedulerUtils.io2main. Results go through
 * onStopInvitataionCallback, which re-enables the button when the view is attached and passes the
 * message and success flag to the listener.
 */
package com.dallevex.accompany;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyOrderRequirement;
import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice;
import com.duowan.HUYA.StopOrderInvitationRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.statistics.core.StatisticsContent;

import java.util.List;

import app.core.ErrorConverter;
import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import app.core.StatReporter2;

public class VoiceChatPlayAccompanyDetailViewContainer extends BaseViewContainer {
    public static final String TAG = "VoiceChatPlayAccompanyDetailViewContainer";
    public TextView mSkillTextView;
    public TextView mSkillLevelTextView;
    public TextView mSexTextView;
    public TextView mPriceTextView;
    public TextView mRemarkTextView;
    public TextView mStopInvitationView;
    /**
     * Set through setOrderNotice. stopInvitation reads its requirement directly, so it must be set
     * before the stop button is clicked.
     */
    public AccompanyRoomDispatchOrderNotice orderNotice;

    /**
     * May stay null; onStopInvitataionCallback checks it before calling.
     */
    public IAccompanyListener mIAccompanyListener;
    @Override
    public void init() {
        // Inflated with attachToRoot true, so the found views are children of this container.
        LayoutInflater.from(getContext()).inflate(R.layout.hyzs_layout_voice_accompany_order_detail, this, true);
        mSkillTextView = findViewById(R.id.tv_skill);
        mSkillLevelTextView = findViewById(R.id.tv_skill_level);
        mSexTextView = findViewById(R.id.tv_sex);
        mPriceTextView = findViewById(R.id.tv_price);
        mRemarkTextView = findViewById(R.id.tv_remark);
        mStopInvitationView = findViewById(R.id.tv_stop_invitation);
        mStopInvitationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request so repeated clicks are blocked until the callback
                // enables it again.
                mStopInvitationView.setEnabled(false);
                stopInvitation();
            }
        });
    }

    public final void initData() {
        // Without a notice or invitation the views keep their previous text.
        if(orderNotice == null || orderNotice.tInvitation == null){
            return;
        }

        AccompanyOrderRequirement mAccompanyOrderRequirement = orderNotice.tInvitation.tRequirement;
        mSkillTextView.setText(mAccompanyOrderRequirement.sSkillName);


        List<String> skillLevels = mAccompanyOrderRequirement.vSkillLevel;
        // Levels are joined with single spaces and no trailing space, e.g. ["A","B"] gives "A B".
        // A list that FP.empty reports as empty shows a fixed string instead.
        if(FP.empty(skillLevels)){
            mSkillLevelTextView.setText(getResources().getString(R.string.hy_barrage_vip_noble));
        }else {
            StringBuilder skillLevel = new StringBuilder();
            int len = skillLevels.size();
            for(int i = 0;i < len;i++){
                if(i == len -1){
                    skillLevel.append(CrashSafeListUtil.get(skillLevels, i, ""));
                }else {
                    skillLevel.append(CrashSafeListUtil.get(skillLevels, i, "")).append(" ");
                }
            }
            mSkillLevelTextView.setText(skillLevel.toString());
        }

        // Prices are divided by 100 using integer division. Examples: min 0 and max 5000 give
        // "below" 50 plus the unit; min 3000 and max 0 give "above" 30; min and max 2000 give 20
        // plus the unit; min 1000 and max 2550 give "10-25" plus the unit. A minimum of 0 needs
        // max == 0 for "no limit", while a non-zero minimum treats any max <= 0 as open.
        int minPrice = mAccompanyOrderRequirement.iMinPrice;
        int maxPrice = mAccompanyOrderRequirement.iMaxPrice;
        StringBuilder price = new StringBuilder();
        if(minPrice == 0){
            if(maxPrice == 0){
                price.append(getResources().getString(R.string.peiwan_price_nolimit));
            }else {
                price.append(getResources().getString(R.string.peiwan_price_below)).append(maxPrice / 100).append(getResources().getString(R.string.peiwan_price_unit));
            }
        }  else {
            if (maxPrice <= 0) {
                price.append(getResources().getString(R.string.peiwan_price_above)).append((minPrice / 100)).append(getResources().getString(R.string.peiwan_price_unit));
            }else {
                if(maxPrice == minPrice){
                    price.append((minPrice / 100)).append(getResources().getString(R.string.peiwan_price_unit));
                }else {
                    price.append((minPrice / 100)).append("-").append((maxPrice / 100)).append(getResources().getString(R.string.peiwan_price_unit));
                }
            }
        }
        mPriceTextView.setText(price.toString());
        int gender = mAccompanyOrderRequirement.iGender;
        String genderStr = null;
        // 0 maps to the no-limit string and 1 to the male string; every other value uses the third
        // resource.
        if(gender == 0){
            genderStr = getResources().getString(R.string.peiwan_gender_nolimit);
        }else if(gender == 1){
            genderStr = getResources().getString(R.string.peiwan_gender_male);
        }else {
            genderStr = getResources().getString(R.string.hy_barrage_vip_noble);
        }
        mSexTextView.setText(genderStr);
        mRemarkTextView.setText(mAccompanyOrderRequirement.sRemark);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    public void setOrderNotice(AccompanyRoomDispatchOrderNotice notice){
        orderNotice = notice;
        initData();
    }
    public void setIAccompanyListener(IAccompanyListener listener){
        mIAccompanyListener = listener;
    }

    public interface IAccompanyListener {
        void onStopInvitataion(String message,boolean isSucc);
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Builds the statistics event from the current requirement before it sends the stop request.
     * Room_id comes from the cached room id and Channel_id reuses the uid.
     */
    public final void stopInvitation(){
        StatisticsContent content = new StatisticsContent();
        AccompanyOrderRequirement tRequirement = orderNotice.tInvitation.tRequirement;

        content.put("uid",LoginApi.getUid());
        content.put("time",System.currentTimeMillis());
        content.put("Room_id",ChannelInfoCache.roomId.get().intValue());
        content.put("Channel_id",LoginApi.getUid());
        content.put("Skill",tRequirement.sSkillName);

        List<String> skillLevels = tRequirement.vSkillLevel;
        StringBuilder skillLevel = new StringBuilder();
        // The stat report joins levels with "|", unlike the space used on screen; a null list
        // gives an empty value.
        int len = skillLevels == null ? 0 : skillLevels.size();
        for(int i = 0;i < len;i++){
            skillLevel.append(CrashSafeListUtil.get(skillLevels, i, ""));
            if (i != (len - 1)){
                skillLevel.append("|");
            }
        }
        content.put("SkillLevel", skillLevel.toString());

        content.put("Gender", tRequirement.iGender);
        // Logged without scaling, e.g. "1000-2550", unlike the divided values on screen.
        content.put("Price", tRequirement.iMinPrice + "-" + tRequirement.iMaxPrice);
        content.put("Remark", tRequirement.sRemark);

        StatReporter2.event("Event/Assistant/Peiwan/StopPushOrderForm", "事件/助手/陪玩//停止表单", null,content);
        AccompanyModule.onStopOrderInvitation()
                .compose(SchedulerUtils.io2main())
                .subscribe(new WupObserver<StopOrderInvitationRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, "[stopOrderInvitation][onError][" + e.toString() + "]");
                        // Errors other than DataException get a failure callback without a
                        // message.
                        if (!(e instanceof DataException)) {
                            onStopInvitataionCallback(null, false);
                            return;
                        }

                        StopOrderInvitationRsp rsp = null;
                        // Only a converted WupError whose mResponse is a StopOrderInvitationRsp
                        // passes the server's sMessage on, and it is still reported as a failure.
                        Throwable throwable = ErrorConverter.convert((DataException) e);
                        if (throwable instanceof WupError) {
                            JceStruct response = ((WupError) throwable).mResponse;
                            if (response instanceof StopOrderInvitationRsp) {
                                rsp = (StopOrderInvitationRsp) response;
                            }
                            // A WupError whose response is not StopOrderInvitationRsp gives a
                            // failure callback without a message.
                            if (rsp != null) {
                                try {
                                    onStopInvitataionCallback(rsp.sMessage, false);
                                } catch (ClassCastException ce) {
                                    onStopInvitataionCallback(null, false);
                                }
                            } else {
                                onStopInvitataionCallback(null, false);
                            }
                        } else {
                            onStopInvitataionCallback(null, false);
                        }
                    }

                    @Override
                    public void onNext(StopOrderInvitationRsp rsp) {
                        // A null response returns without any callback, so the stop button is not
                        // enabled again.
                        if (rsp == null) {
                            return;
                        }

                        L.info(TAG, "[stopOrderInvitation][response][" + rsp.toString() + "]");
                        // A success passes on the server's message together with true.
                        onStopInvitataionCallback(rsp.sMessage, true);
                    }
                });
    }

    public void onStopInvitataionCallback(String message,boolean isSucc){
        // The button is enabled again only while the view is attached; the listener is notified
        // either way.
        if (isAttachedToWindow()) {
            mStopInvitationView.setEnabled(true);
        }
        if(mIAccompanyListener!= null){
            mIAccompanyListener.onStopInvitataion(message,isSucc);
        }
    }

    public VoiceChatPlayAccompanyDetailViewContainer(Context context) {
        super(context);
    }

    public VoiceChatPlayAccompanyDetailViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceChatPlayAccompanyDetailViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
