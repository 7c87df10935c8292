/*
 * Builds and drives a form for publishing an accompany order. The user picks a skill from a grid
 * filled by setOrderOptionRsp, can narrow its levels, picks a gender, and enters a price range in
 * yuan and a remark. Pressing the start button runs startInvitation, which validates into formData
 * and asks AccompanyModule for the current dispatch state. That result is posted through
 * ArkUtils.call as an AccompanyDispatchInfo, and the IASlot method onLivingOrderPublishingCallback
 * receives it while the container is registered between onCreate and onDestroy. That method either
 * publishes through publishOrderInvitation or shows why not, and the outcome reaches
 * onStartInvitationCallback and the optional IAccompanyListener, with startInvitationing and the
 * button's enabled state shared across all these steps.
 */
package com.dallevex.accompany;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyDispatchOrderStatRsp;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.flowtag.GridTagLayout;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.accompany.data.AccompanyProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.statistics.core.StatisticsContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ErrorConverter;
import app.core.AccompanyDispatchInfo;
import app.core.FlaggedString;
import core.PublishOrderParams;
import app.core.SafeArrays;
import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import app.core.StatReporter2;
import app.core.ParseUtil2;

/**
 * An VoiceChatPlayAccompanyFormViewContainer參陪玩表單的單元容器
 *
 */
public class VoiceChatPlayAccompanyFormViewContainer extends BaseViewContainer {

    public static final String TAG = "VoiceChatPlayAccompanyFormViewContainer";

    public VoiceChatPlayAccompanyFormViewContainer(Context context) {
        super(context);
    }

    public VoiceChatPlayAccompanyFormViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceChatPlayAccompanyFormViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView mRemarkTextView;
    public TextView mEditMinPrice;
    public TextView mEditMaxPrice;
    public View mManView;
    public View mWomanView;
    public View mSexAllView;
    public View btnStartInvitation;
    public GridTagLayout skillLevelFlowLayout;
    public GridTagLayout skillFlowLayout;
    public FormData formData;
    public AccompanyOrderOptionRsp orderOptionRsp;

