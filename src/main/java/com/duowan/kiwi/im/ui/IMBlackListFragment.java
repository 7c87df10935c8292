/*
 * Blacklist screen that reuses the base paging with RELATION_BLACK as the relation, sets its own
 * empty-list text, and opens a user's personal home page when a row is tapped.
 */
package com.duowan.kiwi.im.ui;

import android.os.Bundle;
import android.view.View;

import com.duowan.biz.ui.PullAbsListFragmentV4;
import com.duowan.extension.Reg;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "im/imBlackList", desc = "黑名单管理", type = 1)
public class IMBlackListFragment extends IMBaseRelationListFragment {

    public static final int RELATION_BLACK = 4;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, so this text replaces the base class's empty text.
        setEmptyTextResIdWithType(2131824016, PullAbsListFragmentV4.EmptyType.NO_CONTENT);
    }

    @Override
    public void onItemClick(Reg item) {
        // Null items are ignored.
        if (item != null) {
            RouterHelper.goPersonalHome(getActivity(), item.uid, item.nick, item.avatar);
        }
    }

    @Override
    public int getContentViewId() {
        return 2131495304;
    }

    @Override
    public int getRelation() {
        return RELATION_BLACK;
    }
}
