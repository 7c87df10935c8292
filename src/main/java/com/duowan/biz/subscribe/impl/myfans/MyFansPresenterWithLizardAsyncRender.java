/*
 * Shows the fans list by turning each fans-list success into item contexts that are built
 * asynchronously, then pushing them to the view. Success data comes from background-thread events,
 * or from preFetchData's cached response treated as page 0. Both go through getFansSuccessInner,
 * whose listener notify updates the view and records currentPage. Each item's
 * MyFansNodeContextDelegate gives the template the isCurrentUser and liveTime variables and routes
 * presses through forwardingDelegate to itemDelegate, which detachFromView clears. Failure events
 * on the main thread pick a no-privacy, empty or hide-loading state, and refreshData only sends
 * the request.
 */
package com.duowan.biz.subscribe.impl.myfans;

import com.duowan.HUYA.SubscriberListRsp;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.lizard.LZAsyncItemData;
import com.duowan.kiwi.lizard.LZBaseAsyncItemListener;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.DeviceCapability;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class MyFansPresenterWithLizardAsyncRender extends MyFansContract.Presenter {
    public final String tag = MyFansPresenterWithLizardAsyncRender.class.getSimpleName();
    /**
     * Page of the last success handled by notify, starting at 0; a later success for the same
     * non-zero page only hides loading instead of updating data.
     */
    public int currentPage = 0;
    /**
     * Set by the first notify; before that, pageSize reports 12 and positions below 10 are
     * pre-initialised, and afterwards pageSize follows the event's list size.
     */
    public boolean dataLoaded = false;

    public interface MyFansItemDelegate {
        boolean handleAction(Reg reg);
    }

    public MyFansItemDelegate itemDelegate;

    /**
     * Shared by every item delegate, it reads itemDelegate at press time, so presses after
     * detachFromView do nothing; the inner result is ignored and true is returned.
     */
    public MyFansItemDelegate forwardingDelegate = new MyFansItemDelegate() {
        @Override
        public boolean handleAction(Reg reg) {
            if (itemDelegate != null) {
                itemDelegate.handleAction(reg);
            }
            return true;
        }
    };

    /**
     * Holds one row's SubscriberStat and supplies that row's template with variables and press
     * handling.
     */
    public static class MyFansNodeContextDelegate implements ILZNodeContextDelegate {

        public SubscriberStat mStat;
        public MyFansItemDelegate mDelegate;

        public MyFansNodeContextDelegate(MyFansItemDelegate delegate, SubscriberStat stat) {
            mDelegate = delegate;
            mStat = stat;
        }

        @Override
        public String localeID() {
            return null;
        }

        @Override
        public String defaultLocaleID() {
            return null;
        }

        /**
         * Wraps the row's stat in a Reg for the delegate; a null delegate makes the press a no-op.
         */
        public void press(Object o, LZNodeContext node, LZComponent component) {
            if (mDelegate != null) {
                mDelegate.handleAction(new Reg(mStat));
            }
        }

        @Override
        public Map<String, Object> customGlobalVariables() {
            Map ret = new HashMap<>();
            // With no stat, the template gets an empty map, so neither variable is defined.
            if (mStat == null) {
                return ret;
            }

            ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
            long uid = loginComponent.getLoginModule().getUid();

            // Compares the row's uid with the logged-in uid so the template can mark the user's
            // own entry.
            if (mStat.tUserProfile.tUserBase.lUid == uid) {
                MapUtils.put(ret, "isCurrentUser", true);
            } else {
                MapUtils.put(ret, "isCurrentUser", false);
            }

            // The text is formatted from the end time, but only when a start time is set and
            // formatting returns non-null; otherwise it is an empty string, so the key is always
            // present.
            if (mStat.tUserProfile.tRecentLive.iStartTime > 0 && DeviceCapability.formatRecentLiveTime(mStat.tUserProfile.tRecentLive.iEndTime) != null) {
                MapUtils.put(ret, "liveTime", DeviceCapability.formatRecentLiveTime(mStat.tUserProfile.tRecentLive.iEndTime));
            } else {
                MapUtils.put(ret, "liveTime", "");
            }

            return ret;
        }

        @Override
        public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
            return null;
        }
    }

    public MyFansPresenterWithLizardAsyncRender(MyFansItemDelegate decs) {
        itemDelegate = decs;
    }

    @Override
    public void detachFromView() {
        super.detachFromView();
        itemDelegate = null;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getFansFail(SubscribeCallback.GetFansListFail event) {
        KLog.info(tag, "event.reason: " + event.reason + " page: " + event.page);
        if (mView == null) {
            return;
        }

        // No-privacy is checked before any page logic, so it overrides the empty and loading
        // states.
        if (event.reason == SubscribeCallback.ResponseFailedReason.NO_PRIVACY) {
            mView.showNoPrivacy();
            return;
        }

        // A failed first page with no rows shows the empty state; with rows already shown, or on a
        // later page, only the loading indicator is hidden and existing rows stay.
        if (event.page == 0) {
            if (mView.isAdapterEmpty()) {
                mView.showEmpty();
            } else {
                mView.hideLoadingByGetFans();
            }
        } else {
            mView.hideLoadingByGetFans();
        }
    }


    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void getFansSuccess(SubscribeCallback.GetFansListSuccess event) {
        KLog.info(tag, "[getFansSuccess] page: " + event.page + "hasMore: " + event.bHasMore + "sublist: " + event.vSubscribers);
        getFansSuccessInner(event);
    }

    public final void getFansSuccessInner(final SubscribeCallback.GetFansListSuccess event) {
        // The listener decides paging and which items are built ahead of time; position and append
        // reach updateData unchanged.
        LZAsyncItemData.asyncCreateContextWithItemDatas(BaseApp.gContext, event.vSubscribers, "MyFansView", new LZBaseAsyncItemListener<SubscriberStat>() {
            @Override
            public void notify(List<LZAsyncItemData<SubscriberStat>> data, int position, boolean append) {
                // Set before the view check, so the sizing rules switch even if the view is
                // already gone.
                dataLoaded = true;

                if (mView == null) {
                    return;
                }
                for (LZAsyncItemData<SubscriberStat> item: data) {
                    item.setExtra(new Reg(item.asData()));
                }

                // Page 0 with no subscribers shows empty and stops loading more. For example, with
                // currentPage 1, a page-2 event updates the data and applies hasMore, while a
                // second page-2 event only hides loading.
                if (event.page == 0) {
                    if (FP.empty(event.vSubscribers)) {
                        mView.showEmpty();
                        mView.setIncreaseable(false);
                    } else {
                        mView.updateData(data, event.page, position, append);
                        mView.setIncreaseable(event.bHasMore);
                    }
                } else if (event.page != currentPage) {
                    mView.updateData(data, event.page, position, append);
                    mView.setIncreaseable(event.bHasMore);
                } else {
                    mView.hideLoadingByGetFans();
                }

                currentPage = event.page;
            }

            @Override
            public ILZNodeContextDelegate getDelegate(SubscriberStat subscriberStat) {
                return new MyFansNodeContextDelegate(forwardingDelegate, subscriberStat);
            }

            @Override
            public int pageSize() {
                // Before the first notify this returns 12; afterwards, for a 20-item event, it
                // returns 20.
                return dataLoaded ? event.vSubscribers.size() : 12;
            }

            @Override
            public boolean isPreInitComponent(SubscriberStat subscriberStat, int position) {
                return !dataLoaded && position < 10;
            }
        });
    }

    @Override
    public void preFetchData() {
        final ISubscribeComponent component = ServiceCenter2.getService(ISubscribeComponent.class);
        SubscriberListRsp info = component.getSubscribeModule().getPreFetchFansList();
        if (info == null) {
            return;
        }

        // The cached response is replayed as a page-0 success with its hasMore flag; no cache
        // means nothing happens.
        getFansSuccessInner(new SubscribeCallback.GetFansListSuccess(info.vSubscribers, info.bHasMore, 0));
    }

    @Override
    public void refreshData(long uid, int page) {
        final ISubscribeComponent component = ServiceCenter2.getService(ISubscribeComponent.class);
        // Results come back as GetFansListSuccess or GetFansListFail events, not as a return
        // value.
        component.getSubscribeModule().getSubscribeInfoList(uid, page);
    }
}