    /**
     * True from the moment startInvitation runs until validation fails, the dispatch slot refuses,
     * or onStartInvitationCallback resets it while attached; the slot ignores every
     * AccompanyDispatchInfo that arrives while it is false.
     */
    public volatile boolean startInvitationing;
    /**
     * Handles taps on a skill tag: the view's tag is the AccompanySkillProfile set in
     * populateSkillList, which becomes the current skill before the level grid is rebuilt for it.
     */
    public View.OnClickListener skillTextOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AccompanySkillProfile accompanySkillProfile = (AccompanySkillProfile) v.getTag();
            selectSkillView(v);
            refreshSkillLevels(accompanySkillProfile);
        }
    };

    public View lastSkillSelectedView; //之前選中的view

    /**
     * Keeps formData.skillLevels in step with the level grid, where child 0 is the default tag
     * standing for every level. For sLevel "A,B,C" the grid starts with default selected and the
     * list [A,B,C]; tapping B empties it to [B], tapping C gives [B,C], tapping B again gives [C],
     * and tapping default restores [A,B,C]. Deselecting the last specific level leaves the list
     * empty with no tag selected, which disables the button when the skill has levels.
     */
    public View.OnClickListener skillLevelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == skillLevelFlowLayout.getChildAt(0)) {//點了"不限"
                CrashSafeListUtil.clear(formData.skillLevels);
                final String[] accompanySkillLevels = mCurrentSkillProfile.sLevel.split(",");
                for (int i = 0, temp = accompanySkillLevels.length; i < temp; i++) {
                    CrashSafeListUtil.add(formData.skillLevels, SafeArrays.get(accompanySkillLevels, i, ""));
                }
                //其他未選中
                for (int i = 1, size = skillLevelFlowLayout.getChildCount(); i<size; i++) {
                    skillLevelFlowLayout.getChildAt(i).setSelected(false);
                }
                v.setSelected(true);
            } else {//點了具體的技能等級
                if (!v.isSelected()) {//選中
                    // While the default tag is selected the list holds every level, so it is
                    // emptied before the first specific level goes in.
                    if (skillLevelFlowLayout.getChildAt(0).isSelected()) { //by default
                        CrashSafeListUtil.clear(formData.skillLevels);
                    }
                    // The view tag is the raw split piece set in refreshSkillLevels, which can
                    // differ from the trimmed text shown.
                    final String accompanySkillLevel = (String) v.getTag();
                    if (!CrashSafeListUtil.contains(formData.skillLevels, accompanySkillLevel)) {
                        CrashSafeListUtil.add(formData.skillLevels, accompanySkillLevel);
                    }
                    skillLevelFlowLayout.getChildAt(0).setSelected(false);
                    v.setSelected(true);
                } else { //取消選中
                    v.setSelected(false);
                    CrashSafeListUtil.remove(formData.skillLevels, (String) v.getTag());
                }
            }
            refreshInvitationButton();
        }
    };
    /**
     * Skill tapped or auto-selected last; selectSkillView sets it together with formData.skillId,
     * and the level listener and validation read its sLevel.
     */
    public AccompanySkillProfile mCurrentSkillProfile;

    /**
     * Returns true only when the button may be enabled: a skill is chosen (skillId above 0),
     * levels are picked if the current skill has any, and a gender is set (not -1). Example:
     * skillId 3, sLevel "A,B" and an empty level list give false; the same with [A] and gender 2
     * gives true.
     */
    private boolean getIfStartInvitationCantPress() {
        boolean cantPress = formData.skillId > 0;
        if (cantPress) {
            if (mCurrentSkillProfile != null
                    && !FP.empty(mCurrentSkillProfile.sLevel) && FP.empty(formData.skillLevels)) {
                //如果用戶所選擇的等級非空,則必須選擇技能等級
                cantPress = false;
            }
        }
        if (cantPress) {
            cantPress = formData.gender != -1;//則必須選擇性別
        }
        return cantPress;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.accompany_voice_chat_play_app_play_accompany_form, this, true);
        formData = new FormData();
        skillLevelFlowLayout = (GridTagLayout)findViewById(R.id.skill_level_flow_layout);
        skillFlowLayout = (GridTagLayout)findViewById(R.id.skill_flow_layout);
        mRemarkTextView = findViewById(R.id.edit_remark);
        mEditMinPrice = findViewById(R.id.edit_price_min);
        mEditMaxPrice = findViewById(R.id.edit_price_max);
        mSexAllView = findViewById(R.id.iv_sex_all);
        mManView = findViewById(R.id.iv_sex_man);
        mWomanView = findViewById(R.id.iv_sex_women);
        skillFlowLayout.setHorizonSpace(9);
        skillFlowLayout.setVerticalSpace(12);
        skillFlowLayout.setColNum(4);
        skillLevelFlowLayout.setHorizonSpace(9);
        skillLevelFlowLayout.setVerticalSpace(12);
        skillLevelFlowLayout.setColNum(4);
        // The level grid stays hidden until refreshSkillLevels finds a skill with levels.
        skillLevelFlowLayout.setVisibility(GONE);
        // The three gender views act as one choice: the all view writes 2, the man view 1, the
        // woman view 0, each deselects the other two and re-checks the button.
        mSexAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formData.gender = 2;
                mWomanView.setSelected(false);
                mManView.setSelected(false);
                v.setSelected(true);
                refreshInvitationButton();
            }
        });
        mManView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formData.gender = 1;
                mWomanView.setSelected(false);
                mSexAllView.setSelected(false);
                v.setSelected(true);
                refreshInvitationButton();
            }
        });
        mWomanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formData.gender = 0;
                mManView.setSelected(false);
                mSexAllView.setSelected(false);
                v.setSelected(true);
                refreshInvitationButton();
            }
        });
        // Starts with the all view selected and gender 2, so a gender is chosen from the start.
        mSexAllView.setSelected(true);
        formData.gender = 2;
        btnStartInvitation = findViewById(R.id.btn_start_invitation);
        btnStartInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the async work so repeat taps cannot start a second flow; a
                // validation failure, a refused dispatch or onStartInvitationCallback enables it
                // again.
                btnStartInvitation.setEnabled(false);
                startInvitation();
                hideSoftInput();
            }
        });
    }

    /**
     * Asks AccompanyModule for the current dispatch order state on an io thread and answers on the
     * main thread by posting an AccompanyDispatchInfo rather than acting directly. An error posts
     * dispatched false with an empty reason, so the slot shows the default failure toast. A notice
     * published by the current uid is passed on for the slot to check; any other result posts
     * dispatched true with no notice, which the slot takes as leave to publish.
     */
    public final void fetchDispatchOrderStat() {
        AccompanyModule.onGetAccompanyDispatchOrderStat()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new WupObserver<AccompanyDispatchOrderStatRsp>() {
            @Override
            public void onError(Throwable e) {
                L.info(TAG, "[getAccompanyDispatchOrderStat][onError][" + e.toString() + "]");
                ArkUtils.call(new AccompanyDispatchInfo(null, false, ""));
            }
            @Override
            public void onNext(AccompanyDispatchOrderStatRsp response) {
                L.info(TAG, "[getAccompanyDispatchOrderStat][response][" + response.toString() + "]");
                if (response.tNotice.lPid == LoginApi.getUid()) {
                    //本人發了jiedan 調度
                    ArkUtils.call(new AccompanyDispatchInfo(response.tNotice, true,""));
                } else {
                    //別人發了接單 調度
                    ArkUtils.call(new AccompanyDispatchInfo(null,true,""));
                }
            }
        });
    }

    /**
     * Shows a toast and returns false for the first missing choice, in the order skill, level,
     * gender; mCurrentSkillProfile is set whenever skillId is above 0, so the level check can read
     * it. Prices parse with 0 as the fallback, so an empty field counts as 0.
     */
    public final boolean validateAndCollectForm() {
        if (formData.skillId <= 0) {
            ToastUtil3.show(getResources().getString(R.string.accompany_voice_chat_play_app_please_select_skill));
        } else if (formData.skillLevels.isEmpty() && !FP.empty(mCurrentSkillProfile.sLevel)) {
            ToastUtil3.show(getResources().getString(R.string.accompany_voice_chat_play_app_please_select_level));
        } else if (formData.gender == -1) {
            ToastUtil3.show(getResources().getString(R.string.accompany_voice_chat_play_app_please_select_sex));
        } else {
            int min = 0;
            int max = 0;
            try {
                min = ParseUtil2.parseInt(mEditMinPrice.getText().toString(), 0);
            } catch (NumberFormatException e) {

            }
            try {
                max = ParseUtil2.parseInt(mEditMaxPrice.getText().toString(), 0);
            } catch (NumberFormatException e) {

            }

            // A max of 0 skips the order check: min 50 with max 30 is rejected, while min 50 with
            // max 0 passes.
            if (min > max && max > 0) {
                ToastUtil3.show(getResources().getString(R.string.accompany_voice_chat_play_app_play_invalid_price));
                return false;
            }
            // Both min and max are checked against the 999999 ceiling.
            if (max > 999999 || min > 999999) {
                ToastUtil3.show(getResources().getString(R.string.accompany_voice_chat_play_app_max_amount_is_999999));
                return false;
            }

            // formData is written only after every check passes; on a false return it keeps its
            // earlier prices and remark.
            formData.minPrice = min;
            formData.maxPrice = max;
            formData.remark = mRemarkTextView.getText().toString();
            return true;
        }
        return false;
    }

    public final void refreshInvitationButton() {
        if (getIfStartInvitationCantPress()) {
            btnStartInvitation.setEnabled(true);
        } else {
            btnStartInvitation.setEnabled(false);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for ArkUtils delivery so onLivingOrderPublishingCallback receives dispatch
        // results; onDestroy undoes it.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    /**
     * Drops the result unless the form is attached, shown and mid-invitation. A not-dispatched
     * result shows its reason, or a default failure text when the reason is empty, and resets the
     * flow. A missing notice, or one with iStop 1 and iVersion above 0, lets the order be
     * published; any other notice shows its message, resets the flow and sends OrderStopEvent.
     */
    @IASlot(executorID = 1)
    public void onLivingOrderPublishingCallback(AccompanyDispatchInfo response) {
        if (!isAttachedToWindow()) {
            return;
        }
        if (!isShown()) {
            return;
        }
        if (!startInvitationing) {
            return;
        }
        if (response == null) {
            return;
        }
        if (!response.dispatched) {
            ToastUtil3.show(FP.empty(response.reason) ? getResources().getString(R.string.accompany_voice_chat_play_app_invitation_failure) : response.reason);
            startInvitationing = false;
            btnStartInvitation.setEnabled(true);
            return;
        }
        final AccompanyRoomDispatchOrderNotice notice = response.notice;
        if (notice == null) {
            //執行下單操作
            publishOrderInvitation();
            return;
        }
        if ((notice.iStop == 1) && (notice.iVersion > 0)) {
            //執行下單操作
            publishOrderInvitation();
        } else {
            ToastUtil3.show(FP.empty(notice.sMesasage) ? getResources().getString(R.string.accompany_voice_chat_play_app_other_people_dispatching_order) : notice.sMesasage);
            startInvitationing = false;
            btnStartInvitation.setEnabled(true);
            ArkUtils.send(new OrderStopEvent());
        }
    }

    /**
     * Empty marker sent through ArkUtils.send when a dispatch notice blocks publishing.
     */
    public static class OrderStopEvent {
    }

    /**
     * Ends the flow: the flag and button are reset only while attached, but the listener, when
     * set, always gets the message, flagged true from onNext and false from every error path.
     */
    public void onStartInvitationCallback(FlaggedString message) {
        if (isAttachedToWindow()) {
            startInvitationing = false;
            btnStartInvitation.setEnabled(true);
        }
        if (mIAccompanyListener != null) {
            mIAccompanyListener.onStartInvitationCallback(message);
        }
    }

    /**
     * Reports the form to statistics, then sends formData with prices converted from yuan by
     * multiplying by 100; the 999999 cap becomes 99999900, inside int range.
     */
    public final void publishOrderInvitation() {
        reportPublishFormEvent();
        AccompanyModule.onPublishOrderInvitation(new PublishOrderParams(
                formData.skillId,
                formData.skillLevels,
                formData.minPrice * 100,
                formData.maxPrice * 100,
                formData.gender,
                formData.remark
        )).compose(SchedulerUtils.io2main())
        .subscribe(new WupObserver<PublishOrderInvitationRsp>() {

            @Override
            public void onError(Throwable e) {
                L.info(TAG, "[publishOrderInvitation][onError][" + e.toString() + "]");
                // Errors other than DataException carry no server message. A DataException whose
                // unwrapped cause is a WupError holding a PublishOrderInvitationRsp passes that
                // response's sMessage; every other case passes null.
                if (!(e instanceof DataException)) {
                    onStartInvitationCallback(new FlaggedString(null, false));
                    return;
                }
                Throwable cause = ErrorConverter.unwrap((DataException)e);
                if (cause instanceof WupError) {
                    JceStruct response = ((WupError)cause).mResponse;
                    PublishOrderInvitationRsp rsp = response instanceof PublishOrderInvitationRsp ? (PublishOrderInvitationRsp)response : null;
                    if (rsp != null) {
                        try {
                            onStartInvitationCallback(new FlaggedString(rsp.sMessage, false));
                        } catch (ClassCastException ex) {
                            onStartInvitationCallback(new FlaggedString(null, false));
                        }
                    } else {
                        onStartInvitationCallback(new FlaggedString(null, false));
                    }
                } else {
                    onStartInvitationCallback(new FlaggedString(null, false));
                }
            }

            @Override
            public void onNext(PublishOrderInvitationRsp response) {
                if (response == null) {
                    return;
                }
                L.info(TAG, "[publishOrderInvitation][response][" + response.toString() + "]");
                onStartInvitationCallback(new FlaggedString(response.sMessage, true));
            }
        });
    }

    /**
     * Inflates one grid item without attaching it, so the caller adds it to the grid itself.
     */
    public final View createTagView( GridTagLayout gridTagLayout) {
        return  LayoutInflater.from(getContext()).inflate(R.layout.accompany_voice_chat_play_app_skill_grid_item, gridTagLayout, false);
    }

    /**
     * Does nothing when the input service is unavailable or the view has no window token, as when
     * it is detached.
     */
    public final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            IBinder windowToken = this.getWindowToken();
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    /**
     * Rebuilds the level grid for a skill and resets formData.skillLevels. An empty sLevel hides
     * the grid and its title and leaves the list empty, which validation and the button accept.
     * Otherwise the default tag goes in first at index 0, where skillLevelOnClickListener expects
     * it, already selected, with the list filled with every level.
     */
    public final void refreshSkillLevels(AccompanySkillProfile accompanySkillProfile) {
        skillLevelFlowLayout.removeAllViews();
        CrashSafeListUtil.clear(formData.skillLevels);
        String sLevel = accompanySkillProfile.sLevel;
        if (TextUtils.isEmpty(sLevel)) {
            skillLevelFlowLayout.setVisibility(GONE);
            findViewById(R.id.accompany_voice_chat_play_app_level_field_title).setVisibility(GONE);
        } else {
            findViewById(R.id.accompany_voice_chat_play_app_level_field_title).setVisibility(VISIBLE);
            skillLevelFlowLayout.setVisibility(VISIBLE);
            String[] accompanySkillLevels = sLevel.trim().split(",");
            TextView tag1 = (TextView)createTagView(skillLevelFlowLayout);
            tag1.setText(getResources().getString(R.string.accompany_voice_chat_play_skill_level_default));
            tag1.setOnClickListener(skillLevelOnClickListener);
            tag1.setSelected(true);
            CrashSafeListUtil.addAll(formData.skillLevels, Arrays.asList(accompanySkillLevels), false);
            skillLevelFlowLayout.addView(tag1);
            // Text is trimmed but the tag keeps the raw piece, matching the entries addAll put in
            // the list: "A, B" gives pieces "A" and " B", shown as "B" and stored as " B".
            for (String accompanySkillLevel : accompanySkillLevels) {
                //添加技能等級
                TextView tag = (TextView)createTagView(skillLevelFlowLayout);
                tag.setText(accompanySkillLevel.trim());
                skillLevelFlowLayout.addView(tag);
                tag.setTag(accompanySkillLevel);
                tag.setOnClickListener(skillLevelOnClickListener);
            }
        }
    }


    /**
     * Optional receiver of each result passed to onStartInvitationCallback.
     */
    public IAccompanyListener mIAccompanyListener;

    public void setIAccompanyListener(IAccompanyListener accompanyListener) {
        mIAccompanyListener = accompanyListener;
    }
    public interface IAccompanyListener {
        void onStartInvitationCallback(FlaggedString message);
    }

    /**
     * Stores the options and fills the skill grid from them.
     */
    public void setOrderOptionRsp(AccompanyOrderOptionRsp accompanyOrderOptionRsp) {
        orderOptionRsp = accompanyOrderOptionRsp;
        populateSkillList();

    }

    /**
     * Adds one tag per skill in vSkill, hiding the grid when there are none. The skill whose iId
     * equals the stored propertySkillId is selected and its levels shown; with no stored id above
     * 0 the first skill is chosen. If the stored id matches no skill nothing is selected, and if
     * several match each is selected in turn and the last stays, since selectSkillView clears the
     * previous one.
     */
    public final void populateSkillList() {
        if (orderOptionRsp == null) {
            skillFlowLayout.setVisibility(GONE);
            return;
        }
        List<AccompanySkillProfile> orderOptionRspVSkill = orderOptionRsp.vSkill;
        if (FP.empty(orderOptionRspVSkill)) {
            skillFlowLayout.setVisibility(GONE);
        } else {
            int index = 0;
            for (AccompanySkillProfile skillProfile : orderOptionRspVSkill) {
                TextView textView = (TextView)createTagView(skillFlowLayout);
                textView.setText(skillProfile.sName);
                skillFlowLayout.addView(textView);
                textView.setTag(skillProfile);
                textView.setOnClickListener(skillTextOnClickListener);
                boolean needAutoSelect = false;
                final int skillId = AccompanyProperties.propertySkillId.get().intValue();
                if (skillId > 0) {
                     needAutoSelect = skillProfile.iId == skillId;
                } else {
                    needAutoSelect = index == 0;
                }
                if (needAutoSelect) {
                    textView.setSelected(true);
                    selectSkillView(textView);
                    refreshSkillLevels(skillProfile);
                }
                index ++;
            }
        }
    }

    /**
     * Makes the given tag the only selected skill tag, copies its id and name into formData and
     * its profile into mCurrentSkillProfile, and stores the id in propertySkillId so the next
     * populateSkillList preselects it.
     */
    public final void selectSkillView(View textView) {
        AccompanySkillProfile accompanySkillProfile = (AccompanySkillProfile) textView.getTag();
        mCurrentSkillProfile = accompanySkillProfile;
        if (lastSkillSelectedView != null) lastSkillSelectedView.setSelected(false);
        lastSkillSelectedView = textView;
        lastSkillSelectedView.setSelected(true);
        formData.skillId = accompanySkillProfile.iId;
        formData.skillName = accompanySkillProfile.sName;
        AccompanyProperties.propertySkillId.set(formData.skillId);
    }

    /**
     * Sends the form as a statistics event. Levels are joined with "|", so [A,B,C] gives "A|B|C"
     * and an empty list gives an empty string; Price is in yuan as min-max, for example "50-0".
     */
    public final void reportPublishFormEvent() {

        StatisticsContent content = new StatisticsContent();
        content.put("uid", LoginApi.getUid());
        content.put("time", System.currentTimeMillis());
        content.put("Room_id", ChannelInfoCache.roomId.get().intValue());
        content.put("Channel_id", LoginApi.getUid());
        content.put("Skill", formData.skillName);
        StringBuilder stringBuilder = new StringBuilder();
        int size = formData.skillLevels.size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(CrashSafeListUtil.get(formData.skillLevels,i,"")).append(i == size - 1 ? "" : "|");
        }

        content.put("SkillLevel", stringBuilder.toString());
        content.put("Gender", formData.gender);
        content.put("Price", formData.minPrice + "-" + formData.maxPrice);
        content.put("Remark", formData.remark);
        StatReporter2.event("Event/Assistant/Peiwan/StartPushOrderForm",
                "\u4e8b\u4ef6/\u52a9\u624b/\u966a\u73a9/\u6d3e\u5355\u8868\u5355",
                null, content);

    }

    /**
     * The flag is set before validation; on failure it and the button disabled by the click
     * handler are reset here, since no dispatch result will come.
     */
    public final void startInvitation() {
        startInvitationing = true;
        if (validateAndCollectForm()) {
            fetchDispatchOrderStat();
        } else {
            btnStartInvitation.setEnabled(true);
            startInvitationing = false;
        }
    }

    /**
     * Holds the collected choices; the initializer gives an empty level list and gender -1,
     * meaning none chosen, which validation and the button check test.
     */
    public static class FormData {

        public int skillId;
        public int minPrice; //以元為單位
        public int maxPrice; //以元為單位
        public String remark;
        /**
         * May be empty only when the current skill has no sLevel; otherwise validation and the
         * button check reject it.
         */
        public List<String> skillLevels;
        public int gender;
        public String skillName;

        {
            skillLevels = new ArrayList<>();
            gender = -1;
        }
    }

    /**
     * Posted to close the accompany dialog that holds this form.
     */
    public static class DismissEvent {
    }
}
