package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.HUYA.VideoTopic;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.SimpleRecyclerViewContact;
import com.duowan.kiwi.base.moment.api.IMomentFactory;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.feed.topic.ITopicDetailView;
import com.duowan.kiwi.base.moment.feed.topic.TopicDetailFragment;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.constant.IShareReportConstant;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the videos of one topic (getVideoListByTopic) into the topic detail list, passes the
 * topic itself up for the header, and shares the topic page.
 */
public class TopicDetailPresenter extends SimpleRecyclerViewContact.Presenter<ITopicDetailView> {
    private static final String TAG = "TopicDetailPresenter";
    // Guess: the server counts pages from 1.
    private static final int FIRST_PAGE = 1;

    private int mTopicId;
    private int mNextPage = FIRST_PAGE;
    private boolean mLoading;
    @Nullable
    private VideoTopic mTopic;

    private final IMomentFactory.BaseMomentEventDelegate mEventDelegate = new IMomentFactory.BaseMomentEventDelegate();
    private final TopicVideoEvent mItemEvent = new TopicVideoEvent();

    public TopicDetailPresenter(ITopicDetailView view) {
        super(view);
    }

    public void setTopicId(int topicId) {
        mTopicId = topicId;
    }

    @Override
    public void parseArgs(@Nullable Bundle arguments) {
        if (arguments != null) {
            mTopicId = arguments.getInt(TopicDetailFragment.KEY_FEED_LIST_TOPIC_ID);
        }
    }

    /**
     * Loads the first page again; the list is replaced when it arrives.
     */
    public void loadData() {
        refresh();
    }

    public String getEmptyHint() {
        return BaseApp.gContext.getString(getEmptyResId());
    }

    @Override
    public int getEmptyResId() {
        return R.string.novideo;
    }

    @Override
    public void refreshInner() {
        request(FIRST_PAGE);
    }

    @Override
    public void loadMoreInner() {
        // A page already on its way is not asked for twice.
        if (mLoading) {
            return;
        }
        request(mNextPage);
    }

    private void request(final int page) {
        mLoading = true;
        ServiceCenter2.getService(IMomentModule.class).getVideoListByTopic(mTopicId, page, new DataCallback<GetVideoListByTopicRsp>() {
            @Override
            public void onResponse(GetVideoListByTopicRsp rsp, Object extra) {
                mLoading = false;
                onPageLoaded(page, rsp);
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                mLoading = false;
                KLog.info(TAG, "getVideoListByTopic failed, topic=%d, page=%d, %s", mTopicId, page, error.exception);
                if (page == FIRST_PAGE) {
                    if (isDataEmpty()) {
                        mView.showLoadError();
                    }
                } else {
                    mView.onLoadMoreFail();
                    onLoadMoreFail();
                }
            }
        });
    }

    private void onPageLoaded(int page, @Nullable GetVideoListByTopicRsp rsp) {
        Activity activity = mView.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (rsp == null) {
            if (page == FIRST_PAGE && isDataEmpty()) {
                mView.showLoadError();
            }
            return;
        }
        boolean hasMore = rsp.iLeftFlag != 0;
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items = buildItems(activity, rsp, hasMore);
        if (page == FIRST_PAGE) {
            if (rsp.tVideoTopic != null) {
                mTopic = rsp.tVideoTopic;
            }
            mView.setTopicProfile(rsp);
            if (items.isEmpty()) {
                mView.clearData();
            } else {
                mView.refreshData(items);
            }
        } else {
            mView.appendData(items);
        }
        mNextPage = page + 1;
        mView.setIncresable(hasMore);
    }

    private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildItems(Activity activity, GetVideoListByTopicRsp rsp, boolean hasMore) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items = new ArrayList<>();
        IMomentFactory factory = ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentFactory();
        if (factory == null || rsp.vVideoList == null || rsp.vVideoList.isEmpty()) {
            return items;
        }
        IMomentFactory.MomentBuilderParams params = new IMomentFactory.MomentBuilderParams();
        params.activity = activity;
        params.momentInfoList = rsp.vVideoList;
        params.isLastPage = !hasMore;
        items.addAll(factory.build(params, mEventDelegate, mItemEvent));
        return items;
    }

    /**
     * Opens the share panel for the topic page; nothing happens before the topic is known.
     */
    public void share() {
        Activity activity = mView.getActivity();
        if (!(activity instanceof FragmentActivity) || mTopic == null) {
            return;
        }
        final KiwiShareParams params = new KiwiShareParams(null);
        params.title = mTopic.sTopicTitle;
        params.message = mTopic.sTopicBrief;
        params.imageUrl = mTopic.sTopicCover;
        params.url = TextUtils.isEmpty(mTopic.sDetailUrl) ? mTopic.sTopicUrl : mTopic.sDetailUrl;
        if (TextUtils.isEmpty(params.url)) {
            KLog.info(TAG, "share, topic %d has no url", mTopicId);
            return;
        }
        showH5ShareDialog((FragmentActivity) activity, params, IShareReportConstant.Position.VIDEO_TOPIC);
    }

    /**
     * Opens the share panel for an H5 page's params, reported as a share-entry click at the given position;
     * the chosen platform is set on the params. The keyword page shares the same way.
     */
    public static void showH5ShareDialog(FragmentActivity activity, final KiwiShareParams params, String position) {
        ShareReportParam reportParam = new ShareReportParam.Builder()
                .setEventId(IShareReportConstant.Event.CLICK_SHARE_ENTRY)
                .setPosition(position)
                .setContentType(IShareReportConstant.ContentType.H5)
                .setShareTitle(params.title).setShareContent(params.message).setImageUrl(params.imageUrl)
                .setActionUrl(params.url).build();
        IShareParamsProxy paramsProxy = new IShareParamsProxy() {
            @Override
            public KiwiShareParams getShareParams(KiwiShareType type) {
                params.type = type;
                return params;
            }

            @Override
            public CommonShareBaseInfo getCommonShareBaseInfo() {
                return null;
            }
        };
        ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog(activity, paramsProxy, reportParam, null, null);
    }

    /**
     * Report ref of the topic page: the page name, then the topic title once it is known.
     */
    public String getReportRef() {
        // Guess: the page name follows the action's description ("视频专题").
        String ref = "视频专题";
        if (mTopic != null && !TextUtils.isEmpty(mTopic.sTopicTitle)) {
            ref = ref + "/" + mTopic.sTopicTitle;
        }
        return ref;
    }

    /**
     * Item callback of the topic's video rows; the rows' own click handling applies.
     */
    public static class TopicVideoEvent extends AbstractBaseComponent {
    }
}
