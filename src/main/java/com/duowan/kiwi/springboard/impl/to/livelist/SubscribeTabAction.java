/*
 * Opens the homepage at the subscribe tab index held by HomeTabIndexHelper and passes a sub-page
 * index parsed from the sub_page_index parameter.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;

import com.duowan.HYAction.SubscribeTab;
import com.duowan.kiwi.common.helper.HomeTabIndexHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.dallevex.mtp.utils.DecimalUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.HomepageParams;

@RouterAction(hyAction = "subscribetab", desc = "订阅tab")
public class SubscribeTabAction implements ActionHandler {

    /**
     * The key is read once, when the class loads, from a SubscribeTab instance's field.
     */
    public static final String SUB_PAGER_INDEX = new SubscribeTab().sub_page_index;

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        HomepageParams.Builder builder = new HomepageParams.Builder();
        builder.setTabIndex(HomeTabIndexHelper.getInstance().mSubscribeTabIndex);
        String s = ActionParamUtils.getNotNullString(actionParams, SUB_PAGER_INDEX);
        // Missing or non-numeric values become -1, e.g. "2" gives 2 and "abc" gives -1; the -1 is
        // still passed to setSubPageIndex.
        int subPageIndex = DecimalUtils.safelyParseInt(s, -1);
        builder.setSubPageIndex(subPageIndex);
        RouterHelper.homepage(context, builder.build());
    }
}
