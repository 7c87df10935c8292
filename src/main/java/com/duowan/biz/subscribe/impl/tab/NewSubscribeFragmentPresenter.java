/*
 * Presents the subscription tab list by merging the output of two use cases into the view through
 * endRefresh: one builds the subscribed-streamer rows, the other builds recommendations.
 * mergeSubscribeListData stores the subscribed rows; when that result is empty it holds back the
 * view update and starts the recommendation load. mergeRecommendData, declared by
 * IRecommendPresenter, receives the recommendation rows and shows them after the subscribed rows
 * only while the subscription list is empty. Tapping a section title opens a bubble menu of sort
 * options, and the chosen one reorders that section through the list use case. The volatile
 * refreshing and empty flags are shared between these callbacks.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.SubscriberExtraInfo;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.subscribe.impl.adapter.SubscribeListItemVO;
import com.duowan.extension.Reg;
import com.duowan.kiwi.list.event.SubscribeRecommendDelete;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.components.TitleListComponent;
import com.duowan.kiwi.ui.widget.PopupCustomView;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ItemClickCallback;
import app.core.BubblePopupHelper;
import app.core.ServiceCenter2;
import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.MapUtils;

public class NewSubscribeFragmentPresenter extends BaseListPresenter<NewSubscribeFragment> implements IRecommendPresenter {

    public static final String TAG = "NewSubscribeFragmentPresenter";

    public SubscribeListDataStore store;
    /**
     * Not read or changed anywhere in this class.
     */
    public int recommendDislikeCount = 0;
    /**
     * Set by mergeSubscribeListData from its isEmpty argument; volatile so a reader on another
     * thread sees the latest value.
     */
    public volatile boolean isSubscribeDataEmpty = false;

    /**
     * Labels of the bubble menu last opened for each section; reloaded from resources on every tap
     * and null until the first one.
     */
    public String[] mLivingOperations = null;
    public String[] mUnLivingOperations = null;

    public NewSubscribeFragment mSubscribeFragment;
    public NewSubscribeListUseCase mSubscribeListUseCase;
    public SubscribeRecommendUseCase mRecommendUseCase;

    public NewSubscribeFragmentPresenter(NewSubscribeFragment newSubscribeFragment) {
        super(newSubscribeFragment);
        mSubscribeFragment = newSubscribeFragment;

        // Field initializers run right after super(), so mTitleLineEvent is already built when it
        // is handed to the list use case here.
        mSubscribeListUseCase = new NewSubscribeListUseCase(this);
        mSubscribeListUseCase.setTitleLineEvent(mTitleLineEvent);

        mRecommendUseCase = new SubscribeRecommendUseCase(this);
    }

    public TitleListComponent.OtherOperaLineEvent mTitleLineEvent = new TitleListComponent.OtherOperaLineEvent() {
        @Override
        public void onOtherOperaClick(@NonNull TextView textView, @NonNull TitleListComponent.LabelBean labelBean) {
            super.onOtherOperaClick(textView, labelBean);
            // Title taps are ignored during a refresh, so no reorder is requested while new rows
            // are being merged.
            if (mSubscribeFragment.isRefreshing()) {
                return;
            }
            // type 1: living section, type 2: not living section
            if (labelBean.mType == 1) {
                onLivingOperateClick(textView, labelBean);
            } else if (labelBean.mType == 2) {
                onUnLivingOperateClick(textView, labelBean);
            }
        }
    };

    /**
     * Linear search returning the index of selectedStr in operations, or -1 if none matches; for
     * {"A","B"} and "B" it returns 1.
     */
    private int calBubbleSelectedIndex(String selectedStr, String[] operations) {
        for (int i = 0; i < operations.length; ++i) {
            if (FP.eq(ArrayUtils2.getString(operations, i, ""), selectedStr)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void onLivingOperateClick(@NonNull final TextView titleTV, @NonNull final TitleListComponent.LabelBean labelBean) {
        // The menu position is the index in mLivingOperations and is passed unchanged to
        // updateLivingItemOrder; the label is written to both the title view and its bean.
        PopupCustomView.ItemClickListener itemClickListener = (position, item, extra) -> {
            BubblePopupHelper.dismissPopup();
            titleTV.setText(item);
            labelBean.mActionText = item;
            mSubscribeListUseCase.updateLivingItemOrder(position);
            ServiceCenter2.getService(IReportModule.class).event("click/subscribe/live/sort", item);
        };
        // isMasterExists only gates the scan; the master menu is used only if at least one
        // original living item has a non-null entry in the extra info map under its lUid.
        boolean masterExist = mSubscribeListUseCase.isMasterExists();
        if (masterExist) {
            Map extraInfoMap = mSubscribeListUseCase.getExtraInfo();
            List<UserRecItem> userRecItemList = mSubscribeListUseCase.getOriginalLivingItems();
            masterExist = false;
            if (!FP.empty(userRecItemList)) {
                for (UserRecItem item : userRecItemList) {
                    if (MapUtils.get(extraInfoMap, item.lUid, null) != null) {
                        masterExist = true;
                        break;
                    }
                }
            }
        }
        mLivingOperations = BaseApp.gContext.getResources().getStringArray(masterExist ? R.array.living_bubble_operations_with_master : R.array.living_bubble_operations);
        // The current title text marks the selected entry; a title matching no label gives index
        // -1.
        BubblePopupHelper.PopupParams popupParams = new BubblePopupHelper.PopupBuilder(mSubscribeFragment.getActivity(), titleTV)
                .setIndex(calBubbleSelectedIndex(titleTV.getText().toString(), mLivingOperations))
                .setContentStringArray(mLivingOperations)
                .setOffset(-DensityUtil.dip2px(BaseApp.gContext, 15))
                .setItemClickListener(itemClickListener)
                .build();
        BubblePopupHelper.showPopupFromParams(popupParams);
    }

    private void onUnLivingOperateClick(@NonNull final TextView titleTV, @NonNull final TitleListComponent.LabelBean labelBean) {
        PopupCustomView.ItemClickListener itemClickListener = (position, item, extra) -> {
            BubblePopupHelper.dismissPopup();
            titleTV.setText(item);
            labelBean.mActionText = item;
            mSubscribeListUseCase.updateUnLivingItemOrder(position);
            ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/NotLive/Sort", item);
        };

        // Same check for the not-living section, but it reads extraInfo from each row's payload,
        // which the cast requires to be a Reg.
        boolean masterExist = mSubscribeListUseCase.isMasterExists();
        if (masterExist) {
            List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> unLivingLineItemList = mSubscribeListUseCase.getOriginalUnLivingItems();
            masterExist = false;
            if (!FP.empty(unLivingLineItemList)) {
                for (LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem : unLivingLineItemList) {
                    if (((Reg) lineItem.getLineItem()).extraInfo != null) {
                        masterExist = true;
                        break;
                    }
                }
            }
        }
        mUnLivingOperations = BaseApp.gContext.getResources().getStringArray(masterExist ? R.array.offline_bubble_operations_with_master : R.array.offline_bubble_operations);
        BubblePopupHelper.PopupParams popupParams = new BubblePopupHelper.PopupBuilder(mSubscribeFragment.getActivity(), titleTV)
                .setContentStringArray(mUnLivingOperations)
                .setIndex(calBubbleSelectedIndex(titleTV.getText().toString(), mUnLivingOperations))
                .setItemClickListener(itemClickListener)
                .setOffset(-DensityUtil.dip2px(BaseApp.gContext, 15))
                .build();
        BubblePopupHelper.showPopupFromParams(popupParams);
    }

    /**
     * Reads the fragment's store, not the store or mDataStore fields.
     */
    public SubscribeListDataStore getStore() {
        return mSubscribeFragment.getStore();
    }


    public void addDecoration(@NotNull List<SubscribeListItemVO> list) {
        ((NewSubscribeFragment) mIBaseListView).addDecoration(list);
    }

    public SubscribeListDataStore mDataStore = SubscribeListDataStore.Companion.getInstance();

    /**
     * Replaced as a whole by mergeSubscribeListData, and emptied by mergeRecommendData when
     * needUpdate is false.
     */
    @NonNull
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mSubscribeList = new ArrayList<>();
    @NonNull
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mRecommendList = new ArrayList<>();

    public volatile boolean isRefreshingSubscribeData = false;
    public volatile boolean isRefreshingRecommendData = false;


    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getSubscribeList() {
        return mSubscribeList;
    }

    public RecyclerView requireListView() {
        return mIBaseListView.getListView();
    }


    public void handleNewSubscribeData(ArrayList<UserRecItem> allLivingSubscribeList, ArrayList<SubscriberStat> allUnLivingSubscriberList, Map<Long, SubscriberExtraInfo> localSubscriberMap) {
        mSubscribeListUseCase.handleNewSubscribeData(allLivingSubscribeList, allUnLivingSubscriberList, localSubscriberMap);
    }

    @Override
    public boolean isNewSubscribe() {
        return true;
    }

    @Override
    @MainThread
    public void mergeRecommendData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, boolean needUpdate) {
        new StringBuilder().append("mergeRecommendData: ").append(data.size());
        // Each call replaces the previous recommendations rather than adding to them.
        ListUtils.clear(mRecommendList);
        ListUtils.addAll(mRecommendList, data, false);

        isRefreshingRecommendData = false;

        // When needUpdate is false the subscribed rows are dropped, so the view gets only
        // recommendations or an empty list.
        if (!needUpdate) {
            ListUtils.clear(mSubscribeList);
        }

        // Recommendations are shown only while the subscription list is empty, appended after the
        // subscribed rows in a new list so mSubscribeList itself stays unchanged; otherwise they
        // are kept in mRecommendList but not displayed.
        if (mSubscribeListUseCase.isSubscribeListEmpty()) {
            List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> temp = new ArrayList<>();
            ListUtils.addAll(temp, mSubscribeList, false);
            ListUtils.addAll(temp, mRecommendList, false);
            mIBaseListView.endRefresh(temp);
        }else {
            mIBaseListView.endRefresh(mSubscribeList);
        }
    }

    @MainThread
    public void mergeSubscribeListData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, boolean isEmpty) {
        ListUtils.clear(mSubscribeList);
        ListUtils.addAll(mSubscribeList, data, false);

        isRefreshingSubscribeData = false;
        isSubscribeDataEmpty = isEmpty;

        KLog.info(TAG, "subscribe use case return data");

        // On an empty result the view is not refreshed here; it waits until the recommendation
        // rows reach mergeRecommendData.
        if (isEmpty) {
            isRefreshingRecommendData = true;
            mRecommendUseCase.loadData();
        } else {
            mIBaseListView.endRefresh(mSubscribeList);
        }
    }

    public boolean isSubscribeDataEmpty() {
        return isSubscribeDataEmpty;
    }


    /**
     * The use case gets a copy of the current recommendations, so a later clear in
     * mergeRecommendData does not alter the list it was handed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeRecommendDelete(SubscribeRecommendDelete event) {
        mRecommendUseCase.onRefreshData(new ArrayList<>(mRecommendList), event.getUserRecItem());
    }
}
