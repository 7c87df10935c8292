/*
 * A template-driven task panel that loads the NewUserTask template and binds either a watch-task
 * group or invite info, each together with a box id and title. Each refreshData overload also
 * keeps its source data for the template callbacks: award reports against the stored watch tasks,
 * and invite checks the stored invite slots. Claiming a prize takes two steps. A successful award
 * request sets mCanSetState and asks for fresh box info, and the next LiveBoxPageInfo event that
 * reaches onWholeBoxInfoChanged pushes the claimed index into the animation state once.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.CustomBoxTitle;
import com.duowan.HUYA.GetNewUserInviteInfoRsp;
import com.duowan.HUYA.NewUserInviteItem;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeReq;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp;
import com.duowan.HUYA.WatchLiveTaskGroup;
import com.duowan.HUYA.WatchLiveTaskInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
import com.duowan.kiwi.lizard.LZCommonItem;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction;
import com.google.gson.reflect.TypeToken;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class NewUserTaskPanel extends LZCommonItem implements ILZNodeContextDelegate, ILZPageLifeCycleObserver {

    public static final String TAG = "NewUserTaskPanel";
    public static final String LOCAL_URL = "?_name=NewUserTask";
    public static final String TPL_NAME = "NewUserTask";
    public GetNewUserInviteInfoRsp mGetNewUserInviteInfoRsp;
    public List<WatchLiveTaskInfo> mWatchTaskInfoList;
    /**
     * Index of the last award tapped. onWholeBoxInfoChanged reads it later to choose which box
     * animates.
     */
    public int mIndex;
    public static final String STATE_SHOULD_SHOW_ANIMATION = "shouldShowAnimation";
    public boolean mCanSetState;//判断是否需要更新任务箱开箱动画

    public NewUserTaskPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserTaskPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void init(Context context) {
        mDelegate = this;
        loadContext(LOCAL_URL, false);
    }

    @Override
    public void onDestroy() {
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (mLZContext != null) {
            mLZContext.dispose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Both inputs are required. On a null nothing is bound and the stored task list is not
     * replaced.
     */
    public void refreshData(int loopCount, WatchLiveTaskGroup watchLiveTaskGroup, CustomBoxTitle boxTitle) {
        if (watchLiveTaskGroup == null || boxTitle == null) {
            KLog.error(TAG, "the custom box list is empty, can not bind data to the lizard view");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        MapUtils.put(params, "boxId", loopCount);
        MapUtils.put(params, "boxTitles", boxTitle);
        MapUtils.put(params, "watchLiveTaskGroup", watchLiveTaskGroup);
        // Saved for award, which reads the watch time at the tapped index.
        mWatchTaskInfoList = watchLiveTaskGroup.vTaskInfo;
        bindData(params);
    }

    public void refreshData(int loopCount, GetNewUserInviteInfoRsp inviteInfo, CustomBoxTitle boxTitle) {
        if (inviteInfo == null || boxTitle == null) {
            KLog.error(TAG, "the custom box list is empty, can not bind data to the lizard view");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        MapUtils.put(params, "boxId", loopCount);
        MapUtils.put(params, "boxTitles", boxTitle);
        MapUtils.put(params, "inviteInfo", inviteInfo);
        // Saved for invite, which checks whether every slot is filled.
        mGetNewUserInviteInfoRsp = inviteInfo;
        bindData(params);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void award(Object value, LZNodeContext context, LZComponent component) {
        // The template must send a map whose index is a Double. Any other input is dropped without
        // a report or a request.
        if (value instanceof Map) {
            Object indexId = MapUtils.get((Map<String, ? super Object>)value, "index", null);
            if (indexId instanceof Double) {
                mIndex = ((Double) indexId).intValue();
                if (mWatchTaskInfoList != null) {
                    // An index outside the list still reports, using a fresh WatchLiveTaskInfo's
                    // watch time as the fallback.
                    reportAwardClick(String.valueOf(mIndex),
                            String.valueOf(ListUtils.get(mWatchTaskInfoList, mIndex, new WatchLiveTaskInfo()).lWatchTime));
                }
                Object pid = MapUtils.get((Map<String, ? super Object>)value, "packetId", null);
                // The template sends numbers as Double, so packetId is accepted as any Number.
                if (pid instanceof Number) {
                    // Any fraction is cut off, so a packetId of 1005.0 becomes task id 1005.
                    final int packetId = ((Number) pid).intValue();
                    ReceiveUserLevelTaskPrizeReq receiveReq = new ReceiveUserLevelTaskPrizeReq();
                    receiveReq.iTaskId = packetId;
                    receiveReq.tId = WupHelper.getUserId();
                    new WupFunction.KiwiCommuiUiWupFunction.receiveUserLevelTaskPrize(receiveReq) {
                        @Override
                        public void onResponse(ReceiveUserLevelTaskPrizeRsp response, boolean cache) {
                            super.onResponse(response, cache);
                            // Only iSuccess 1 counts as success. The flag is set before the query
                            // so that the resulting box-info event is acted on.
                            if (response.iSuccess == 1) {
                                mCanSetState = true;//由于涉及到宝箱动画的更新需要监听TreasureBoxCallback.LiveBoxPageInfo中的状态
                                ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
                            } else {
                                KLog.error(TAG, "red packet award receive failed!");
                                if (!StringUtils.isNullOrEmpty(response.sMessage)) {
                                    ToastUtil.showToast(response.sMessage);
                                }
                            }
                        }

                        @Override
                        public void onError(DataException e, boolean cache) {
                            super.onError(e, cache);
                            KLog.error(TAG, "red packet award network exception");
                            try {
                                // Decodes the error response body into the prize response type to
                                // read its iUdbCode, sUdbData and message.
                                WupError wupError = AppUtils3.getWupError(e);
                                if (wupError != null) {
                                    ReceiveUserLevelTaskPrizeRsp receiveRsp = WupHelper.parseJce(wupError.mResponse.toByteArray(), new ReceiveUserLevelTaskPrizeRsp());
                                    KLog.error(TAG, "award ReceiveUserLevelTaskPrize error error decode rsp:%s", receiveRsp);
                                    // A non-zero iUdbCode carries JSON in sUdbData. Its url entry,
                                    // if present, opens as a web page in the current activity.
                                    if (receiveRsp != null && receiveRsp.iUdbCode != 0) {
                                        Type type = new TypeToken<Map<String, String>>(){}.getType();
                                        Map<String, String> map = JsonUtils.parseJson(receiveRsp.sUdbData, type);
                                        String url = MapUtils.get(map, "url", "");
                                        KLog.info(TAG, "award udbMap:%s | url:%s", map, url);
                                        if (!TextUtils.isEmpty(url)) {
                                            RouterHelper.web((Activity) BaseApp.gStack.getCurrentActivity(), url);
                                        }
                                        // The server message is toasted for every non-zero code
                                        // except 3.
                                        if (receiveRsp.iUdbCode != 3) {
                                            if (!StringUtils.isNullOrEmpty(receiveRsp.sMessage)) {
                                                ToastUtil.showToast(receiveRsp.sMessage);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                // Failures while decoding or parsing the error body are only
                                // logged.
                                KLog.error(TAG, ex);
                            }
                        }
                    }.execute();
                }
            }
        }
    }

    public void invite(Object value, LZNodeContext context, LZComponent component) {
        // The click is reported before any check, so taps that end on the limit toast are counted
        // too.
        ServiceCenter2.getService(IReportModule.class).event("click/invite");
        if (mGetNewUserInviteInfoRsp != null) {
            if (!ListUtils.empty(mGetNewUserInviteInfoRsp.vItem)) {
                // A slot with lUid 0 is treated as open. Only when every slot has a non-zero lUid
                // does the limit toast show and the share popup stay closed. Null info or an empty
                // list goes straight to the popup.
                boolean isMax = true;
                for (NewUserInviteItem item : mGetNewUserInviteInfoRsp.vItem) {
                    if (item.lUid == 0L) {
                        isMax = false;
                        break;
                    }
                }
                if (isMax) {
                    ToastUtil.showToast("您的邀请人数已达到上限");
                    return;
                }
            }
        }
        ServiceCenter2.getService(IKiwiShareUI.class).showInvitePop();
    }

    @Override
    public void setDelegate(ILZNodeContextDelegate delegate) {
        this.mDelegate = delegate;
    }

    /**
     * The template gets null locale IDs, null custom functions and a fresh, empty variable map.
     */
    @Override
    public String localeID() {
        return null;
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }

    @Override
    public HashMap<String, Object> customGlobalVariables() {
        return new HashMap<>();
    }

    /**
     * Sends the tapped index and that task's watch time, both as text.
     */
    private void reportAwardClick(String indexPos, String duration) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "indexpos", indexPos);
        MapUtils.put(map, "duration", duration);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("click/receive/cash-packet", map);
    }

    /**
     * Delivered on the main thread by the event bus, and ignored unless an award request has just
     * succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWholeBoxInfoChanged(TreasureBoxCallback.LiveBoxPageInfo info) {
        if (mCanSetState) {
            // The flag is cleared after one use, so later box-info updates do not replay the
            // animation.
            setState(STATE_SHOULD_SHOW_ANIMATION, mIndex);
            mCanSetState = false;
        }
    }

}
