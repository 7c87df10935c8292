/*
 * Shows the subscribed live list as a two-column grid inside a parent NewSubscribeTabFragment,
 * which does the fetching. initView passes the stored order type to the parent, and
 * refresh(REPLACE_ALL) asks the parent to load; results come back through handleNewSubscribeData
 * to the presenter. Adapter callbacks route clicks by data type (dislike popups, retry, game-list
 * navigation) and record every bound recommended uid as exposed. addDecoration swaps in spacing
 * rules that depend on view tags and each position relative to the first String item.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.SubscriberExtraInfo;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserRecItem;
import com.duowan.HUYAML.UserDisLikeReq;
import com.duowan.HUYAML.UserDisLikeRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.biz.subscribe.impl.adapter.NewSubscribeAdapter;
import com.duowan.biz.subscribe.impl.adapter.SubscribeListItemVO;
import com.duowan.biz.subscribe.impl.component.EmptyComponent;
import com.duowan.biz.subscribe.impl.component.LiveAndRecommendComponent;
import com.duowan.biz.subscribe.impl.wupfunction.WupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.basesubscribe.api.ISubscribeListModule;
import com.duowan.kiwi.list.vo.LiveListViewObject;
import com.duowan.kiwi.list.vo.LiveViewObject;
import com.duowan.kiwi.list.vo.lizard.TVViewObject;
import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.layoutmanager.KiwiWrapperGridLayoutManager;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;
import com.duowan.kiwi.listline.components.TitleListComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.PopupCustomView;
import com.duowan.subscribe.api.ISubscribeModule;
import com.duowan.subscribe.api.event.ChangeTopLayoutEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.ComponentTypeKeys;
import app.core.BubblePopupHelper;
import app.core.ServiceCenter2;
import app.core.RecommendDislikeReporter;
import app.core.ListUtils;
import app.core.SubscribePresenter;

@RefTag(name = "直播", type = 1)
public class NewSubscribeFragment extends PagerChildListFragment<NewSubscribeFragmentPresenter, NewSubscribeAdapter>
        implements IHuyaRefTracer.RefLabel, IBaseListView {
    /**
     * Config key under which the chosen live-list order is stored.
     */
    public static final String NEW_SUBSCRIBE_LIVING_ORDER_TYPE = "NEW_SUBSCRIBE_LIVING_ORDER_TYPE";
    public static final String TAG = "NewSubscribeFragment";
    /**
     * Order type values: 0 sorts by recent favor, 1 by popularity; 0 is also the default when
     * nothing is stored.
     */
    public static final int SUBSCRIBE_LIVING_ORDER_TYPE_RECENTLY_FAVOR = 0;
    public static final int SUBSCRIBE_LIVING_ORDER_TYPE_POPULARITY = 1;
    /**
     * Holds the decoration last added so addDecoration can remove it first; otherwise offsets from
     * each call would stack.
     */
    public RecyclerView.ItemDecoration decoration = null;
    public SubscribeListDataStore mDataStore = new SubscribeListDataStore();
    /**
     * Read once when the class is initialized; later changes to the subscribe type are not seen
     * here.
     */
    public static final int mSubscribeType = ServiceCenter2.getService(ISubscribeModule.class).getSubscribeType();


    @Override
    public int getContentViewId() {
        return R.layout.biz_subscribe_tab_subscribe_newsubscribe_fragment;
    }

    @Override
    public String getCRef() {
        return "订阅/直播";
    }

    @Override
    public String getCRefLabel() {
        return "直播";
    }

    @Override
    public NewSubscribeAdapter createAdapter() {
        return new NewSubscribeAdapter(getActivity());
    }

    @Override
    public boolean needRefreshOnViewCreated() {
        return true;
    }

    @Override
    public NewSubscribeFragmentPresenter createPresenter() {
        return new NewSubscribeFragmentPresenter(this);
    }

    public static int getNewSubscribeLivingOrderType() {
        // Returns the stored order type, or 0 when the key has never been written.
        return Config.getInstance(ArkValue.gContext).getInt(NEW_SUBSCRIBE_LIVING_ORDER_TYPE, 0);
    }

    private void getLiveRoomData() {
        KLog.info(TAG, "getLiveRoomData");
        // Loading only happens when hosted in NewSubscribeTabFragment; in any other parent a
        // refresh does nothing.
        if (getParentFragment() instanceof NewSubscribeTabFragment) {
            ((NewSubscribeTabFragment) getParentFragment()).getNewSubscribeList();
        }
    }

    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);
        int newSubscribeLivingOrderType = getNewSubscribeLivingOrderType();
        // The stored order is pushed to the parent during view setup, so the parent's fetch uses
        // the saved order.
        if (getParentFragment() instanceof NewSubscribeTabFragment) {
            ((NewSubscribeTabFragment) getParentFragment()).setNewSubscribeOrderType(newSubscribeLivingOrderType);
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row.
        KiwiWrapperGridLayoutManager layoutManager = new KiwiWrapperGridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Live/recommend cards and empty cells take one span (half width, two per row);
                // every other row type takes both spans, e.g. a title row fills the width above a
                // pair of cards.
                if (getItem(position).getListLineItemViewType() == ComponentTypeKeys.getViewTypeFromClass(LiveAndRecommendComponent.class) ||
                        getItem(position).getListLineItemViewType() == ComponentTypeKeys.getViewTypeFromClass(EmptyComponent.class)) {
                    return 1;
                }
                return 2;
            }
        });
        return layoutManager;
    }

    public RecyclerView getListView() {
        return mListView;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        KLog.info(TAG, "onViewCreated");
        super.onViewCreated(root, savedInstanceState);
        // Click handling by item data: UserRecItem shows a dislike menu and removes that row,
        // String shows a dislike menu and reloads everything, Bundle retries the load, LabelBean
        // opens the game list page.
        mAdapter.setListLineCallback(new ListLineCallback() {
            @Override
            public boolean onClick(final ListLineCallback.ClickEvent event) {
                Object viewObject = event.getData();
                if (viewObject instanceof UserRecItem) {
                    final UserRecItem recommendData = (UserRecItem) viewObject;
                    String[] menus = new String[]{"近期不展示"};

                    // Any open popup is closed first so only one menu is ever visible.
                    BubblePopupHelper.dismissPopup();
                    // The menu needs an Activity; if the current stack top is not one, no popup
                    // appears but the click still counts as handled.
                    Context context = BaseApp.gStack.getCurrentActivity();
                    if (context instanceof Activity) {
                        BubblePopupHelper.showListPopup((Activity) context, event.getView(), menus, new PopupCustomView.ItemClickListener() {
                            @Override
                            public void onItemClick(int position, String item, int clickId) {
                                BubblePopupHelper.dismissPopup();
                                // The row to remove comes from the first of the event's positions,
                                // with 0 passed as the fallback.
                                int commentPosition = (Integer) ListUtils.get(event.getPositions(), 0, 0);

                                //小菜单点击数据上报
                                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/subscribe/live/more/close",
                                        RefManager.getInstance().getViewRefWithLocation(event.getView(), "直播/正在直播"));

                                //小菜单点击操作
                                RecommendDislikeReporter.reportLiveDislike(mPresenter.recommendDislikeCount);
                                // The dislike request is sent and the row removed right away,
                                // without waiting for the server reply.
                                clickDislike(recommendData.lUid, recommendData.iGameId);
                                removeChangeAndNotify(getItem(commentPosition));
                            }
                        });
                    }
                    // Only this branch reports the click as handled; the others end up returning
                    // false.
                    return true;
                } else if (viewObject instanceof String) {
                    String[] menus = new String[]{"近期不展示"};

                    BubblePopupHelper.dismissPopup();
                    Context context = BaseApp.gStack.getCurrentActivity();
                    if (context instanceof Activity) {
                        BubblePopupHelper.showListPopup((Activity) context, event.getView(), menus, new PopupCustomView.ItemClickListener() {
                            @Override
                            public void onItemClick(int position, String item, int clickId) {
                                BubblePopupHelper.dismissPopup();
                                int commentPosition = (Integer) ListUtils.get(event.getPositions(), 0, 0);

                                //小菜单点击数据上报
                                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/subscribe/recommend/more/close",
                                        RefManager.getInstance().getViewRefWithLocation(event.getView(), "直播/猜你喜欢"));

                                //小菜单点击操作
                                RecommendDislikeReporter.reportRecommendDislike();
                                // Disliking the recommend block reloads the whole list instead of
                                // removing a single row.
                                refresh(RefreshListener.RefreshMode.REPLACE_ALL);
                            }
                        });
                    }
                } else if (viewObject instanceof Bundle) {
                    //点击重新请求
                    startRefresh(RefreshListener.RefreshMode.REPLACE_ALL, RefreshListener.RefreshOrigin.REFRESH_BY_STATUS);
                    // A Bundle item is the status view; tapping it restarts a full refresh marked
                    // as triggered by status.
                    return false;
                } else if (viewObject instanceof TitleListComponent.LabelBean) {
                    TitleListComponent.LabelBean labelBean = (TitleListComponent.LabelBean) viewObject;
                    String clickAction = labelBean.clickAction;

                    // Only the game list action is acted on; other label actions are ignored.
                    if (SubscribePresenter.GAME_LIST_URL.equals(clickAction)) {
                        Context context = BaseApp.gStack.getCurrentActivity();
                        if (context instanceof Activity) {
                            ServiceCenter2.getService(ISpringBoard.class).iStart(context, clickAction);
                        }
                    }
                }
                return false;
            }
        });
        mAdapter.setOnBindViewHolderListener(new NewSubscribeAdapter.OnBindViewHolderListener() {
            @Override
            public void onBind(BaseListLineComponent component, ViewHolder holder, int viewType) {
                // Each bound row reports its recommended anchors as exposed: a single UserRecItem
                // adds one uid and stops, list, TV and live view objects add all their uids, other
                // types add none.
                Parcelable parcelable = component.obtainViewObject();
                List<UserRecItem> userRecItems = null;
                if (parcelable instanceof UserRecItem) {
                    UserRecItem userRecItem = (UserRecItem) parcelable;
                    ServiceCenter2.getService(ISubscribeListModule.class).addUnloginRecommendExposedUid(userRecItem.lUid);
                    return;
                }

                if (parcelable instanceof LiveListViewObject) {
                    LiveListViewObject liveListViewObject = (LiveListViewObject) parcelable;
                    userRecItems = liveListViewObject.info;
                } else if (parcelable instanceof TVViewObject) {
                    TVViewObject tvViewObject = (TVViewObject) parcelable;
                    userRecItems = tvViewObject.mUserRecItems;
                } else if (parcelable instanceof LiveViewObject) {
                    LiveViewObject liveViewObject = (LiveViewObject) parcelable;
                    userRecItems = liveViewObject.mUserRecItems;
                }

                // FP.empty covers both a null list (unmatched types) and an empty one.
                if (!FP.empty(userRecItems)) {
                    for (UserRecItem item : userRecItems) {
                        ServiceCenter2.getService(ISubscribeListModule.class).addUnloginRecommendExposedUid(item.lUid);
                    }
                }
            }
        });
    }

    /**
     * Sends a single-anchor dislike for the given uid and game id; the outcome is only logged, so
     * a failed request does not bring the removed row back.
     */
    public void clickDislike(long uid, int gid) {
        UserDisLikeReq req = new UserDisLikeReq();

        ArrayList<Long> listUids = new ArrayList<>();
        ListUtils.add(listUids, uid);

        req.vPid = listUids;
        req.tId = WupHelper.getUserId();

        ArrayList<Integer> vGid = new ArrayList<>();
        ListUtils.add(vGid, gid);

        req.vGid = vGid;
        req.iOperType = 1;//这个字段为1代表不感兴趣

        // Runs asynchronously; both callbacks only log after calling the parent handling.
        new WupFunction.RecommendUiWupFunction.Dislike(req) {
            @Override
            public void onResponse(UserDisLikeRsp userDisLikeRsp, boolean fromCache) {
                super.onResponse(userDisLikeRsp, fromCache);

                KLog.error(TAG, "click not interested success!");
                KLog.info("dislike", "[dislike] onResponse iRet= %d", userDisLikeRsp.iRet);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> uiRequest) {
                super.onError(error, uiRequest);

                KLog.error(TAG, "click not interested fail!");
            }
        }.execute();
    }

    /**
     * Replaces any earlier decoration with one bound to the given items list; call it again
     * whenever the list changes so the cached index below matches.
     */
    public void addDecoration(final List<SubscribeListItemVO> items) {
        if (decoration != null) {
            mListView.removeItemDecoration(decoration);
        }

        decoration = new RecyclerView.ItemDecoration() {
            // -2 means not yet computed, -1 means the list has no String item; the index is
            // computed on first use and kept for this decoration's lifetime.
            private int cachedFirstStringIndex = -2;

            private int findFirstStringIndex() {
                if (cachedFirstStringIndex != -2) {
                    return cachedFirstStringIndex;
                }

                for (Object obj : items) {
                    if (obj instanceof String) {
                        // Index of the first String in items, which splits the live cards into a
                        // block before it and a block after it.
                        cachedFirstStringIndex = ListUtils.indexOf(items, obj);
                        return cachedFirstStringIndex;
                    }
                }
                cachedFirstStringIndex = -1;
                return -1;
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int firstStringIndex = findFirstStringIndex();
                int position = parent.getChildAdapterPosition(view);

                Object tag = view.getTag(R.id.view_tag);
                // Rules apply in order: the first row gets no top gap when the subscribe type is
                // non-zero, tag 2 rows get grid spacing, tag 4 rows get none, and any other row
                // gets an 8dp top gap unless the presenter says subscribe data is empty.
                if (mSubscribeType != 0 && position == 0) {
                    outRect.top = 0;
                } else if (tag != null && (int) tag == 2) {
                    adjustLiveItem(outRect, state, firstStringIndex, position);
                } else if (tag != null && (int) tag == 4) {
                    // 此类型不加边距
                } else if (mPresenter == null || !mPresenter.isSubscribeDataEmpty()) {
                    adjustOtherItem(outRect);
                }
            }

            /**
             * 为直播条目调整边距
             */
            private void adjustLiveItem(@NonNull Rect outRect,
                                        RecyclerView.State state, int firstStringIndex, int position) {
                int pos;
                // pos is the item's index within its block so left/right parity restarts after the
                // String item: with the String at 5, position 6 gives pos 0 and position 7 gives
                // pos 1.
                if (firstStringIndex < 0) {
                    pos = position;
                } else if (position > firstStringIndex) {
                    pos = position - firstStringIndex - 1;
                } else {
                    pos = position;
                }
                boolean isEvenPos = (pos & 1) == 0;

                // Even pos is the left column and gets a 1.5dp left inset; odd pos is the right
                // column and gets it on the right.
                if (isEvenPos) {
                    outRect.left = DensityUtil.dip2px(getContext(), 1.5f);
                } else {
                    outRect.right = DensityUtil.dip2px(getContext(), 1.5f);
                }

                // The last item, or an even item second from last (the left cell of the final
                // pair), gets no bottom gap; this compares the adapter position against the total
                // item count.
                if (position == state.getItemCount() - 1 || (position == state.getItemCount() - 2 && isEvenPos)) {
                } else
                    outRect.bottom = getResourceSafely().getDimensionPixelSize(R.dimen.view_dimens_10);

            }

            //调整边距
            private void adjustOtherItem(@NonNull Rect outRect) {
                // Non-grid rows get an 8dp gap above them.
                outRect.top = DensityUtil.dip2px(getContext(), 8);
            }
        };
        mListView.addItemDecoration(decoration);
    }

    public SubscribeListDataStore getStore() {
        return mDataStore;
    }

    @Override
    public void refresh(RefreshListener.RefreshMode refreshMode) {
        // Only a full replace triggers a fetch through the parent; other refresh modes are
        // ignored.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            getLiveRoomData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts ChangeTopLayoutEvent(true) on the bus every time the fragment is created.
        ArkUtils.send(new ChangeTopLayoutEvent(true));
    }

    public void handleNewSubscribeData(ArrayList<UserRecItem> userRecItemArrayList, ArrayList<SubscriberStat> subscriberStatArrayList, Map<Long, SubscriberExtraInfo> userLabels) {
        // Data arriving before the presenter exists is dropped with an error log, not queued.
        if (mPresenter != null) {
            mPresenter.handleNewSubscribeData(userRecItemArrayList, subscriberStatArrayList, userLabels);
        } else {
            KLog.error(TAG, "handleNewSubscribeData failed!");
        }
    }
}
