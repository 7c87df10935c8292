/*
 * Loads a master's moments page by page and keeps the displayed list in step with edits made
 * elsewhere. request(mode) decides whether a load may start. The private request then picks an
 * endpoint from the skill id in the view's arguments: by uid when the id is 0, by skill filter
 * otherwise, each with its own callback class. The callbacks record mSeed, switch to the main
 * thread and call the matching endRequest overload, or noPrivacy for error 905; replies sent under
 * an older seed are dropped. Event-bus handlers, active between onCreate and onDestroy, update the
 * view's data list after comment, like and moment changes and notify the adapter.
 */
package com.duowan.kiwi.accompany.ui.presenter;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GetMomentListByFilterRsp;
import com.duowan.HUYA.GetMomentListByUidRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.R;
import com.duowan.kiwi.accompany.ui.iview.IDynamicView;
import com.duowan.kiwi.base.homepage.api.events.CommentNoBindPhoneEvent;
import com.duowan.kiwi.base.homepage.api.events.FavorCommentRspEvent;
import com.duowan.kiwi.base.moment.api.IMomentFactory;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import android.util.Range;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import app.core.AbstractBaseComponent;
import app.core.BundleKeys;
import app.core.CommentWrapper;
import app.core.SkillDetailDynamicEvent;
import app.core.NamedRef;
import app.core.RemoveCommentData;
import app.core.ServiceCenter2;
import app.core.TimeStamp;
import app.core.DeleteCommentFailEvent;

public class DynamicPresenter extends BaseListPresenter<IDynamicView> {

    public final static String TAG = "DynamicPresenter";
    public static final long SEED_START = 0L;
    public static final long SEED_END = -2L;
    /**
     * Paging cursor, replaced by the reply's lSeed after each non-empty page. The value -2
     * (SEED_END) marks the last page.
     */
    public long mSeed = SEED_START;
    public RefreshListener.RefreshMode mRefreshMode;
    /**
     * Item delegate given to the factory. getSrcType reads the order source from the view's
     * arguments each time it is called, not once at construction.
     */
    public IMomentFactory.BaseMomentEventDelegate mMomentMultiPicEvent = new IMomentFactory.BaseMomentEventDelegate() {
        @Override
        public int getSrcType() {
            return getOrderSource(mIBaseListView.getArguments());
        }
    };

    /**
     * Passed to the factory build as the single-picture delegate, alongside mMomentMultiPicEvent.
     */
    public DynamicSinglePicEvent mSinglePicEvent = new DynamicSinglePicEvent();

    /**
     * In-flight flag that request(mode) uses to drop duplicates. endRequest or noPrivacy clears it
     * for a matching seed.
     */
    public boolean mRequesting = false;
    /**
     * Set from the cursor here, not from a server flag. It becomes false once a reply's lSeed is
     * SEED_END or a page comes back empty.
     */
    public boolean mHasMore = true;

    public DynamicPresenter(IDynamicView baseListView) {
        super(baseListView);
    }

    /**
     * The arguments are read on every call, so the view must have them set before request runs. A
     * missing key yields 0, which selects the by-uid endpoint.
     */
    private int getSkillId() {
        return mIBaseListView.getArguments().getInt(BundleKeys.SKILL_ID);
    }

    private long getMasterId() {
        return mIBaseListView.getArguments().getLong(BundleKeys.MASTER_ID);
    }

    /**
     * 获取动态的入口来源，未传参数时返回默认来源
     * @param bundle
     * @return
     */
    public int getOrderSource(Bundle bundle) {
        // 16 is kept only when the bundle is null. A non-null bundle without the key gives 0 from
        // Bundle.getInt.
        int momOrderSource = 16;
        if (bundle != null) {
            momOrderSource = bundle.getInt(BundleKeys.ORDER_SOURCE);
        }
        return momOrderSource;
    }

    private void request() {
        mRequesting = true;
        IMomentModule iMomentInfoModule = ServiceCenter2.getService(IMomentModule.class);
        // Example: skill id 7 sends the filter string "skill-7", while skill id 0 uses the uid
        // endpoint instead.
        if (getSkillId() == 0) {
            // Each endpoint gets the callback class for its own reply type, and that type selects
            // the matching endRequest overload.
            iMomentInfoModule.getMomentListByUid(getMasterId(), mSeed, 0, 1, new DynamicDataCallBack2(this));
        } else {
            iMomentInfoModule.getMomentListByFilter(getMasterId(), mSeed, "skill-" + getSkillId(), new DynamicDataCallBack(this));
        }
    }

