/*
 * Opens search in one of four forms, depending on whether the label (tab id) and key_word
 * parameters are empty.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;

import com.duowan.HYAction.Search;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "search", desc = "搜索")
public class SearchAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        String tabId = ActionParamUtils.getNotNullString(actionParams, new Search().label);
        // Without a tab, an empty keyword opens plain search and a non-empty one searches for that
        // keyword.
        if (FP.empty(tabId)) {
            String keyword = ActionParamUtils.getNotNullString(actionParams, new Search().key_word);
            if (FP.empty(keyword)) {
                RouterHelper.search(context);
            } else {
                RouterHelper.searchWithKeyWord(context, keyword);
            }
        } else {
            // With a tab, searchWithTab is called either way; an empty keyword is replaced by the
            // literal "".
            String keyword = ActionParamUtils.getNotNullString(actionParams, new Search().key_word);
            if (FP.empty(keyword)) {
                RouterHelper.searchWithTab(context, "", tabId);
            } else {
                RouterHelper.searchWithTab(context, keyword, tabId);
            }
        }
    }
}
