/*
 * Shows combined search results (users, banners, section titles, skills and live rooms) in one
 * four-column grid backed by a SearchItemPresenter. onCreate reads the keyword and search type
 * from the arguments; onViewCreated finds the views, and initView wires the adapter, span sizes,
 * scroll preloading, exposure reporting and pull-to-refresh before firing the first search. search
 * posts a query to the main thread. The public onSearchResult, onSearchError and onSearchEmpty
 * receive outcomes and switch the page status among loading, content, empty and network error.
 * Lifecycle and visible-hint events feed visibleHelper, which gates exposure reporting.
 */
package com.dallevex.pitaya.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem;
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomItemViewBinder;
import com.dallevex.pitaya.home.live.statistic.FmRoomListStatiticInfo;
import com.dallevex.pitaya.mvp.common.FragmentVisibleHelper;
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader;
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper;
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic;
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper;
import com.dallevex.pitaya.mvp.status.PitayaStatus;
import com.dallevex.pitaya.mvp.view.MvpFragment;
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserInfo;
import com.dallevex.pitaya.my.subscribe.ui.viewbinder.SubscribeUserViewBinder;
import com.dallevex.pitaya.search.SearchStatistic;
import com.dallevex.pitaya.search.type.SearchType;
import com.dallevex.pitaya.search.type.banner.SearchBanner;
import com.dallevex.pitaya.search.type.banner.SearchBannerViewBinder;
import com.dallevex.pitaya.search.type.skill.SearchSkill;
import com.dallevex.pitaya.search.type.skill.SearchSkillViewBinder;
import com.dallevex.pitaya.search.type.title.SearchTypeTitle;
import com.dallevex.pitaya.search.type.title.SearchTypeTitleViewBinder;
import com.dallevex.pitaya.search.widget.SearchWidget;
import com.dallevex.pitaya.ui.status.JavaViewStatusBuilder;
import com.dallevex.pitaya.ui.status.PageStatusTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.drakeet.multitype.MultiTypeAdapter;

import org.jetbrains.annotations.NotNull;

import app.core.DensityUtil3;

public class PitayaSearchAllFragment extends MvpFragment<SearchItemPresenter>  implements SearchWidget.OnSearchListener {

    public static final String TAG = "PitayaSearchAllFragment";

    /**
     * Null until set from the arguments or by onSearch; while null, search returns at once and
     * pull-to-refresh just stops its spinner.
     */
    public String mKeyWord;
    public RecyclerView mAllList;
    public MultiTypeAdapter mAllAdapter;

    /**
     * Read from the arguments; it is handed to the presenter and the skill binder, and its name
     * labels every click statistic sent from this screen.
     */
    public SearchType mSearchType;

    public SmartRefreshLayout mSmartRefreshLayout;
    public PageStatusTransformer mStatusViewManager;

    /**
     * Receives the index range of the first contiguous run of live-room items after each result,
     * as computed in onSearchResult.
     */
    public ResultItemDecoration mResultItemDecoration;

