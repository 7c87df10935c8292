/*
 * Renders one follower entry through the "MyFansView" template, like MyFansItemWithLizard, but
 * builds on LZCommonItem, which holds the node context field. The init override fetches the
 * template context with this view as delegate, attaches its root view, and logs how long loading
 * took. bindData converts a Reg into a SubscriberStat, keeps both, and binds the stat with timing
 * logged. The delegate methods feed variables back to the template. Presses go to an optional
 * delegate, and onDestroy disposes the context.
 */
package com.duowan.biz.subscribe.impl.myfans;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.util.KLog;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
import com.duowan.kiwi.lizard.LZCommonItem;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.manager.LZNodeContextManager;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;

import java.util.HashMap;
import java.util.List;

import app.core.DeviceCapability;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class MyFansItemWithLizardNew extends LZCommonItem
        implements ILZNodeContextDelegate,
        ILZPageLifeCycleObserver {
    /**
     * Same template name as the FrameLayout variant, so both classes render identical markup.
     */
    public static final String TPL_NAME = "MyFansView";
    /**
     * Log tag for the timing lines written in init and bindData.
     */
    public static final String TAG = "MyFansItemWithLizardNew";

    /**
     * Optional press target set through setDelegate; while it is null, press does nothing.
     */
    public MyFansItemWithLizardWithDelegate mDelegate;

    /**
     * Null until bindData; customGlobalVariables dereferences it without a check, so binding must
     * happen before the template asks for variables.
     */
    public SubscriberStat subscriberStat;
    /**
     * Reg from the most recent bind, handed as is to the delegate on press.
     */
    public Reg info;

    public MyFansItemWithLizardNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0; no single-argument constructor exists, so the view has to
        // be created with attributes or through this path.
        this(context, attrs, 0);
    }

    public MyFansItemWithLizardNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps the flat Reg onto UserBase, PresenterBase and GameLiveInfo, nests them in a
     * UserProfile, then wraps that with subscribe time, living flag, relation and schedule;
     * mIsPresenter becomes iCertified 1 or 0.
     */
    private SubscriberStat getSubscribeStat(Reg reg) {
        //构造UserProfile
        UserBase userBase = new UserBase();
        userBase.lUid = reg.uid;
        userBase.sNickName = reg.nick;
        userBase.sAvatarUrl = reg.avatar;
        userBase.iSubscribedCount = (int)reg.subscribedCount;
        userBase.sSign = reg.sign;
        userBase.iGender = reg.gender;


        PresenterBase presenterBase = new PresenterBase();
        //这里做一次转换，0 or 1，主播标志位
        presenterBase.iCertified = reg.mIsPresenter?1:0;
        presenterBase.sPresenterName = reg.nick;

        //构造LastLive
        GameLiveInfo lastLive = new GameLiveInfo();
        lastLive.lLiveId = reg.lLiveId;
        lastLive.lUid = reg.uid;
        lastLive.lChannelId = reg.channelId;
        lastLive.iGameId = reg.gameId;
        lastLive.sGameName = reg.gameName;
        lastLive.eGender = reg.gender;
        lastLive.sNick = reg.nick;
        lastLive.sAvatarUrl = reg.avatar;
        lastLive.iStartTime = reg.startTime;
        lastLive.iEndTime = reg.endTime;
        lastLive.iSourceType = reg.iSourceType;

        //组装到UserProfile里面
        UserProfile userProfile = new UserProfile();
        userProfile.tUserBase = userBase;
        userProfile.tPresenterBase = presenterBase;
        userProfile.tRecentLive = lastLive;

        //最外层SubscriberStat
        SubscriberStat stat = new SubscriberStat();
        stat.tUserProfile = userProfile;
        stat.lSubscribeTime = reg.subscribeTime;
        stat.bLiving = reg.isLiving;
        // tLive and tUserProfile.tRecentLive point at one shared GameLiveInfo object.
        stat.tLive = lastLive;
        stat.bSubscribedTo = reg.bSubscribedTo;
        stat.iRelation = reg.relation;
        stat.sSchedule = reg.sSchedule;
        stat.tSchedule = reg.scheduleInfo;
        return stat;
    }

    @Override
    public void init(Context context) {
        long cur = System.currentTimeMillis();
        mLZContext = LZNodeContextManager.instance().nodeContextWithName(context, TPL_NAME, this);
        if (mLZContext != null) {
            addView(mLZContext.rootView());
        }
        KLog.info(TAG, "[init] loadContext cost: %s", (System.currentTimeMillis() - cur));
    }

    /**
     * Conversion always runs and the fields are updated even when no context exists; only the bind
     * call itself is timed and logged.
     */
    public void bindData(Reg reg) {
        info = reg;
        subscriberStat = getSubscribeStat(reg);
        if (mLZContext != null) {
            long cur = System.currentTimeMillis();
            mLZContext.bindData(subscriberStat);
            KLog.info(TAG, "[bindData] bindData cost: %s", (System.currentTimeMillis() - cur));
        }

    }

    @Nullable
    @Override
    public HashMap<String, Object> customGlobalVariables() {
        HashMap<String, Object> customGlobalVariables = new HashMap<>();
        boolean isCurrUser = subscriberStat.tUserProfile.tUserBase.lUid ==
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (isCurrUser) {
            MapUtils.put(customGlobalVariables, "isCurrentUser", true);
        } else {
            MapUtils.put(customGlobalVariables, "isCurrentUser", false);
        }

        GameLiveInfo lastLiveInfo = subscriberStat.tUserProfile.tRecentLive;
        if (lastLiveInfo.iStartTime > 0 &&
                DeviceCapability.formatRecentLiveTime(lastLiveInfo.iEndTime) != null) {
            MapUtils.put(customGlobalVariables, "liveTime", DeviceCapability
                    .formatRecentLiveTime(subscriberStat.tUserProfile.tRecentLive.iEndTime));
        } else {
            MapUtils.put(customGlobalVariables, "liveTime", "");
        }
        return customGlobalVariables;
    }

    /**
     * Returns null for template functions, locale and default locale alike, so nothing extra is
     * registered from here.
     */
    @Nullable
    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }

    @Nullable
    @Override
    public String localeID() {
        return null;
    }

    @Nullable
    @Override
    public String defaultLocaleID() {
        return null;
    }

    /**
     * Press handler that ignores its arguments and passes the last bound Reg to the delegate; the
     * delegate's boolean reply is not used.
     */
    public void press(Object o, LZNodeContext lzNodeContext, LZComponent lzComponent) {
        if (mDelegate != null) {
            mDelegate.handleAction(info);
        }
    }

    @Override
    public void onDestroy() {
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }

    public void setDelegate(MyFansItemWithLizardWithDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Callback contract for item presses.
     */
    public interface MyFansItemWithLizardWithDelegate {
        boolean handleAction(Reg info);
    }
}
