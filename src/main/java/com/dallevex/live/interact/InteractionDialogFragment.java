/*
 * Lays out interaction components as a paged grid of four columns, with one page dot per page; it
 * appears as a bottom sheet in portrait and a right-side panel in landscape. getInstance reuses or
 * creates the fragment and passes the list to setData, which reports a page view per item.
 * initViews then builds the grid, the adapter and the dots from that list. Page changes from the
 * layout manager move the selected dot. A click consumes a red dot where needed, posts an event
 * and hides the dialog, and dismissal releases the adapter.
 */
package com.dallevex.live.interact;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.widget.pagerlayoutmanager.PagerGridLayoutManager;
import com.duowan.live.common.widget.pagerlayoutmanager.PagerGridSnapHelper;
import com.duowan.live.live.living.component.BaseComponentInfo;
import com.duowan.live.live.living.component.ComponentInfo;
import com.duowan.live.live.living.component.LiveComponentEvent;
import com.duowan.live.live.living.component.LocalComponentInfo;
import com.dallevex.ciku.reddot.RedDotManager;
import com.dallevex.ciku.reddot.dao.RedDotData;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;

import app.core.ListUtils;
import ryxq.MathUtil;
import app.core.WindowUtil;

public class InteractionDialogFragment extends BaseInteractionDialogFragment implements PagerGridLayoutManager.PageListener, BaseRecyclerAdapter.OnItemClick<BaseComponentInfo> {

    public static final String TAG = "InteractionDialogFragment";
    /**
     * Static and rewritten by initViews (3 rows in landscape, 2 in portrait), so it holds the
     * value from the most recent initViews of any instance; setOvalLayout and onPageSelect read it
     * to size pages.
     */
    public static int DEFAULT_ROW = 2;
    public static final int DEFAULT_COLUMN = 4; //默认4列

    public RecyclerView mRecyclerView;
    public LinearLayout mLlDot;

    public ArrayList<BaseComponentInfo> mComponentInfos;
    public InteractionAdapter mAdapter;

    public boolean mShown;  // 判断是否展示中
    /**
     * Index of the currently selected dot; it starts at 0, matching the first dot that
     * setOvalLayout selects.
     */
    public int mCurrIndex;

    public static InteractionDialogFragment getInstance(FragmentManager fragmentManager, ArrayList<BaseComponentInfo> componentInfos) {
        // Cast directly, so a fragment of another type under this tag would throw
        // ClassCastException. setData runs on every call, including on a reused instance, so the
        // page-view reports repeat each time.
        InteractionDialogFragment dialogFragment = (InteractionDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (dialogFragment == null) {
            dialogFragment = new InteractionDialogFragment();
        }
        dialogFragment.setData(componentInfos);
        return dialogFragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_dialog_interaction;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    private void initAdapter(InteractionAdapter adapter) {
        // Hands the adapter the list stored by setData, so setData has to run before initViews.
        adapter.setDatas(mComponentInfos);
        adapter.setOnItemClick(this);
    }

    private void setOvalLayout() {
        if (mAdapter == null || mAdapter.getDataList() == null) {
            return;
        }
        // Pages = ceil(items / (rows × 4)). For example, 10 items in portrait give ceil(10/8) = 2
        // pages and two dots, while in landscape ceil(10/12) = 1 page, so no dots are added.
        int count = (int) Math.ceil(mAdapter.getDataList().size() * 1.0 / MathUtil.safeDivisor(DEFAULT_ROW * DEFAULT_COLUMN, 1));
        if (count <= 1) {
            return;
        }

        LinearLayout.LayoutParams params;
        // One dot per page, each one after the first spaced 9dp from its neighbour; dots are only
        // appended here, never cleared.
        for (int i = 0; i < count; i++) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = DensityUtil.dip2px(getActivity(), 9);
            }
            ImageView iv_oval = new ImageView(getActivity());
            iv_oval.setLayoutParams(params);
            iv_oval.setSelected(false);
            iv_oval.setBackgroundResource(R.drawable.bg_circular_point);
            mLlDot.addView(iv_oval);
        }
        mLlDot.getChildAt(0).setSelected(true);
    }

