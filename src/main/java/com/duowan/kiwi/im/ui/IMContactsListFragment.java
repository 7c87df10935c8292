/*
 * Contacts screen that pages relation 1 through the base class and adds a footer view that shows
 * only once the list is complete and not empty. Tapping a row opens the message list with that
 * user and reports the click with a reference taken by the row's position.
 */
package com.duowan.kiwi.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.ui.PullAbsListFragmentV4;
import com.duowan.biz.ui.PullFragment;
import com.duowan.extension.Reg;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterPath;

import java.util.List;

import app.core.ViewInflater;
import app.core.UnbindViewRefs;
import app.core.ServiceCenter2;

@RouterPath(path = "im/imContact", desc = "联系人页面", type = 1)
public class IMContactsListFragment extends IMBaseRelationListFragment {


    public View mBottom;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyTextResIdWithType(2131824024, PullAbsListFragmentV4.EmptyType.NO_CONTENT);
        // The footer is created here, and endRefresh uses mBottom, so it has to exist before any
        // page arrives.
        mBottom = ViewInflater.inflate(getActivity(), 2131493347);
        addFooterView(mBottom);
    }

    @Override
    public void endRefresh(List<? extends Reg> data, PullFragment.RefreshType reason) {
        // super runs first so getCount and getIncreasable already reflect the new page.
        super.endRefresh(data, reason);
        // The footer stays hidden while the list is empty or more pages may load, and shows only
        // after the last page with at least one row.
        if (getCount() == 0 || getIncreasable()) {
            mBottom.setVisibility(View.GONE);
        } else {
            mBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(Reg item) {
        if (item != null) {
            RouterHelper.startIMMessageList(getActivity(), item.uid, item.nick, item.avatar, 3, "unknown");
            // The reference key is "index" plus the row's position, so a row at position 2 uses
            // "index2".
            RefInfo info = UnbindViewRefs.takeUnbindViewRef("index" + getPosition(item));
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/NoticeCenter/ContactsList", info);
        }
    }

    @Override
    public void setIncreasable(boolean increasable) {
        super.setIncreasable(increasable);
    }

    @Override
    public int getContentViewId() {
        return 2131495304;
    }

    @Override
    public int getRelation() {
        return 1;
    }
}
