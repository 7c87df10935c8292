/*
 * A debug list screen that shows a single default error tip row and lets two buttons choose
 * whether that tip fills its parent area. The buttons only change isMatchParent. The next
 * startRefresh reads that flag, rebuilds mDataList with one parsed item and passes it to
 * endRefresh. A button tap therefore has no visible effect until a refresh runs.
 */
package com.duowan.kiwi.listline.debug;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.BaseMvpListLineFragment;
import com.duowan.kiwi.listline.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.NoRestoreLineItem;
import app.core.ListUtils;
import app.core.TipsParser2;

public class DebugListLineFragment extends BaseMvpListLineFragment<NoRestoreLineItem> implements View.OnClickListener {

    /**
     * Reused across refreshes: startRefresh clears it and refills it each time, so it holds only
     * the freshly parsed tip after a refresh.
     */
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mDataList = new ArrayList<>();
    public Button mMatchParentButton;
    public Button mResetButton;

    public boolean isMatchParent;//不设置宽高，还是充满父布局

    @Override
    public int getContentViewId() {
        return R.layout.debug_second_list_line_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMatchParentButton = view.findViewById(R.id.button_match_parent);
        mResetButton = view.findViewById(R.id.button_reset);
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        mMatchParentButton.setOnClickListener(this);
        mResetButton.setOnClickListener(this);
    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        ListUtils.clear(mDataList);
        // 此时需要根据按钮的状态，来确定是否充满矩形框区域，
        if (isMatchParent) {
            // 充满矩形框区域，
            ListUtils.add(mDataList, TipsParser2.parseDefaultError(true));
        } else {
            // 不充满矩形框区域，恢复最初那样
            ListUtils.add(mDataList, TipsParser2.parseDefaultError(false));
        }
        endRefresh(mDataList);
    }

    @Override
    public NoRestoreLineItem createPresenter() {
        return new NoRestoreLineItem();
    }

    @Override
    public void onClick(View v) {
        // A click from any other view id leaves the flag unchanged.
        int id = v.getId();
        if (id == R.id.button_match_parent) {
            isMatchParent = true;
        } else if (id == R.id.button_reset) {
            isMatchParent = false;
        }
    }
}
