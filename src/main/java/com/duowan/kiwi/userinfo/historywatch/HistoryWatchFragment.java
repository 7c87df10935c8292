/*
 * Shows the watch-history list and its edit mode, with HistoryWatchPresenter keeping the data, the
 * delete mode, the select-all mode and the selected items while this fragment renders them. A host
 * registers a DeleteListener that owns the edit button: the host calls onDeleteBtnClick, and the
 * fragment tells it through the listener which label to show and whether to show it. In delete
 * mode a bottom bar with delete and select-all buttons appears, pull refresh is off and a spacer
 * footer is added; refreshUi copies the presenter's mode and selection into every row's ViewObject
 * and recounts. Row taps come back through startTargetPage, which opens the target page and sends
 * ref and click reports.
 */
package com.duowan.kiwi.userinfo.historywatch;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.DataBaseEvent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.listframe.BaseListViewFragment;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.dallevex.mtp.utils.FP;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AutoRefreshConfig;
import app.core.CollectionEx;
import app.core.ItemClickCallback;
import app.core.ListFeatures;
import app.core.MapUtils;
import app.core.ServiceCenter2;

@RefTag(name = "\u6211\u770b\u8fc7\u7684", type = 1)
public class HistoryWatchFragment extends BaseListViewFragment<HistoryWatchPresenter> implements IHistoryWatchView
        , View.OnClickListener, IHuyaRefTracer.RefLabel {

    /**
     * Bottom bar holding the delete and select-all buttons, made visible only when delete mode is
     * turned on.
     */
    public View mEditView;
    public Button mDeleteBnt;
    public Button mSelectAllBnt;
    /**
     * Host-owned edit button; it may be null, so every use checks it, and it is dropped in
     * onDestroyView.
     */
    public DeleteListener listener;
    /**
     * Blank footer d_53 tall, added to the list only while delete mode is on.
     */
    public View mFooterSpaceView;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mEditView = rootView.findViewById(R.id.rl_bottom_container);
        mDeleteBnt = (Button) rootView.findViewById(R.id.bt_delete);
        mSelectAllBnt = (Button) rootView.findViewById(R.id.bt_select_all);
        // The listener may not be set yet at this point; when it is, its label starts as the edit
        // text.
        if (null != listener) {
            listener.setDeleteText(R.string.btn_edit);
        }
        mDeleteBnt.setOnClickListener(this);
        mSelectAllBnt.setOnClickListener(this);
        initFooterView();
    }

    @Override
    public ListFeatures.Builder buildFragmentConfig(Bundle savedInstanceState) {
        // Both pull refresh and auto refresh call back into this fragment, which hands them to the
        // presenter in refresh.
        RefreshFeature refreshFeature = buildDefaultRefreshBuilder().createFeature();
        refreshFeature.setRefreshListener(this);
        AutoRefreshConfig autoRefreshConfig = new AutoRefreshConfig();
        autoRefreshConfig.setListener(this);
        AutoRefreshFeature autoRefreshFeature = autoRefreshConfig.build();
        ViewStatusFeature viewStatusFeature = buildDefaultStatusView().build();
        ListFeatures.Builder builder = new ListFeatures.Builder(this);
        builder.setRefreshFeature(refreshFeature);
        builder.setAutoRefreshFeature(autoRefreshFeature);
        builder.setViewStatusFeature(viewStatusFeature);
        return builder;
    }

    @Override
    public int getContentViewId() {
        return R.layout.history_watch_layout;
    }

    private void initFooterView() {
        mFooterSpaceView = new Space(getActivity());
        AbsListView.LayoutParams paramsSpace = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.d_53));
        mFooterSpaceView.setLayoutParams(paramsSpace);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.preFetchData();
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(getCRef());        // init ref state
        // Turns off has-more, so the list does not ask for further pages.
        setHasMore(false);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    @Override
    public void refresh(RefreshListener.RefreshMode mode) {
        // Every refresh mode is handled the same way: the presenter reloads the whole list.
        mPresenter.refresh();
    }

    @Override
    public HistoryWatchPresenter createPresenter() {
        return new HistoryWatchPresenter(this);
    }

    @Override
    public void onVisibleToUser() {
        // Refresh on becoming visible is skipped while delete mode is on, so coming back to the
        // page does not reload the list under the user's selection.
        setNeedRefreshOnVisibleToUser(!mPresenter.isDeleteMode());
        super.onVisibleToUser();
        showDeleteView();
        Map<String, String> args = new HashMap<>();
        // The show-module event carries the presenter's real item count as "num".
        MapUtils.put(args, "num", String.valueOf(mPresenter.getRealSize()));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/module",RefManager.getInstance().getFragmentRef(this), args);
        ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportLiveCardWithRef(getCRef(),"", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef(), getCRef());
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (null != listener) {
            // The host's edit button is hidden whenever this page is not visible.
            listener.setDeleteVisibility(false);
        }
        ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportLiveCardWithRef(getCRef(), "", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef(), getCRef());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_delete) {
            IReportModule module = ServiceCenter2.getService(IReportModule.class);
            module.event("Click/My/History/Delete");
            mPresenter.onDelete();
        } else if (v.getId() == R.id.bt_select_all) {
            // The presenter flips select-all mode and the label follows it; refreshUi then redraws
            // the rows and re-derives the mode from the counts.
            mPresenter.switchSelectAllMode();
            int selectId = mPresenter.isSelectAllMode() ? R.string.select_nothing : R.string.select_all;
            mSelectAllBnt.setText(selectId);
            refreshUi();
        }

    }

    public void onDeleteBtnClick() {
        // Editing cannot start during a refresh; a toast is shown and the mode stays as it is.
        if (isRefreshing()) {
            ToastUtil.showToastResId(R.string.history_watch_refreshing);
            return;
        }
        onDeleteModeChange();
    }

    private void onDeleteModeChange() {
        // Toggle: turning delete mode on shows the bar, disables pull refresh and adds the footer;
        // turning it off makes the bar INVISIBLE, which keeps its space, re-enables refresh and
        // removes the footer.
        mPresenter.switchDeleteMode();
        if (null != listener) {
            listener.setDeleteText(mPresenter.isDeleteMode() ? R.string.finish_edit : R.string.btn_edit);
        }
        if (mPresenter.isDeleteMode()) {
            mEditView.setVisibility(View.VISIBLE);
            this.setEnableRefresh(false);
            mListView.addFooterView(mFooterSpaceView);
        } else {
            mEditView.setVisibility(View.INVISIBLE);
            this.setEnableRefresh(true);
            mListView.removeFooterView(mFooterSpaceView);
        }
        refreshUi();
    }

    @Override
    public void refreshUi() {
        // A row counts as selected when its LineItem is in getSelectData; entries that are not
        // LineItems, or whose data is not this component's ViewObject, are left untouched.
        if (!FP.empty(mAdapter.getDataSource())) {
            for (Object item : mAdapter.getDataSource()) {
                if (item instanceof LineItem<?, ?>) {
                    Object itemData = ((LineItem<?, ?>) item).getLineItem();
                    if (itemData instanceof HistoryWatchComponent.ViewObject) {
                        HistoryWatchComponent.ViewObject viewObject = (HistoryWatchComponent.ViewObject) itemData;
                        viewObject.isDeleteMode = mPresenter.isDeleteMode();
                        viewObject.isSelected = CollectionEx.contains(mPresenter.getSelectData(), item);
                    }
                }
            }
        }
        // Notified after all rows are marked, so the redraw shows the new flags.
        mAdapter.notifyDataSetChanged();
        freshCount();
    }

    private void freshCount() {
        // Select-all mode is re-derived after every redraw, overriding whatever was set before: 3
        // of 5 selected gives false and the select-all label, 5 of 5 gives true and the
        // select-nothing label; with 0 of 0, 0 is not below 0, so the mode becomes true.
        int count = mPresenter.getSelectData().size();
        mDeleteBnt.setText(getString(R.string.his_desc, count));
        if (count < mPresenter.getRealSize()) {
            mPresenter.setSelectAllMode(false);
            mSelectAllBnt.setText(R.string.select_all);

        } else {
            mPresenter.setSelectAllMode(true);
            mSelectAllBnt.setText(R.string.select_nothing);
        }
        // The delete button looks selected only when at least one item is picked.
        mDeleteBnt.setSelected(count != 0);
    }

    @Override
    public String getCRef() {
        // Used as the page's ref and as the entry and column names in reports.
        return BaseApp.gContext.getString(R.string.his_list_name);
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource() {
        return mAdapter.getDataSource();
    }

    /**
     * Reports a card for a history record or a live item with pos one less than position, so
     * position 1 is reported as 0; other object types send nothing.
     */
    public void reportBindPage(Object item, int position) {
        if (item instanceof Model.LiveHistory) {
            Model.LiveHistory history = (Model.LiveHistory) item;

            LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
            builder.setEntryName(getCRef());
            builder.setColumnName(getCRef());
            builder.setRegionIndex(0);
            builder.setPos(position - 1);
            builder.setGameId(history.gameId);
            builder.setUid(history.presenterUid);

            LineItemReportInfo lineItemReportInfo = builder.build();
            ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportClickCard(lineItemReportInfo);
        } else if (item instanceof GameLiveInfo) {
            int[] position1 = new int[2];
            position1[0] = 0;
            position1[1] = position - 1;

            GameLiveInfo info = (GameLiveInfo) item;

            ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportLiveCard(getCRef(), getCRef(), "", position1, info);
        }
    }

    @Override
    public void resetView() {
        // Resets presenter state, hides the host button and the bottom bar (GONE), zeroes the
        // delete count, then redraws through refreshUi, which recounts from the presenter.
        mPresenter.resetStatus();
        if (null != listener) {
            listener.setDeleteVisibility(false);
        }
        mEditView.setVisibility(View.GONE);
        mDeleteBnt.setText(getString(R.string.his_desc, 0));
        mDeleteBnt.setSelected(false);
        refreshUi();
    }

    @Override
    public void removeAllOnly(Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItemList) {
        mAdapter.removeAllOnly(lineItemList);
    }

    @Override
    public void startTargetPage(Object object, int position) {
        // Defaults of uid 0 and no personal page stay in place for GameLiveInfo and any other
        // object type, which therefore go through the springboard.
        long presenterUid = 0;
        boolean toPersonalPage = false;
        if (object instanceof Model.LiveHistory) {
            Model.LiveHistory history = (Model.LiveHistory) object;
            presenterUid = history.presenterUid;
            // History records of every type except video open the streamer's personal page by
            // presenterUid; video records go through the springboard.
            toPersonalPage = history.livingType != DataBaseEvent.LiveHistoryType.VideoLiving.ordinal();
        } else if (object instanceof GameLiveInfo) {
            GameLiveInfo info = (GameLiveInfo) object;
            presenterUid = info.lUid;
        }

        if (!toPersonalPage) {
            // The ref path, ending in the row position, is set before navigation in both branches.
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().setRef(getCRef() + "/" + position);
            ServiceCenter2.getService(ISPringBoardHelper.class).historyStartToOthers(object, getActivity());
        } else {
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().setRef("\u6211\u7684/\u6211\u770b\u8fc7\u7684/" + position);
            RouterHelper.personalPage(getActivity(), presenterUid);
        }
        // The click report is sent after navigation starts, whichever branch was taken.
        reportClickCard(object, position);
    }

    /**
     * Sends the same fields as reportBindPage, with pos one less than position, under the
     * history-list label; GameLiveInfo also carries its trace ID, and other objects send nothing.
     */
    private void reportClickCard(Object object, int position) {
        if (object instanceof Model.LiveHistory) {
            Model.LiveHistory history = (Model.LiveHistory) object;

            LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
            builder.setEntryName(getCRef());
            builder.setColumnName(getCRef());
            builder.setRegionIndex(0);
            builder.setPos(position - 1);
            builder.setGameId(history.gameId);
            builder.setUid(history.presenterUid);

            LineItemReportInfo lineItemReportInfo = builder.build();

            ServiceCenter2.getService(IHuyaClickReportUtilModule.class).reportClickCardWithLabel(lineItemReportInfo, "My/History/List");
        } else if (object instanceof GameLiveInfo) {

            GameLiveInfo info = (GameLiveInfo) object;

            LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();

            builder.setEntryName(getCRef());
            builder.setColumnName(getCRef());
            builder.setRegionIndex(0);
            builder.setPos(position - 1);
            builder.setGameId(info.iGameId);
            builder.setUid(info.lUid);
            builder.setTraceId(info.sTraceId);

            LineItemReportInfo lineItemReportInfo = builder.build();

            ServiceCenter2.getService(IHuyaClickReportUtilModule.class).reportClickCardWithLabel(lineItemReportInfo, "My/History/List");
        }
    }

    @Override
    public void showDeleteView() {
        if (null != listener) {
            // The edit button shows only while this page is visible and has rows, and its label
            // follows delete mode.
            listener.setDeleteVisibility(isVisibleToUser()&& !mAdapter.isEmpty());
            listener.setDeleteText(mPresenter.isDeleteMode() ? R.string.finish_edit : R.string.btn_edit);
        }
    }

    @Override
    public void clear() {
        mAdapter.clear();
    }


    public interface DeleteListener {
        void setDeleteVisibility(boolean isShow);

        void setDeleteText(int resId);
    }
}
