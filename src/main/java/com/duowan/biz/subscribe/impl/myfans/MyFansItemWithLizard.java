/*
 * Renders one follower entry by feeding a template named "MyFansView" through a node context,
 * inside a FrameLayout. Each constructor asks the context manager for that template's context,
 * registers this view as its delegate, and adds the context's root view when one is returned.
 * bindData turns a flat Reg into the nested SubscriberStat the template binds to and keeps both
 * objects. As delegate, the view supplies extra template variables from that stat. Presses go to
 * an optional delegate with the stored Reg, and onDestroy disposes the context.
 */
package com.duowan.biz.subscribe.impl.myfans;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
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

public  class MyFansItemWithLizard extends FrameLayout
        implements ILZNodeContextDelegate,
        ILZPageLifeCycleObserver {
    /**
     * Template name given to nodeContextWithName; MyFansItemWithLizardNew uses the same name, so
     * both classes render the same template.
     */
    public static final String TPL_NAME = "MyFansView";

    /**
     * Target of press; it stays null until setDelegate is called, and while it is null presses do
     * nothing.
     */
    public MyFansItemWithLizardWithDelegate mDelegate;
    /**
     * Null when the manager returns no context for the template; every use in this class checks
     * for null, so such an item stays empty and binding is skipped.
     */
    @Nullable
    public ILZNodeContext mLZContext;

    /**
     * Object last handed to the template; it is null until bindData runs, and
     * customGlobalVariables reads it unchecked, so variables must not be requested before the
     * first bind.
     */
    public SubscriberStat subscriberStat;
    /**
     * Raw Reg from the last bindData call, passed unchanged to the delegate on press.
     */
    public Reg info;

    public MyFansItemWithLizard(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MyFansItemWithLizard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyFansItemWithLizard(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rebuilds the nested SubscriberStat shape from the flat Reg: user base, presenter base and
     * recent live go into a UserProfile, which is then wrapped with the subscription, relation and
     * schedule fields; the nick fills the user, presenter and live names alike.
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
        // The same GameLiveInfo instance backs both tRecentLive and tLive, so a change made
        // through one is visible through the other.
        stat.tLive = lastLive;
        stat.bSubscribedTo = reg.bSubscribedTo;
        stat.iRelation = reg.relation;
        stat.sSchedule = reg.sSchedule;
        stat.tSchedule = reg.scheduleInfo;
        return stat;
    }

    /**
     * Runs from all three constructors, so each item builds its context exactly once; the root
     * view is attached only when a context exists.
     */
    private void init(Context context) {
        mLZContext = LZNodeContextManager.instance().nodeContextWithName(context, TPL_NAME, this);
        if (mLZContext != null) {
            addView(mLZContext.rootView());
        }
    }

    /**
     * Stores the Reg and its converted form before binding, so customGlobalVariables and press see
     * this row's data; a rebind replaces both.
     */
    public void bindData(Reg reg) {
        info = reg;
        subscriberStat = getSubscribeStat(reg);
        if (mLZContext != null) {
            mLZContext.bindData(subscriberStat);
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
     * No extra template functions, locale or default locale are supplied; each of these three
     * hooks returns null.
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
     * Ignores all three arguments and forwards the Reg from the last bind to the delegate,
     * dropping its boolean result; with no delegate set, a press has no effect.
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
     * Press callback that receives the row's last bound Reg.
     */
    public interface MyFansItemWithLizardWithDelegate {
        boolean handleAction(Reg info);
    }
}
