/*
 * Lets the presenter hand the fetched evaluation panel to the screen.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.ui;

import com.duowan.HUYA.ACGetEvaluatePannelRsp;
import com.dallevex.pitaya.mvp.view.MvpView;

public interface EvaluationCommentUI extends MvpView {
    void initData(ACGetEvaluatePannelRsp rsp);
}