    /**
     * Handles replies from the filter endpoint. The seed comparison drops replies sent under an
     * older cursor, for example a tail load sent at seed 1500 after a REPLACE_ALL reset mSeed to
     * 0.
     */
    private void endRequest(GetMomentListByFilterRsp rsp, long reqSeed) {
        if (this.mSeed != reqSeed) {
            return;
        }
        // Cleared before the activity check, so a closed screen does not leave later requests
        // blocked.
        mRequesting = false;

        Activity activity = mIBaseListView.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Null means the call failed with an error other than 905. The view ends loading with no
        // data and no further pages.
        if (rsp == null) {
            mIBaseListView.endRequest(null, false, mRefreshMode);
            return;
        }

        // An empty page stops paging but still notifies the parent after a full refresh.
        if (FP.empty(rsp.vMoments)) {
            mHasMore = false;
            mIBaseListView.endRequest(Collections.emptyList(), false, mRefreshMode);

            eventToParent();
            return;
        }

        KLog.info(TAG, "GetMomentListByFilterRsp endRequest, size=%s", rsp.vMoments.size());

        IMomentFactory.MomentBuilderParams param = new IMomentFactory.MomentBuilderParams();
        param.activity = mIBaseListView.getActivity();

        param.mCurrentUid = getMasterId();

        // Whether more pages remain is judged by the cursor alone. An lSeed of -2 makes isLastPage
        // true and mHasMore false, so later ADD_TO_TAIL requests are ignored.
        this.mSeed = rsp.lSeed;
        param.isLastPage = this.mSeed == SEED_END;
        mHasMore = !param.isLastPage;
        param.momentInfoList = rsp.vMoments;

        IMomentFactory iMomentFactory = ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentFactory();
        // The built list reaches the view only when the factory is available. The parent event
        // below is sent either way.
        if (iMomentFactory != null) {
            List dataList = iMomentFactory.build(param, mMomentMultiPicEvent, mSinglePicEvent);
            mIBaseListView.endRequest(dataList, mHasMore, mRefreshMode);
        }

        eventToParent();
    }
    /**
     * Same flow as the filter overload, for replies from the uid endpoint.
     */
    private void endRequest(GetMomentListByUidRsp rsp, long reqSeed) {
        if (this.mSeed != reqSeed) {
            return;
        }
        mRequesting = false;

        Activity activity = mIBaseListView.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        KLog.info(TAG, "GetMomentListByUidRsp endRequest");
        if (rsp == null) {
            mIBaseListView.endRequest(null, false, mRefreshMode);
            return;
        }

        if (FP.empty(rsp.vMoments)) {
            mHasMore = false;
            mIBaseListView.endRequest(Collections.emptyList(), false, mRefreshMode);

            eventToParent();
            return;
        }

        KLog.info(TAG, "GetMomentListByUidRsp endRequest, size=%s", rsp.vMoments.size());

        IMomentFactory.MomentBuilderParams param = new IMomentFactory.MomentBuilderParams();
        param.activity = mIBaseListView.getActivity();

        param.mCurrentUid = getMasterId();

        // The cursor is handled as in the filter overload: an lSeed of -2 ends paging.
        this.mSeed = rsp.lSeed;
        param.isLastPage = this.mSeed == SEED_END;
        mHasMore = !param.isLastPage;
        param.momentInfoList = rsp.vMoments;

        List dataList = ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentFactory().build(param, mMomentMultiPicEvent, mSinglePicEvent);
        mIBaseListView.endRequest(dataList, mHasMore, mRefreshMode);

        eventToParent();
    }

    /**
     * Called for error 905. After the seed check it clears the in-flight flag and asks the view to
     * show its no-permission state for the current mode. Unlike endRequest, it does not check the
     * activity first.
     */
    private void noPrivacy(long reqSeed) {
        if (this.mSeed != reqSeed) {
            return;
        }
        mRequesting = false;
        mIBaseListView.noPrivacy(mRefreshMode);
    }

