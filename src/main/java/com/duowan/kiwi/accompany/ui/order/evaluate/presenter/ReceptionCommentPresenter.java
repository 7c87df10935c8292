/*
 * Submits a reception rating for one waiter. It is built either from a Bundle (the waiter uid and
 * a parcelled rating panel response) or from those values directly, and the panel's tags become
 * the tag map. setCommentPopupWindow must be called before onCommitComment, because commit reads
 * the text, star rating and checkbox from that window. The request runs on an IO thread, and its
 * result is handled on the main thread until the view is destroyed.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.HUYA.AddReceptionRatingReq;
import com.duowan.HUYA.GetReceptionRatingPanelRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.accompany.impl.order.CommonActionProxy;
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationCommentUI;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.core.ServiceCenter2;

public class ReceptionCommentPresenter extends AbsCommentPopupPresenter<EvaluationCommentUI> {

    public static final String WAITER_UID = "waiter_uid";
    public static final String RATING_PANEL_RSP = "rating_panel_rsp";
    public static final String TAG = "ReceptionCommentPresenter";

    public final long mWaiterUid;

    public ReceptionCommentPresenter(@NonNull Bundle extras) {
        this(extras.getLong(WAITER_UID), (GetReceptionRatingPanelRsp) extras.getParcelable(RATING_PANEL_RSP));
    }

    public ReceptionCommentPresenter(long waiterUid, GetReceptionRatingPanelRsp rsp) {
        super();
        mWaiterUid = waiterUid;
        // The panel response must not be null. Its tag map replaces the empty one created by the
        // base constructor.
        mTagsMap = rsp.vTags;
    }

    @Override
    public EvaluatePictureController getPictureController() {
        return null;
    }

    @Override
    public String getWindowTitle() {
        return "接待评分";
    }

    @Override
    public void onCommitComment() {
        String trim = mEvaluationPopupWindow.mContentText.getText().toString().trim();
        // The float rating is truncated, so 4.5 is sent as 4.
        int star = (int) mEvaluationPopupWindow.mAccompanyHeadView.getCommentRate();

        AddReceptionRatingReq req = new AddReceptionRatingReq();
        req.iStar = star;
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

        // A checked box sends show type 1, otherwise 0.
        req.iShowType = mEvaluationPopupWindow.mCheckBox.isChecked() ? 1 : 0;
        req.lWaiterUid = mWaiterUid;
        req.sContent = trim;
        req.vTags = getEvaluateTag(mSelectedTags);
        UserId id = new UserId();
        id.lUid = uid;
        req.tId = id;

        // The subscription is bound to DESTROY_VIEW, so no toast or window call happens after the
        // view is gone.
        CommonActionProxy.INSTANCE.addReceptionEvaluate(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .subscribe(addReceptionRatingRsp -> {

                    // A result code of 0 shows a thanks toast and closes the window. Any other
                    // code shows the server's message and leaves the window open so the user can
                    // edit and retry.
                    if (addReceptionRatingRsp.iResultCode == 0) {
                        ToastUtil.showToast("感谢你的评价~");
                        mEvaluationPopupWindow.finish();
                    } else {
                        ToastUtil.showToast(addReceptionRatingRsp.sMsg);
                    }
                    // The commit button is enabled again after success, a server error and a
                    // request failure alike.
                    if (mCommitBtn != null) {
                        mCommitBtn.setEnabled(true);
                    }

                }, throwable -> {
                    KLog.verbose("CallbackError error:" + throwable);
                    ToastUtil.showToast("评价异常 请重试");
                    if (mCommitBtn != null) {
                        mCommitBtn.setEnabled(true);
                    }
                });
    }
}
