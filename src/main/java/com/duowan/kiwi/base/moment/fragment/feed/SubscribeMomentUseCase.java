/*
 * Loads the logged-in user's subscribed moments page by page for a FeedPresenter and turns them
 * into list line items. A refresh resets seed to 0 and requests the first page; each response's
 * seed is stored and sent with the next loadMore, and a positive seed means more pages exist.
 * GetSubscriberMomentCallback holds the use case weakly and routes results to onGetMomentSuccess
 * or onGetMomentFailed. An empty first page makes fetchEmptyData show recommended videos instead.
 * The two nested reporters send click, share and like reports for feed items and recommendation
 * items.
 */
package com.duowan.kiwi.base.moment.fragment.feed;

import android.app.Activity;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;

import com.duowan.HUYA.GetMomentListByUidRsp;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.base.moment.impl.R;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.listline.MomentSinglePicViewObject;
import com.duowan.kiwi.base.moment.viewcomponent.MomentMultiPicComponent;
import com.duowan.kiwi.base.moment.viewcomponent.parsers.MomentMultiPicParser;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.components.TextComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.base.report.generalinterface.IReportModule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ryxq.BaseUseCase;
import com.duowan.biz.util.callback.CallbackError;
import ryxq.FeedPresenter;
import ryxq.HeaderItemFactory;
import ryxq.HotVideoParams;
import ryxq.ItemPresenter;
import app.core.ListUtils;
import ryxq.MomentItemFactory;
import ryxq.MomentReporter;
import ryxq.MomentSinglePicParser;
import ryxq.MomentSinglePicPresenter;
import ryxq.MultiPicTracker;
import ryxq.EmptyItemFactory;
import app.core.ServiceCenter2;
import ryxq.ShareUtil;
import ryxq.TextItemFactory;
import com.duowan.biz.util.ToastUtil;

public class SubscribeMomentUseCase extends BaseUseCase<FeedPresenter> {
    private static final String TAG = "SubscribeMomentUseCase";
    /**
     * Paging cursor. 0 asks for the first page; after each successful response it holds that
     * response's seed, which the next loadMore sends back.
     */
    private long seed = 0;
    /**
     * Login uid recorded by refreshSubscribeMoments and passed to the parsers for recommendation
     * items; it stays 0 until a logged-in refresh runs.
     */
    private long uid;
    /**
     * This reporter and the two below are single instances shared by every item built, so
     * per-parse settings such as pageSize are written into them before each item is parsed.
     */
    private final SubscribeMomentReporter momentReporter = new SubscribeMomentReporter();
    private final HotVideoReporter hotVideoReporter = new HotVideoReporter();
    private final MultiPicTrackComponent multiPicReporter = new MultiPicTrackComponent();
    /**
     * Copied into the reporters' pageSize and the multi-pic span count each time an item is
     * parsed; nothing here changes it from 10.
     */
    private int pageSize = 10;

    public static class MultiPicTrackComponent extends MultiPicTracker {
    }

    public SubscribeMomentUseCase(FeedPresenter presenter) {
        super(presenter);
    }

    public void refreshSubscribeMoments() {
        // Reset before the login check, so a later login starts from the first page even when this
        // call returns early.
        seed = 0;
        if (!isLogin2()) {
            KLog.info(TAG, "replaceAll no login");
            mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, buildEmptyList());
            return;
        }

