/*
 * Opens the union list for the union id and name parameters through RouterHelper.toUnionList,
 * unless the static forbidAction flag is set.
 */
package com.duowan.kiwi.springboard.impl.to.accompany;

import android.content.Context;

import com.duowan.HYAction.AccompanyUnionPage;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * 陪练公会页面
 */
@RouterAction(hyAction = "accompanyunionpage")
public class ToAccompanyUnionPageAction implements ActionHandler {

    /**
     * Process-wide switch shared by every instance; while true each call only shows the
     * accompany_master_out_of_live toast and returns.
     */
    public static boolean forbidAction = false;

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        if (forbidAction) {
            ToastUtil.showToastResId(R.string.accompany_master_out_of_live);
            return;
        }
        AccompanyUnionPage unionPage = new AccompanyUnionPage();
        long unionId = actionParams.getLong(unionPage.union_id);

        RouterHelper.toUnionList(context, unionId, ActionParamUtils.getNotNullString(actionParams, unionPage.union_name));
    }
}
