/*
 * Loads a master's skill reviews page by page and hands the built list items to the view.
 * request(mode) decides whether a call may start, and the private request then sends it with a
 * CommentDataCallBack that records the current mSeed. The callback moves the reply to the main
 * thread and calls endRequest. endRequest drops any reply whose recorded seed no longer matches
 * mSeed, advances mSeed to the server's next cursor and sets mHasMore. A reply to the first page
 * also broadcasts the total review count on the ArkUtils bus.
 */
package com.duowan.kiwi.accompany.ui.presenter;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACGetEvaluateListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
import com.duowan.kiwi.accompany.api.ICommentFactory;
import com.duowan.kiwi.accompany.ui.iview.ICommentView;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import app.core.BundleKeys;
import app.core.ServiceCenter2;
import app.core.SkillDetailCommentCountEvent;

public class CommentPresenter extends BaseListPresenter<ICommentView> {

    public final static String TAG = "CommentPresenter";
    /**
     * Cursor sent for the first page. REPLACE_ALL resets mSeed to this value, and eventToParent
     * checks for it.
     */
    public static final long SEED_START = 0L;
    /**
     * Cursor value that marks the last page. endRequest sets isLastPage when the server returns
     * it.
     */
    public static final long SEED_END = -2L;
    /**
     * Paging cursor sent with each request. It is replaced by rsp.lNextGetTime after each
     * non-empty reply.
     */
    public long mSeed = SEED_START;
    public RefreshListener.RefreshMode mRefreshMode;

    /**
     * True while a call is in flight, and request(mode) uses it to drop duplicates. endRequest
     * clears it only for a reply that matches the current seed.
     */
    public boolean mRequesting = false;
    /**
     * Cleared by an empty reply or taken from bHasMore. While it is false, ADD_TO_TAIL requests
     * are ignored until a REPLACE_ALL sets it again.
     */
    public boolean mHasMore = true;
    public long mMasterId;
    public int mSkillId;

    @NonNull
    public final ICommentFactory.BaseCommentEventDelegate mCommentEvent = new ICommentFactory.BaseCommentEventDelegate();

    public CommentPresenter(ICommentView iBaseListView, Bundle parament) {
        super(iBaseListView);
        parseParam(parament);
    }

    /**
     * The ids are read only while mMasterId is still 0. A null bundle or missing keys leave both
     * ids at 0, because Bundle getters default to 0.
     */
    private void parseParam(Bundle bundle) {
        if (mMasterId != 0) {
            return;
        }
        if (bundle != null) {
            mMasterId = bundle.getLong(BundleKeys.MASTER_ID);
            mSkillId = bundle.getInt(BundleKeys.SKILL_ID);
            KLog.info(TAG, "====master params> mMasterId:%s", mMasterId);
        }
    }

    public void endRequest(ACGetEvaluateListRsp rsp, long reqSeed) {
        // The callback carries the seed it was sent with. Example: page one moved mSeed to 1500
        // and a tail load goes out with 1500. A REPLACE_ALL then resets mSeed to 0, so the 1500
        // reply fails this check and is dropped.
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
        // A null reply comes from onError. The view is told to stop loading, with no data and no
        // further pages.
        if (rsp == null) {
            mIBaseListView.endRequest(null, false, mRefreshMode);
            return;
        }
        // An empty page ends paging. It still reports the review count when it is the first page.
        if (FP.empty(rsp.tEvList)) {
            mHasMore = false;
            mIBaseListView.endRequest(Collections.emptyList(), false, mRefreshMode);
            eventToParent(reqSeed, rsp);
            return;
        }
        ICommentFactory.CommentBuilderParams params = new ICommentFactory.CommentBuilderParams();
        params.activity = mIBaseListView.getActivity();
        params.mCurrentUid = mMasterId;

        // The cursor advances before isLastPage is computed, because that test compares the new
        // value with SEED_END (-2).
        this.mSeed = rsp.lNextGetTime;
        params.isLastPage = mSeed == SEED_END;
        // mHasMore follows the server's bHasMore flag, separately from the cursor test above.
        mHasMore = rsp.bHasMore;
        params.evaluateListItems = rsp.tEvList;

        List dataList = ServiceCenter2.getService(IAccompanyComponent.class).getICommentFactory().build(params, mCommentEvent);
        mIBaseListView.endRequest(dataList, mHasMore, mRefreshMode);

        eventToParent(reqSeed, rsp);
    }

    /**
     * Only a reply to the first-page request (reqSeed 0) broadcasts iEvNum, so tail pages do not
     * resend the count.
     */
    public void eventToParent(long reqSeed, ACGetEvaluateListRsp rsp) {
        if (reqSeed == SEED_START) {
            ArkUtils.send(new SkillDetailCommentCountEvent(rsp.iEvNum));
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Registration here is paired with unregister in onDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @Override
    public void request(RefreshListener.RefreshMode refreshMode) {
        // A tail load does nothing once the server has said there are no more pages.
        if (refreshMode == RefreshListener.RefreshMode.ADD_TO_TAIL && !mHasMore) {
            return;
        }
        // A request in a different mode arrives while a call is in flight. Another tail load is
        // dropped, and any other mode abandons the pending call by clearing the flag. The
        // abandoned reply is then rejected by the seed check if the seed was reset.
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

        // A full refresh restarts from the first cursor and turns paging back on.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mSeed = SEED_START;
            mHasMore = true;
        }
        request();
    }

    private void request() {
        // Set before sending, so a repeat in the same mode is ignored. The callback is built after
        // mSeed is final, so the seed it records matches this call.
        mRequesting = true;
        ServiceCenter2.getService(IAccompanyOrderModule.class).acGetEvaluateList(mMasterId, mSkillId, mSeed, new CommentDataCallBack(this));
    }

    /**
     * Holds the presenter weakly, so a pending network call does not keep it alive. A reply that
     * arrives after the presenter is collected is discarded.
     */
    public static class CommentDataCallBack extends DataCallback<ACGetEvaluateListRsp> {
        @NonNull
        public WeakReference<CommentPresenter> mReference;
        /**
         * Seed at the time the request was made. It is passed back to endRequest for the
         * stale-reply check.
         */
        public long mSeed;

        public CommentDataCallBack(CommentPresenter commentPresenter) {
            this.mReference = new WeakReference<>(commentPresenter);
            this.mSeed = commentPresenter.mSeed;
        }

        @Override
        public void onResponse(final ACGetEvaluateListRsp rsp, Object extra) {
            KLog.info(TAG, "===acGetEvaluateList: %s", rsp);
            // endRequest works with the view, so the reply is handed to the main thread.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    CommentPresenter commentPresenter = mReference.get();
                    if (commentPresenter != null) {
                        commentPresenter.endRequest(rsp, mSeed);
                    }
                }
            });
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            final int errorCode = error.getErrorCode();
            KLog.error(TAG, "===acGetEvaluateList->errorCode:%d", errorCode);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    CommentPresenter commentPresenter = mReference.get();
                    if (commentPresenter != null) {
                        // Errors reuse endRequest's null-reply path, which reports failure and no
                        // more pages.
                        commentPresenter.endRequest(null, mSeed);
                    }
                }
            });
        }
    }

}