        KLog.info(TAG, "replaceAll");
        uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // The callback captures seed 0, and onGetMomentSuccess uses that value to choose
        // ReplaceAll over LoadMore.
        ServiceCenter2.getService(IMomentModule.class).getUserSubscribersMomentList(false, seed, 0, new GetSubscriberMomentCallback(this, seed));
    }

    public void loadMore() {
        if (!isLogin2()) {
            KLog.info(TAG, "loadMore no login");
            mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, buildEmptyList());
            return;
        }
        KLog.debug(TAG, "loadMore");
        // Sends the stored seed. If no page has succeeded yet, that is still 0, and the response
        // is then handled as a first page.
        ServiceCenter2.getService(IMomentModule.class).getUserSubscribersMomentList(false, seed, 0, new GetSubscriberMomentCallback(this, seed));
    }

    public long getCurrentSeed() {
        return seed;
    }

    private void onGetMomentSuccess(GetMomentListByUidRsp response, long requestSeed) {
        // The response is dropped when the presenter has no activity; seed is then left unchanged.
        if (mPresenter.getActivity() == null) {
            return;
        }

        // Login is checked again because the request is asynchronous and the session may have
        // ended before the response arrived.
        if (!isLogin2()) {
            mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, buildEmptyList());
            return;
        }

        KLog.debug(TAG, "onGetMomentSuccess,current seed:" + seed + ",response seed:" + response.getSeed());
        // A negative response seed is passed as the first flag to createLineItems.
        boolean needHead = response.getSeed() < 0;
        // The branch follows the seed the request was sent with, not the current field, so a
        // response to a first-page request replaces the whole list.
        if (requestSeed == 0) {
            ArrayList<LineItem<? extends Parcelable, ? extends ItemPresenter>> lineItems = new ArrayList<>();

            ArrayList<MomentInfo> moments = response.getMomentList();
            if (FP.empty(moments)) {
                // An empty first page shows nothing yet: fetchEmptyData later replaces the list
                // with recommendations, with no items, or with an empty item if that request
                // fails.
                fetchEmptyData();
            } else {
                ListUtils.addAll(lineItems, buildMomentItems(moments, needHead), false);
                mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, lineItems);
            }
        } else {
            // Later pages are appended as built, even when the response holds no moments.
            List<LineItem<? extends Parcelable, ? extends ItemPresenter>> items = new ArrayList(buildMomentItems(response.getMomentList(), needHead));
            mPresenter.showItems(PullFragment.RefreshType.LoadMore, items);
        }

        // Example: a response seed of 25 enables more pages, and the next loadMore asks with 25; a
        // seed of 0 or -1 disables paging. The seed is stored last, after the items are shown.
        if (response.getSeed() > 0) {
            mPresenter.setHasMore(true);
        } else {
            mPresenter.setHasMore(false);
        }
        seed = response.getSeed();
    }

    private void onGetMomentFailed() {
        if (!isLogin2()) {
            mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, buildEmptyList());
            return;
        }

        KLog.debug(TAG, "onGetMomentFailed,seed:" + seed);
        // Here the current seed decides. A failure before any successful page shows a no-data item
        // and stops paging; a failed later page appends nothing and keeps hasMore true.
        if (seed == 0) {
            //第一次拉取
            ArrayList<LineItem<? extends Parcelable, ? extends ItemPresenter>> lineItems = new ArrayList<>();
            ListUtils.addItem(lineItems, createNoDataItem());
            mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, lineItems);
            mPresenter.setHasMore(false);
        } else {
            //加载更多
            mPresenter.showItems(PullFragment.RefreshType.LoadMore, new ArrayList<LineItem<? extends Parcelable, ? extends ItemPresenter>>());
            mPresenter.setHasMore(true);
            // A toast appears only while the list is still empty: no-network when offline,
            // otherwise no-data.
            if (mPresenter.isEmptyList()) {
                if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
                    ToastUtil.showToast(R.string.no_network);
                } else {
                    ToastUtil.showToast(R.string.no_data);
                }
            }
        }
    }

    static class GetSubscriberMomentCallback extends DataCallback<GetMomentListByUidRsp> {
        /**
         * Weak reference, so a pending request does not keep the use case alive; if it has been
         * collected, the result is dropped silently.
         */
        private WeakReference<SubscribeMomentUseCase> mUseCaseRef;
        /**
         * Seed the request was made with, handed to onGetMomentSuccess to choose between replacing
         * and appending.
         */
        private long mRequestSeed;

        public GetSubscriberMomentCallback(SubscribeMomentUseCase useCase, long requestSeed) {
            mUseCaseRef = new WeakReference<>(useCase);
            mRequestSeed = requestSeed;
        }

        @Override
        public void onResponse(GetMomentListByUidRsp getMomentListByUidRsp, Object o) {
            KLog.debug(TAG, "" + o);
            SubscribeMomentUseCase useCase = mUseCaseRef != null ? mUseCaseRef.get() : null;
            if (useCase != null) {
                // saveContext is called only when the list is empty before this response is
                // applied.
                if (useCase.mPresenter.isEmptyList()) {
                    ServiceCenter2.getService(IMomentModule.class).saveContext();
                }
                useCase.onGetMomentSuccess(getMomentListByUidRsp, mRequestSeed);
            }
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            SubscribeMomentUseCase useCase = mUseCaseRef != null ? mUseCaseRef.get() : null;
            if (useCase != null) {
                useCase.onGetMomentFailed();
            }
        }
    }


    /**
     * 兜底数据
     */
    private void fetchEmptyData() {
        KLog.info(TAG, "fetchEmptyData");
        // Every outcome of this request replaces the whole list: an empty item on error, no items
        // for an empty result, otherwise the recommendation block.
        ServiceCenter2.getService(IMomentModule.class).getAggTopVideoList(0, 1, 0, null, new DataCallback<GetTopVideoListRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.info(TAG, "fetchEmptyData fail");
                List<LineItem<? extends Parcelable, ? extends ItemPresenter>> items = new ArrayList<LineItem<? extends Parcelable, ? extends ItemPresenter>>();
                ListUtils.addItem(items, EmptyItemFactory.createEmptyItem(true));
                mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, items);

            }

            @Override
            protected void onResponse(GetTopVideoListRsp rsp, Object o) {
                KLog.info(TAG, "fetchEmptyData success");
                List<LineItem<? extends Parcelable, ? extends ItemPresenter>> items = new ArrayList<LineItem<? extends Parcelable, ? extends ItemPresenter>>();
                if (FP.empty(rsp.getVideoList())) {
                    KLog.info(TAG, "fetchEmptyData success,but is empty");
                    //没有推荐动态，显示原始空状态
                    mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, items);
                    return;
                }

                // Built order: titled empty-state item, header, recommended video items, then the
                // check-more text item.
                ListUtils.addItem(items, createEmptyMomentItem());
                ListUtils.addItem(items, HeaderItemFactory.createHeaderItem());

                List<LineItem<? extends Parcelable, ? extends ItemPresenter>> momentItems = buildSubscribeMomentItems(rsp.getVideoList());
                ListUtils.addAll(items, momentItems, false);

                //查看更多
                LineItem<? extends Parcelable, ? extends ItemPresenter> checkMore = TextItemFactory.createTextItem(BaseApp.gContext.getString(R.string.channel_page_presenter_moment_check_more), new TextComponent.OnTextClickListener() {
                    @Override
                    public void onClick(Activity context, View view, TextComponent.ViewObject vo) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/Moments/HotVideo/More");
                        // The hot video page is opened with the presenter's activity as read at
                        // click time.
                        ServiceCenter2.getService(ISpringBoard.class).iStart(mPresenter.getActivity(), HotVideoParams.createHotVideoParams());
                    }
                });
                ListUtils.addItem(items, checkMore);

                mPresenter.showItems(PullFragment.RefreshType.ReplaceAll, items);
            }
        });
    }

    private List<LineItem<? extends Parcelable, ? extends ItemPresenter>> buildEmptyList() {
        List<LineItem<? extends Parcelable, ? extends ItemPresenter>> lineItems = new ArrayList<>();
        // Online users see the titled empty-state message; offline users get the plain empty item.
        if (NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            ListUtils.addItem(lineItems, createEmptyMomentItem());
        } else {
            ListUtils.addItem(lineItems, createNoDataItem());
        }
        return lineItems;
    }

    @NonNull
    private List<LineItem<? extends Parcelable, ? extends ItemPresenter>> buildMomentItems(List<MomentInfo> list, final boolean reportShow) {
        // For each single-pic item, pageSize is pushed into momentReporter and uid 0 is passed;
        // for each multi-pic item, the shared multiPicReporter span count is set to pageSize.
        // reportShow comes from the negative-seed check in onGetMomentSuccess.
        return ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentUI().createLineItems(reportShow, true, list, new MomentItemFactory() {
            @Override
            public LineItem<MomentSinglePicViewObject, MomentSinglePicPresenter> createSinglePicItem(MomentInfo moment, int position) {
                momentReporter.pageSize = pageSize;
                return MomentSinglePicParser.parseSinglePic(0, moment, momentReporter);
            }

            @Override
            public LineItem<MomentMultiPicComponent.ViewObject, MultiPicTracker> createMultiPicItem(MomentInfo moment, int pos) {
                multiPicReporter.setSpanCount(pageSize);
                return MomentMultiPicParser.parseWithEvent(mPresenter.getActivity(), moment, multiPicReporter, 0);
            }
        });
    }

    private List<LineItem<? extends Parcelable, ? extends ItemPresenter>> buildSubscribeMomentItems(List<MomentInfo> list) {
        // Differs from buildMomentItems in its flags (true, false), its use of hotVideoReporter
        // for single-pic items, and its passing of the recorded uid instead of 0.
        return ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentUI().createLineItems(true, false, list, new MomentItemFactory() {
            @Override
            public LineItem<MomentSinglePicViewObject, MomentSinglePicPresenter> createSinglePicItem(MomentInfo moment, int position) {
                hotVideoReporter.pageSize = pageSize;
                return MomentSinglePicParser.parseSinglePic(uid, moment, hotVideoReporter);
            }

            @Override
            public LineItem<MomentMultiPicComponent.ViewObject, MultiPicTracker> createMultiPicItem(MomentInfo moment, int pos) {
                multiPicReporter.setSpanCount(pageSize);
                return MomentMultiPicParser.parseWithEvent(mPresenter.getActivity(), moment, multiPicReporter, uid);
            }
        });
    }

    private LineItem<? extends Parcelable, ? extends ItemPresenter> createEmptyMomentItem() {
        // Titled empty item built from the subscribe-moment empty title and content strings, with
        // the two dimen resources as its remaining arguments.
        return EmptyItemFactory.createTitledEmptyItem(R.string.subscribe_moment_empty_title, R.string.subscribe_moment_empty_content, R.dimen.dp50, R.dimen.dp30);
    }

    private LineItem<? extends Parcelable, ? extends ItemPresenter> createNoDataItem() {
        return EmptyItemFactory.createEmptyItem(true);
    }

    private boolean isLogin2() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
    }

    /**
     * Reports for items in the normal subscribed feed. The constructor is private, so only code
     * inside this use case creates it.
     */
    static class SubscribeMomentReporter extends MomentReporter {
        private SubscribeMomentReporter() {

        }

        @Override
        public void onAuthorClick(String authorName, MomentSinglePicViewObject vo) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/Moments/Author", authorName);
        }

        @Override
        public void onItemClick(MomentSinglePicViewObject vo, int position) {
            // The general click event is sent even when vo is null; the ref-path and card reports
            // that follow need vo.
            ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/Moments");

            if (vo == null) {
                return;
            }

            // A missing videoInfo gives vid 0 and an empty trace id. Position is halved for both
            // reports: position 4 gives ref path index "3" (4/2+1) and click index 2.
            final long vid = vo.videoInfo == null ? 0 : vo.videoInfo.lVid;
            final String traceId = vo.videoInfo == null ? "" : vo.videoInfo.sTraceId;
            //引用路径上报
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().reportRefPath("订阅tab", "动态tab", String.valueOf(position / 2 + 1));
            //点击上报
            ServiceCenter2.getService(IHuyaClickReportUtilModule.class).reportClickVideoCard(FeedFragment.ENTRY_NAME, FeedFragment.COL_NAME, "", 0, position / 2, vo.itemId, vid, traceId);
        }

        @Override
        public void onShareClick(MomentSinglePicViewObject vo, int position) {
            ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/Subscribe/Moments/Share")
                    .put("vid", MomentSinglePicViewObject.getVid(vo))
                    .report();

            // The share event with vid is reported first, then sharing starts with the parameters
            // from getShareReportParam.
            ShareUtil.share(getShareReportParam(vo));
        }

        @Override
        public void onCommentClick(MomentSinglePicViewObject vo, int position) {
            if (vo == null) {
                return;
            }

            final long vid = vo.videoInfo == null ? 0 : vo.videoInfo.lVid;
            final String traceId = vo.videoInfo == null ? "" : vo.videoInfo.sTraceId;
            // Comment clicks send a video-card report with the halved position, e.g. position 6
            // gives 3.
            ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportVideoCard(FeedFragment.ENTRY_NAME, FeedFragment.COL_NAME, "", 0, position / 2, vo.itemId, vid, traceId);
        }

        @Override
        public String getPageName() {
            return "";
        }

        @Override
        public void onShareEntryClick(MomentSinglePicViewObject vo) {
            ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/Subscribe/Moments/Share")
                    .put("vid", MomentSinglePicViewObject.getVid(vo))
                    .report();
        }

        @Override
        public ShareReportParam getShareReportParam(MomentSinglePicViewObject vo) {
            // A null vo or videoInfo yields video id and author uid 0; the user uid is read from
            // the login module at call time.
            return new ShareReportParam.Builder()
                    .setEventId("click/share/entry")
                    .setPosition("subscribe_moments")
                    .setContentType("video")
                    .setVideoId(vo == null || vo.videoInfo == null ? 0 : vo.videoInfo.getVideoId())
                    .setAuthorUid(vo == null || vo.videoInfo == null ? 0 : vo.videoInfo.getAuthorUid())
                    .setUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                    .setShareSource(ShareUtil.getShareSource())
                    .build();
        }

        @Override
        public void onLikeClick(MomentSinglePicViewObject vo) {
            ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/Subscribe/Moments/Like")
                    .put("vid", MomentSinglePicViewObject.getVid(vo))
                    .report();
        }

        @Override
        public void onUnlikeClick(MomentSinglePicViewObject vo) {
            // Unlike sends the same Like event as onLikeClick, with the same vid field.
            ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/Subscribe/Moments/Like")
                    .put("vid", MomentSinglePicViewObject.getVid(vo))
                    .report();
        }
    }

    /**
     * Reports for recommendation items built by fetchEmptyData, tagged with the empty-state
     * section. Only item click, comment click and share parameters are overridden here.
     */
    static class HotVideoReporter extends MomentReporter {
        private HotVideoReporter() {

        }

        @Override
        public void onItemClick(MomentSinglePicViewObject vo, int position) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/Moments/HotVideo");

            if (vo == null) {
                return;
            }
            final long vid = vo.videoInfo == null ? 0 : vo.videoInfo.lVid;
            final String traceId = vo.videoInfo == null ? "" : vo.videoInfo.sTraceId;
            // Indexes are one lower than in SubscribeMomentReporter: position 4 gives ref path "2"
            // (4/2) and click index 1 (4/2-1).
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().reportRefPathWithSection("订阅tab", "动态tab", "空状态推荐", String.valueOf(position / 2));
            ServiceCenter2.getService(IHuyaClickReportUtilModule.class).reportClickVideoCard("订阅tab", "动态tab", "空状态推荐", 0, position / 2 - 1, vo.itemId, vid, traceId);
        }

        @Override
        public void onCommentClick(MomentSinglePicViewObject vo, int position) {
            if (vo == null) {
                return;
            }

            final long vid = vo.videoInfo == null ? 0 : vo.videoInfo.lVid;
            final String traceId = vo.videoInfo == null ? "" : vo.videoInfo.sTraceId;
            // Uses the same index as the item click, so position 4 gives 1.
            ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportVideoCard(FeedFragment.ENTRY_NAME, FeedFragment.COL_NAME, "空状态推荐", 0, position / 2 - 1, vo.itemId, vid, traceId);
        }

        @Override
        public ShareReportParam getShareReportParam(MomentSinglePicViewObject vo) {
            return new ShareReportParam.Builder()
                    .setEventId("click/share/entry")
                    .setPosition("subscribe_moments")
                    .setContentType("video")
                    .setVideoId(vo == null || vo.videoInfo == null ? 0 : vo.videoInfo.getVideoId())
                    .setAuthorUid(vo == null || vo.videoInfo == null ? 0 : vo.videoInfo.getAuthorUid())
                    .setUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                    .setShareSource(ShareUtil.getShareSource())
                    .build();
        }
    }

}
