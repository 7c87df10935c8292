/*
 * A view item that previews one daily sign-in award, rendered from a named template. init makes
 * the item its own node-context delegate and loads the template. refreshUserSignPrizePreviewInfo
 * stores the award and its index, binds the award as data, then sets the selected index as
 * template state. The node context is disposed when the view detaches or the page is destroyed,
 * and close hides the view.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.DayAwardAt;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
import com.duowan.kiwi.lizard.LZCommonItem;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;

import java.util.HashMap;
import java.util.List;

import app.core.ClickGuard;

/**
 * 签到预览
 */
public class UserSignPrizePreviewItem extends LZCommonItem implements ILZNodeContextDelegate, ILZPageLifeCycleObserver {
    public static final String TAG = "UserSignPrizePreviewItem";
    public static final String TPL_NAME = "DailyBonusesPreview";
    /**
     * Resolves to "?_name=DailyBonusesPreview", the template address passed to loadContext.
     */
    public static final String LOCAL_URL = "?_name=" + TPL_NAME;
    /**
     * State key under which the selected award index is handed to the template.
     */
    public static final String STATE_AWARD_INDEX = "awardIndex";

    public DayAwardAt mDayAwardAt; // 当前签到天数奖励对象
    public int mAwardIndex; // 当前签到天数索引

    public UserSignPrizePreviewItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSignPrizePreviewItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDayAwardAt = null;
        mAwardIndex = 0;
    }


    @Override
    public void init(Context context) {
        // The delegate is set before the template load starts.
        setDelegate(this);
        loadContext(LOCAL_URL, false);
    }

    @Override
    public void onDetachedFromWindow() {
        // Reads the field once, so the null check and dispose act on the same reference.
        ILZNodeContext mLZContext = this.mLZContext;
        if (mLZContext != null) {
            mLZContext.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDestroy() {
        // Detach and page destroy both dispose the context, so both paths can run for one item.
        ILZNodeContext mLZContext = this.mLZContext;
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }

    public void close(Object object, LZNodeContext context, LZComponent component) {
        // A rapid repeat click returns before logging and hiding.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        KLog.info(TAG, "close");
        setVisibility(View.GONE);
    }

    @Override
    public void setDelegate(ILZNodeContextDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public HashMap<String, Object> customGlobalVariables() {
        // A new empty map each call, so no custom global variables are supplied.
        return new HashMap<>();
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    @Override
    public String localeID() {
        return null;
    }

    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }

    /**
     * 根据DayAwardAt绑定界面数据
     * @param dayAwardAt 签到奖励
     * @param awardIndex 签到索引
     */
    public void refreshUserSignPrizePreviewInfo(DayAwardAt dayAwardAt, int awardIndex) {
        this.mDayAwardAt = dayAwardAt;
        this.mAwardIndex = awardIndex;
        KLog.info(TAG, "refreshUserSignPrizePreviewInfo dayAwardAt:%s awardIndex:%s", dayAwardAt, awardIndex);
        // The award data is bound first, then the index state is set.
        bindData(dayAwardAt);
        // 选中签到索引
        setState(STATE_AWARD_INDEX, awardIndex);
    }
}