    /**
     * Collects visibility from onCreate, onStart, onStop and setUserVisibleHint; its
     * onVisibleChange feeds the exposure reporter set up in initView.
     */
    public final FragmentVisibleHelper visibleHelper = new FragmentVisibleHelper();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pitaya_fragment_search_all, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onViewCreated");
        }

        mAllList = view.findViewById(R.id.fragment_search_all_list);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);

        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onCreate");
        }

        // The fields are filled before super.onCreate, so createPresenter gets a non-null type
        // even if the superclass builds the presenter during its own onCreate.
        Bundle args = getArguments();
        if (args != null) {
            mKeyWord = args.getString("key_search_word");
            mSearchType = args.getParcelable("key_ordinal");
        }
        super.onCreate(savedInstanceState);
        visibleHelper.onCreate();
    }

    private void initView() {
        // Wraps mAllList with four states; later code picks one by its key string, such as
        // "internal_status_loading" in onLoading or "internal_status_empty" in onSearchEmpty.
        mStatusViewManager = PageStatusTransformer.newInstance(mAllList, new JavaViewStatusBuilder()
                .putStatus(PitayaStatus.empty(getString(R.string.pitaya_search_nodata_pic_desc)))
                .putStatus(PitayaStatus.netError())
                .putStatus(PitayaStatus.loading())
                .putStatus(PitayaStatus.content(this.mAllList))
                .build());

        mAllAdapter = new MultiTypeAdapter();
        // A user click only records a statistic; the lambda returns null because the binder takes
        // a Kotlin function returning Unit.
        mAllAdapter.register(SubscribeUserInfo.class, new SubscribeUserViewBinder(user -> {
            SearchStatistic.clickUserItem(mSearchType.getName());
            return null;
        }));
        mAllAdapter.register(SearchBanner.class, new SearchBannerViewBinder());
        mAllAdapter.register(SearchTypeTitle.class, new SearchTypeTitleViewBinder());
        mAllAdapter.register(SearchSkill.class, new SearchSkillViewBinder(mSearchType));
        // On exposure, the item view is tagged under R.id.view_trace_item_data with position, id
        // and trace; the RecyclerViewStatistic below reads that same tag id to report the room.
        mAllAdapter.register(LiveRoomListItem.class, new LiveRoomItemViewBinder(new ItemStatisticHelper<LiveRoomListItem>() {
            @Override
            public void onExposedItem(@NotNull RecyclerView.ViewHolder holder, @NotNull LiveRoomListItem data) {
                holder.itemView.setTag(R.id.view_trace_item_data, new FmRoomListStatiticInfo(holder.getAdapterPosition(),data.getId(), data.getViewCardTrace()));
            }

            @Override
            public void onClickItem(@NotNull RecyclerView.ViewHolder holder, @NotNull LiveRoomListItem data) {
                SearchStatistic.clickRoomItem(mSearchType.getName(), data.getViewCardTrace());
            }
        }));
        mAllList.setAdapter(mAllAdapter);

        // Four spans per row: live rooms take 2 (two per row), skills 1 (four per row), anything
        // else all 4. For items [title, room, room, room], the title fills a row, two rooms share
        // the next, and the third room sits alone.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The items are read on every call, so the lookup follows lists that setItems has
                // replaced.
                List items = mAllAdapter.getItems();
                Object item = items.get(position);
                if (item instanceof LiveRoomListItem) {
                    return 2;
                }
                if (item instanceof SearchSkill) {
                    return 1;
                }
                return 4;
            }
        });
        mAllList.setLayoutManager(gridLayoutManager);
        mResultItemDecoration = new ResultItemDecoration();
        mAllList.addItemDecoration(mResultItemDecoration);

        // Scrolling near the end asks for a further, non-refresh page; endBack goes to the query's
        // completion callback, so the helper is told when that load ends.
        mAllList.addOnScrollListener(new RecyclerViewPreloadHelper(3, endBack -> {
            search(false, endBack);
            return null;
        }));

        //维度上报
        RecyclerViewStatistic.<FmRoomListStatiticInfo>within(mAllList)
                .setTag(R.id.view_trace_item_data)
                .visibleChange(visibleHelper.onVisibleChange())
                .report(info -> {
                    // Sends the trace that onExposedItem stored in the tag.
                    SearchStatistic.exposedRoomItem(info.getTrace());
                    return null;
                });

        // Load-more is off because paging is driven by the preload helper; the header only handles
        // refresh.
        mSmartRefreshLayout.setRefreshHeader(new PitayaRefreshHeader(getActivity()), -1, DensityUtil3.dpToPx(80F));
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(smartRefresh -> {
            if (mKeyWord == null) {
                smartRefresh.finishRefresh();
            }else {
                search(true, null);
            }
        });

        // The first query; it does nothing if no keyword came in the arguments.
        search(true, null);

    }

    @NotNull
    @Override
    public SearchItemPresenter createPresenter() {
        return new SearchItemPresenter(this, mSearchType);
    }

    /**
     * Runs the query on the main thread. The completion always finishes the refresh spinner, then
     * forwards to endBack when one was given. A refresh also clears the list and shows loading,
     * while a page load keeps the current items visible.
     */
    private void search(Boolean refresh, @Nullable Function0<Unit> endBack) {
        if (mKeyWord == null) {
            return;
        }

        BaseApp.runOnMainThread(() -> {
            getPresenter().query(mKeyWord, refresh, () -> {
                mSmartRefreshLayout.finishRefresh();
                if (endBack != null) {
                    return endBack.invoke();
                }
                return null;
            });
            if (refresh) {
                onLoading();
            }
        });
    }

    /**
     * The keyword is stored before the activity check, so a later refresh still uses it even if
     * this search is skipped.
     */
    @Override
    public void onSearch(@NonNull @NotNull String word, int type) {
        mKeyWord = word;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        search(true, null);
        clear();
        onLoading();
    }

    @Override
    public void onClear() {
        //do nothing
    }

    /**
     * Guards against a null adapter because onSearch can arrive before initView has built it.
     */
    public void clear(){
        if(mAllAdapter != null){
            mAllAdapter.setItems(new ArrayList());
            mAllAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs mStatusViewManager, which only exists after initView.
     */
    public void onLoading() {
        clear();
        mStatusViewManager.transform("internal_status_loading");
    }

    /**
     * clearCache true replaces the items; false appends a page. It then finds the first contiguous
     * run of live rooms for the decoration. For [title, room, room, title, skill] the range is (1,
     * 2); for [title, room, room] the loop never sees the run end, so end becomes 2; with no rooms
     * it stays (-1, -1).
     */
    public void onSearchResult(List<Object> searchAllList, boolean clearCache) {
        boolean hasList = (searchAllList != null) && !searchAllList.isEmpty();
        if (hasList) {
            if (clearCache) {
                mAllAdapter.setItems(searchAllList);
            } else {
                ((List<Object>) mAllAdapter.getItems()).addAll(searchAllList);
            }

            List items = mAllAdapter.getItems();
            int itemSize = items.size();

            int start = -1, end = -1;
            for (int i = 0; i < itemSize; i++) {

                if (start == -1) {
                    if (items.get(i) instanceof LiveRoomListItem) {
                        start = i;
                    }
                } else {
                    if (!(items.get(i) instanceof LiveRoomListItem)) {
                        end = i - 1;
                        break;
                    }
                }
            }

            if (start > -1 && end == -1) {
                end = itemSize - 1;
            }

            mResultItemDecoration.setMRange(new Pair<>(start, end));

            mAllAdapter.notifyDataSetChanged();
            mStatusViewManager.transform("internal_status_content_view");
        } else if (clearCache) {
            onSearchEmpty();
        }
    }

    /**
     * Errors while paging change no status, so the items already loaded stay on screen.
     */
    public void onSearchError(boolean clearCache) {
        if (clearCache) {
            mStatusViewManager.transform("internal_status_network_error");
        }
    }

    public void onSearchEmpty() {
        mStatusViewManager.transform("internal_status_empty");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onResume");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onPause");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onDetach");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onDestroy");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onDestroyView");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onStart");
        }
        //维度上报
        visibleHelper.onStart();
    }

    @Override
    public void onStop() {
        visibleHelper.onStop();
        super.onStop();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, hashCode() + "onStop");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded so visibleHelper also sees visibility changes that come without a lifecycle
        // change.
        visibleHelper.setUserVisibleHint(isVisibleToUser);
    }
}
