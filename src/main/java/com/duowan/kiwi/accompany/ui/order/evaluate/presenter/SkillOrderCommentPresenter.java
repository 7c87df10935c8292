/*
 * Runs the evaluation flow for a skill order: on construction it fetches the rating panel and tags
 * for the skill unless the inherited tag map is already filled, passes the panel to the view and
 * stores each option's tags. On commit it asks for confirmation if any picture has no uploaded
 * path, then builds an ACAddEvaluateReq from the popup window's fields and sends it through the
 * order module. Both callbacks hop to the main thread, show a toast, resolve the promise (0 on
 * success, 1 otherwise) and re-enable the commit button. The window, promise, button and selected
 * tags are inherited state, set by the window before commit.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.presenter;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ACAddEvaluateReq;
import com.duowan.HUYA.ACAddEvaluateRsp;
import com.duowan.HUYA.ACEvaluateOption;
import com.duowan.HUYA.ACEvaluateTag;
import com.duowan.HUYA.ACEvaluateTagList;
import com.duowan.HUYA.ACGetEvaluatePannelReq;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.accompany.R;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
import com.duowan.kiwi.accompany.impl.order.CommonActionProxy;
import com.duowan.kiwi.accompany.ui.order.evaluate.statistic.PitayaEvaluateStatistic;
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationCommentUI;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class SkillOrderCommentPresenter extends AbsCommentPopupPresenter<EvaluationCommentUI> {

    public static final String TAG = "SkillOrderCommentPresenter";

    public static final String SKILL_ID = "skill_id";
    public static final String ORDER_ID = "order_id";

    public final FragmentActivity context;
    public final EvaluatePictureController pictureController;
    public final String mOrderId;//订单id
    public final int mSkillId;
    public String sourceType = "other";

    public SkillOrderCommentPresenter(FragmentActivity context, @NonNull Bundle bundle) {
        // Missing extras fall back to an empty order id and Bundle's default skill id of 0.
        this(context, bundle.getString(ORDER_ID, ""), bundle.getInt(SKILL_ID));
        // This runs after the delegated constructor, so the tag fetch has already started. The
        // exposure statistic then uses the source read from the bundle, or "other".
        sourceType = bundle.getString("evaluate_from", "other");
        PitayaEvaluateStatistic.exposedEvaluateWindow(mOrderId, sourceType);
    }

    public SkillOrderCommentPresenter(FragmentActivity context, String orderId, int skillId) {
        this.context = context;
        mOrderId = orderId;
        mSkillId = skillId;
        pictureController = new EvaluatePictureController(context);
        fetchTagsMap();
    }

    @NonNull
    @Override
    public EvaluatePictureController getPictureController() {
        return pictureController;
    }

    @Override
    public void onCommitComment() {
        // A picture with a blank online path has not finished uploading. Such pictures are dropped
        // from the request further down.
        if (CollectionsKt.any(pictureController.getPictureList(),
                entity -> StringsKt.isBlank(entity.onlinePath))) {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
            builder.setMessage("当前有图片未上传成功，确定直接提交评价吗？");

            builder.setPositiveButton("不管了，直接提交");
            builder.setNegativeButton("返回，再试试");
            builder.setOnClickListener((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    commitEvaluate();
                } else {
                    // The window disabled this button before calling onCommitComment, so backing
                    // out must turn it on again.
                    if (mCommitBtn != null) {
                        mCommitBtn.setEnabled(true);
                    }
                }
            });
            // The dialog cannot be dismissed without a choice, so the listener always either
            // commits or re-enables the button.
            builder.setCancelable(false);
            builder.setDefaultFlag(false);
            builder.create().show();
        } else {
            commitEvaluate();
        }
    }

    private void commitEvaluate() {
        String comment = mEvaluationPopupWindow.mContentText.getText().toString().trim();
        // The rating is truncated to an int, so 4.5 becomes 4.
        int rate = (int) mEvaluationPopupWindow.mAccompanyHeadView.getCommentRate();
        boolean canUseOptionId = mEvaluationPopupWindow.mAccompanyHeadView.canUseOptionId();
        ACAddEvaluateReq req = new ACAddEvaluateReq();
        // The same value is sent either as an option id or as a star count, depending on which the
        // head view supports.
        if (canUseOptionId) {
            req.iOptionId = rate;
        } else {
            req.iStar = rate;
        }

        req.tId = WupHelper.getUserId();
        // The anonymous checkbox maps to 1 when checked and 0 when not.
        req.iShowType = mEvaluationPopupWindow.mCheckBox.isChecked() ? 1 : 0;
        req.sOrderId = mOrderId;
        req.sText = comment;
        ACEvaluateTagList tagsList = new ACEvaluateTagList();
        tagsList.vTags = getEvaluateTag(mSelectedTags);
        req.tTagList = tagsList;
        // Only uploaded URLs are sent; pictures with blank paths map to null and are skipped.
        req.vImageUrls = CollectionsKt.mapNotNullTo(pictureController.getPictureList(), new ArrayList<>(), it -> {
            String onlinePath = it.onlinePath;
            return StringsKt.isBlank(onlinePath) ? null : onlinePath;
        });

        // The callbacks may arrive off the main thread, so each one posts its toast and view work
        // to the main thread.
        ServiceCenter2.getService(IAccompanyOrderModule.class).acAddEvaluate(req, new DataCallback<ACAddEvaluateRsp>() {
            @Override
            public void onError(@NonNull CallbackError errResponse) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info(TAG, "CallbackError:" + errResponse);
                        ToastUtil.showToast(
                                StringUtils.isNullOrEmpty(errResponse.getException()) ? "订单评价异常 请重试" : errResponse.getException());
                        if (mPromise != null) {
                            mPromise.resolve(1);
                        }
                        if (mCommitBtn != null) {
                            mCommitBtn.setEnabled(true);
                        }
                    }
                });
            }

            @Override
            public void onResponse(ACAddEvaluateRsp rsp, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info(TAG, "ACAddEvaluateRsp:" + rsp);
                        // iRet 0 means success: it notifies listeners through ArkUtils, closes the
                        // window and resolves 0. Any other code shows the server's description and
                        // resolves 1.
                        if (rsp.tRet.iRet == 0) {
                            ToastUtil.showToast("感谢你的评价~");
                            ArkUtils.send(new AccompanyEvent.OnCommentSuccessNotice());
                            mEvaluationPopupWindow.finish();
                            if (mPromise != null) {
                                mPromise.resolve(0);
                            }
                        } else {
                            ToastUtil.showToast(rsp.tRet.sDes);
                            if (mPromise != null) {
                                mPromise.resolve(1);
                            }
                        }
                        if (mCommitBtn != null) {
                            mCommitBtn.setEnabled(true);
                        }
                    }
                });

            }
        });

        // The statistic runs right after the request is sent, not after the reply. A count below 4
        // is reduced by one and a larger one is capped at 4: 3 gives 2 and 6 gives 4. An empty
        // adapter gives -1, which is clamped to 0 below.
        int picCount = pictureController.getPictureAdapter().getItemCount();
        if (picCount < 4) {
            picCount--;
        } else {
            picCount = 4;
        }
        PitayaEvaluateStatistic.submitEvaluate(mOrderId, mSelectedTags.toString(), picCount > 0 ? picCount : 0, comment);
    }

    /**
     * Tags already in the inherited map mean the panel is not fetched again.
     */
    private void fetchTagsMap() {
        Map<Integer, ArrayList<ACEvaluateTag>> tagsMap = getTagsList();
        if (tagsMap != null && MapUtils.size(tagsMap) > 0) {
            return;
        }

        ACGetEvaluatePannelReq req = new ACGetEvaluatePannelReq();
        req.iSkillId = mSkillId;
        KLog.verbose("fetchTagsMap req:" + req);
        CommonActionProxy.INSTANCE.acGetEvaluateTags(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .subscribe(rsp -> {
                    if (rsp != null) {
                        // If no view is attached, initData is skipped but the tags are still
                        // stored.
                        EvaluationCommentUI view = getV();
                        if (view != null) {
                            view.initData(rsp);
                        }

                        ArrayList<ACEvaluateOption> vOptions = rsp.vOptions;
                        if (vOptions != null) {
                            for (ACEvaluateOption o : vOptions) {
                                // Tags are keyed by option id. The window looks them up by the
                                // rounded rating.
                                setTagList(o.iOptionId, o.vEvaluateTags);
                            }
                        }
                    }
                    KLog.info("fetchTagsMap success");
                }, err -> {
                    KLog.verbose("fetchTagsMap error:" + err);
                    // Failures are only logged; a toast appears only when the device is offline.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtil.showToastResId(R.string.error_network);
                    }
                });
    }

    public String getOrderId() {
        return mOrderId;
    }

    public int getSkillId() {
        return mSkillId;
    }
}