    /**
     * Fires only after a full refresh, never after tail pages. The event carries no data.
     */
    private void eventToParent() {
        if (mRefreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            ArkUtils.send(new SkillDetailDynamicEvent());
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @Override
    public void request(RefreshListener.RefreshMode refreshMode) {
        // Tail loads are ignored once paging has ended.
        if (refreshMode == RefreshListener.RefreshMode.ADD_TO_TAIL && !mHasMore) {
            return;
        }
        // A request in a different mode arrives while a call is in flight. A tail load is dropped,
        // and any other mode abandons the pending call by clearing the flag. The abandoned reply
        // later fails the seed check if the seed was reset.
        if (mRequesting && refreshMode != mRefreshMode) {
            if (refreshMode == RefreshListener.RefreshMode.ADD_TO_TAIL) {
                return;
            }
            mRequesting = false;
        }
        if (mRequesting) {
            return;
        }
        mRefreshMode = refreshMode;

        KLog.info(TAG, "=======request refreshMode:%s========", refreshMode);

        // A full refresh restarts at the first cursor and turns paging back on.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mSeed = SEED_START;
            mHasMore = true;
        }
        request();
    }

    /**
     * 未绑定手机号时弹出绑定手机号提示，强制绑定与非强制绑定使用不同文案
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCommentNoBindPhone(CommentNoBindPhoneEvent event) {
        // Non-forced binding passes a description plus toast text. Forced binding passes its own
        // description with an empty second text.
        if (!event.mIsForce) {
            ServiceCenter2.getService(ISubscribeComponent.class).
                    getSubscribeUI().toBindPhone(BaseApp.gContext.getString(R.string.bind_phone_desc), BaseApp.gContext.getString(R.string.bind_phone_toast_desc), 2);
        } else {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().toBindPhone(BaseApp.gContext.getString(R.string.bind_phone_force_desc), "", 2);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteCommentSuccess(RemoveCommentData data) {
        // A non-negative result is treated as the row to refresh. A negative result skips the
        // adapter.
        int position = ServiceCenter2.getService(IMomentInfoComponent.class).
                getIMomentUI().deleteComment(data.beginTime, data.endTime, mIBaseListView.getDataList());
        if (position >= 0) {
            RecyclerView.Adapter adapter = mIBaseListView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteCommentFail(DeleteCommentFailEvent data) {
        // A toast is shown only when the list is visible to the user. An empty server message
        // falls back to the stock string.
        if (mIBaseListView.isVisibleToUser()) {
            if (FP.empty(data.value)) {
                ToastUtil.showToastResId(R.string.delete_comment_failed);
            } else {
                ToastUtil.showToast(data.value);
            }
        }
    }

    //客户端收到请求删除的返回后，处理自己的数据
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMomentDeleteSuccess(TimeStamp momentID) {
        Range<Integer> range = ServiceCenter2.getService(IMomentInfoComponent.class).//用ID找到range。实际上是构造这条动态的起始位置
                getIMomentUI().deleteMoment(momentID.time, mIBaseListView.getDataList());

        // Example: lower 3 and upper 6 remove three rows starting at row 3. An empty range, where
        // lower equals upper, skips the adapter call.
        if (range.getLower() < range.getUpper()) {//删除一个动态，删除的是列表中一块连续区域
            RecyclerView.Adapter adapter = mIBaseListView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(range.getLower(), range.getUpper() - range.getLower()); //通知列表界面要删除了
            }
        }
        // checkListView runs even when nothing was removed.
        mIBaseListView.checkListView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMomentDeleteFailed(NamedRef data) {
        String errMsg = data.label;
        // Uses the same visibility rule as a failed comment delete. An empty label falls back to
        // the stock string.
        if (mIBaseListView.isVisibleToUser()) {
            if (FP.empty(errMsg)) {
                ToastUtil.showToastResId(R.string.delete_moment_failed);
            } else {
                ToastUtil.showToast(errMsg);
            }
        }
    }


    /**
    点赞
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFavorCommentRsp(FavorCommentRspEvent rsp) {
        // A failed like reply leaves the data list untouched. No adapter call is made here in
        // either case.
        if (rsp.mSuccess) {
            ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentUI().updateCommentsFavor(rsp.mMomId, rsp.mComId, rsp.mOp, mIBaseListView.getDataList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPostCommentSuccess(CommentWrapper rspEvent) {
        // A post without comment info, or one that arrives while the list is hidden, is ignored.
        if (rspEvent.commentInfo == null || !mIBaseListView.isVisibleToUser()) {
            KLog.info(TAG, "onPostCommentSuccess,but not update UI");
            return;
        }
        // A non-negative position is refreshed with notifyItemChanged. A negative one means there
        // is no row to update.
        int position = ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentUI().updateComment(rspEvent.commentInfo, mIBaseListView.getDataList());
        if (position >= 0) {
            RecyclerView.Adapter adapter = mIBaseListView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Callback for the filter endpoint. It holds the presenter weakly, so a pending call does not
     * keep it alive, and records mSeed for the stale-reply check.
     */
    public static class DynamicDataCallBack extends DataCallback<GetMomentListByFilterRsp> {
        @NonNull
        public WeakReference<DynamicPresenter> mReference;
        public long mSeed;

        public DynamicDataCallBack(DynamicPresenter dynamicPresenter) {
            this.mReference = new WeakReference<>(dynamicPresenter);
            this.mSeed = dynamicPresenter.mSeed;
        }

        @Override
        public void onResponse(final GetMomentListByFilterRsp rsp, Object extra) {
            KLog.info(TAG, "===getMomentListByFilter: %s", rsp);
            // Replies move to the main thread because endRequest works with the view and the
            // adapter.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DynamicPresenter dynamicPresenter = mReference.get();
                    if (dynamicPresenter != null) {
                        KLog.info(TAG, "===getMomentListByFilter: endRequest");
                        dynamicPresenter.endRequest(rsp, mSeed);
                    }
                }
            });
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            final int errorCode = error.getErrorCode();
            KLog.error(TAG, "===getMomentListByFilter->errorCode:%d", errorCode);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DynamicPresenter dynamicPresenter = mReference.get();
                    if (dynamicPresenter != null) {
                        // 905: 无权限查看动态
                        if (errorCode == 905) {
                            dynamicPresenter.noPrivacy(mSeed);
                        } else {
                            // The cast selects the filter overload of endRequest for a null reply,
                            // which reports the failure to the view.
                            dynamicPresenter.endRequest((GetMomentListByFilterRsp) null, mSeed);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same pattern as DynamicDataCallBack, for the uid endpoint's reply type.
     */
    public static class DynamicDataCallBack2 extends DataCallback<GetMomentListByUidRsp> {
        @NonNull
        public WeakReference<DynamicPresenter> mReference;
        public long mSeed;

        public DynamicDataCallBack2(DynamicPresenter dynamicPresenter) {
            this.mReference = new WeakReference<>(dynamicPresenter);
            this.mSeed = dynamicPresenter.mSeed;
        }

        @Override
        public void onResponse(final GetMomentListByUidRsp rsp, Object extra) {
            KLog.info(TAG, "===GetMomentListByUidRsp: %s", rsp);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DynamicPresenter dynamicPresenter = mReference.get();
                    if (dynamicPresenter != null) {
                        KLog.info(TAG, "===GetMomentListByUidRsp: endRequest");
                        dynamicPresenter.endRequest(rsp, mSeed);
                    }
                }
            });
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            final int errorCode = error.getErrorCode();
            KLog.error(TAG, "===GetMomentListByUidRsp->errorCode:%d", errorCode);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DynamicPresenter dynamicPresenter = mReference.get();
                    if (dynamicPresenter != null) {
                        // 905: 无权限查看动态
                        if (errorCode == 905) {
                            dynamicPresenter.noPrivacy(mSeed);
                        } else {
                            // The cast selects the uid overload of endRequest for a null reply.
                            dynamicPresenter.endRequest((GetMomentListByUidRsp) null, mSeed);
                        }
                    }
                }
            });
        }
    }

    /**
     * Empty subclass of AbstractBaseComponent. Its instance is the single-picture argument to the
     * factory build.
     */
    public static class DynamicSinglePicEvent extends AbstractBaseComponent {
        public DynamicSinglePicEvent() {
        }
    }
}