    @Override
    public void initViews() {
        // The row count is chosen before the layout manager is built, because
        // PagerGridLayoutManager takes rows and columns when it is constructed.
        if (mIsLand) {
            DEFAULT_ROW = 3;
        } else {
            DEFAULT_ROW = 2;
        }
        mRecyclerView = findViewById(R.id.interact_recycler_view);
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(DEFAULT_ROW, DEFAULT_COLUMN, 1);
        pagerGridLayoutManager.setPageListener(this);

        mRecyclerView.setLayoutManager(pagerGridLayoutManager);
        // The snap helper makes swipes settle on whole pages.
        new PagerGridSnapHelper().attachToRecyclerView(mRecyclerView);
        mAdapter = new InteractionAdapter();
        initAdapter(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mLlDot = findViewById(R.id.oval_layout);
        // Needs mAdapter and mLlDot assigned first, since it counts pages from the adapter's list
        // and adds dots to mLlDot.
        setOvalLayout();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing mAdapter below also makes later onPageSelect calls return early.
        mShown = false;
        ArkUtils.send(new LiveComponentEvent.OnInteractionDialogDismiss());
        if (mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }
    }

    @Override
    public void onPageSelect(int pageIndex) {
        if (mAdapter == null || mAdapter.getDataList() == null) {
            return;
        }
        // Uses the same page count as setOvalLayout; with a single page no dots exist, so it
        // returns before touching mLlDot.
        int count = (int) Math.ceil(mAdapter.getDataList().size() * 1.0 / MathUtil.safeDivisor(DEFAULT_ROW * DEFAULT_COLUMN, 1));
        if (count <= 1) {
            return;
        }
        // Deselects the dot recorded in mCurrIndex before selecting the new page's dot, so only
        // one dot stays selected.
        mLlDot.getChildAt(mCurrIndex).setSelected(false);
        mLlDot.getChildAt(pageIndex).setSelected(true);
        mCurrIndex = pageIndex;
    }

    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // Window size and gravity are set in onStart, once the dialog window exists. Landscape
        // gets a 320dp-wide, full-height panel on the right; portrait gets a full-width,
        // 212dp-tall sheet at the bottom. Both use a transparent background.
        if (dialog != null) {
            if (mIsLand) {
                dialog.getWindow().setLayout(DensityUtil.dip2px(getActivity(), 320), WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                getDialog().getWindow().getAttributes().windowAnimations = R.style.KBottomRightInteractionDialog;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowUtil.adjustWindow(dialog.getWindow(), false);
            } else {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 212));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                getDialog().getWindow().getAttributes().windowAnimations = R.style.KBottomInteractionDialog;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public void setData(ArrayList<BaseComponentInfo> componentInfos) {
        mComponentInfos = componentInfos;
        // A null or empty list is stored as it is, and nothing is reported.
        if (ListUtils.empty(componentInfos)){
            return;
        }
        // The title of each ComponentInfo or LocalComponentInfo is reported once; the first item
        // of any other type ends the whole method, so the items after it go unreported.
        for (BaseComponentInfo baseComponentInfo : componentInfos) {
            String title;
            if (baseComponentInfo instanceof ComponentInfo) {
                title = ((ComponentInfo) baseComponentInfo).sTitle;
            } else if (baseComponentInfo instanceof LocalComponentInfo) {
                title = ((LocalComponentInfo) baseComponentInfo).title;
            } else {
                return;
            }
            InteractReportHelper.INSTANCE.reportPvInteractiveChannel(title);
        }
    }

    @Override
    public void onItemClick(BaseComponentInfo data, int position) {
        L.info(TAG, "onItemClick:" + data);
        if (data != null) {
            // Items of type 2 are cast to ComponentInfo so their red dot can be consumed with the
            // click vanish condition.
            if (data.getType() == 2) {
                RedDotManager.getInstance().consumeRedDot(((ComponentInfo) data).iRedId, RedDotData.VANISH_COND_CLICK);
            }
            ArkUtils.send(new LiveComponentEvent.OnComponentClick(data, "Interact"));
        }
        // Hides the dialog even when data is null; for non-null data, the click event has already
        // been posted by this point.
        hide();
    }
}
