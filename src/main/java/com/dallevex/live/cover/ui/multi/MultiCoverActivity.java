/*
 * Shows up to three covers in a grid and lets the user upload into an empty slot or replace a
 * selected one. Data flows from the presenter's local cache and its network query into
 * MultiCoverAdapter. Each data change or item click recomputes the upload button from the
 * adapter's selection and slot counts. A cropped bitmap goes to the presenter for the selected
 * slot, or for the first empty slot when nothing is selected. A successful upload triggers a
 * re-query, whose result clears the selection through updateView.
 */
package com.dallevex.live.cover.ui.multi;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.ark.ui.ArkView;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.dallevex.live.cover.ui.base.BaseCoverActivity;

import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.StatusInfo2;
import app.core.ToastUtil3;

public abstract class MultiCoverActivity extends BaseCoverActivity<IMultiCoverView, MultiCoverPresenter> implements IMultiCoverView, BaseRecyclerAdapter.OnItemClick<StatusInfo2> {
    public ArkView<RecyclerView> mRvCovers;
    public ArkView<TextView> mTvCoverRuleTitle;
    public ArkView<TextView> mTvCoverRule;
    public MultiCoverAdapter mAdapter;

    /**
     * With no selection the button uploads while fewer than three slots hold a cover: two filled
     * slots give an enabled upload button, and three give a disabled no-more label. With a
     * selection it always reads replace, but is enabled only when the selected item's total is 0
     * or 2.
     */
    private void updateUploadBtn() {
        if (mAdapter.getSelectedIndex() == MultiCoverAdapter.NO_SELECTED) {
            if (mAdapter.getRealItemCount() < 3) {
                mTvUploadCover.get().setText(R.string.start_live_upload_covers);
                mTvUploadCover.get().setEnabled(true);
            } else {
                mTvUploadCover.get().setText(R.string.no_more);
                mTvUploadCover.get().setEnabled(false);
            }
        } else {
            StatusInfo2 info = CrashSafeListUtil.get(mAdapter.getDataList(), mAdapter.getSelectedIndex(), null);
            if (info.getTotal() == 0 || info.getTotal() == 2) {
                mTvUploadCover.get().setEnabled(true);
            } else {
                mTvUploadCover.get().setEnabled(false);
            }
            mTvUploadCover.get().setText(R.string.cover_management_replace);
        }
    }

    @Override
    public void init() {
        super.init();
        mTvCoverRuleTitle.get().setText(mOptions.getMode());
        mTvCoverRule.get().setText(mOptions.getExtra());
        mAdapter = new MultiCoverAdapter(mOptions.getStatus());
        mAdapter.setOnItemClick(this);
        mRvCovers.get().setAdapter(mAdapter);
        // Change animations are turned off so the notifyItemChanged calls the adapter makes on
        // selection changes redraw the item in place instead of cross-fading it.
        RecyclerView.ItemAnimator itemAnimator = mRvCovers.get().getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Two columns where position 0 spans both, so the first cover fills the top row and the
        // other two share the second row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        mRvCovers.get().setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cover_customization_multi;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_upload_cover) {
            chooseCover();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void getData() {
        // Cached covers, padded to ITEM_COUNT slots with blank items, fill the grid until the
        // network query returns and updateView replaces them.
        mAdapter.setDatas(mCoverPresenter.getInfoFromLocal(MultiCoverAdapter.ITEM_COUNT));
        updateUploadBtn();
        mCoverPresenter.queryCoverInfo();
    }

    @Override
    public void afterCoverCrop(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Falls back to the first empty slot; getFirstEmptyIndex also returns 0 when no slot is
        // empty, so slot 0 is the target in that case.
        int selectedIndex = mAdapter.getSelectedIndex();
        if (selectedIndex == MultiCoverAdapter.NO_SELECTED) {
            selectedIndex = mAdapter.getFirstEmptyIndex();
        }
        StatusInfo2 info = CrashSafeListUtil.get(mAdapter.getDataList(), selectedIndex, null);
        int index = info.getIndex();
        // A slot index of 0 or below means the slot carries no usable index, so the user is told
        // and nothing is uploaded.
        if (index <= 0) {
            ToastUtil3.showToast("暂未获取到封面数据", true);
            return;
        }
        mCoverPresenter.uploadCover(bitmap, md5, index);
    }

    //IMultiCoverView
    @Override
    public void updateView(List<StatusInfo2> infoList) {
        mAdapter.setDatas(infoList);
        // The selection is cleared because positions in the new list may hold different covers.
        mAdapter.clearSelectedIndex();
        updateUploadBtn();
    }

    @Override
    public MultiCoverPresenter createPresenter() {
        return new MultiCoverPresenter(this);
    }

    //OnItemClick
    @Override
    public void onItemClick(StatusInfo2 statusInfo, int position) {
        updateUploadBtn();
    }
}
