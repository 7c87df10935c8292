/*
 * Sends a batch of texts for server-side audit and turns the reply into an ItemCollection that is
 * broadcast with ArkUtils.send. getTextReport puts the messages into the request alongside the
 * current user id, runs the call on the io scheduler, and maps each result in the response to one
 * Item2 whose selected and checked flags summarise that result. A failed call is still mapped when
 * its error carries a TextReportBatchRsp; otherwise an empty collection marked dirty is sent.
 * Every error and every non-null response posts exactly one collection, while a null response
 * posts none.
 */
package com.duowan.live.live.living.vote.presenter;

import com.duowan.HUYA.PresenterZhixuAuditReq;
import com.duowan.HUYA.TextReportBatchRsp;
import com.duowan.HUYA.TextReportResult;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.ordercover.wup.IOrderWup;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ErrorConverter;
import app.core.ItemCollection;

public class VoteCommonPresenter extends BasePresenter {


    public void getTextReport(List<String> messages) {
        L.info("VoteCommonPresenter", "getCheckPlugin:" + messages);
        PresenterZhixuAuditReq request = new PresenterZhixuAuditReq();
        request.tId = UserApi.getUserId();
        ArrayList<String> list = new ArrayList<>();
        // The caller's messages are added to a new ArrayList, which then becomes the request
        // content.
        CrashSafeListUtil.addAll(list, messages,false);
        request.vContent = list;

        NS.get(IOrderWup.class)
                .checkZhiXuDesc(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<TextReportBatchRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.error("VoteCommonPresenter", "[getCheckPlugin] onError->" + e);
                        // The error is converted before it is inspected. Only a WupError whose
                        // attached response is a TextReportBatchRsp gets per-item results.
                        Throwable t = ErrorConverter.convert((DataException) e);
                        ItemCollection itemCollection = new ItemCollection();
                        // dirty starts true and is cleared only when the attached response has no
                        // results. A collection with dirty set and no items therefore means the
                        // call failed without usable results.
                        itemCollection.dirty = true;
                        if (t instanceof WupError) {
                            JceStruct resp = ((WupError) t).mResponse;
                            if (resp instanceof TextReportBatchRsp) {
                                TextReportBatchRsp callBack = (TextReportBatchRsp) resp;
                                if (FP.empty(callBack.vRsp)) {
                                    itemCollection.dirty = false;
                                    ArkUtils.send(itemCollection);
                                    return;
                                }

                                // the flag is reset for each result, so one failure does not carry over
                                boolean isCheckOK = false;
                                for (TextReportResult rsp : callBack.vRsp) {
                                    isCheckOK = false;
                                    // On this failure path checked is always false, and selected
                                    // is true only for results with a nonzero iRet.
                                    if (rsp.iRet != 0) {
                                        isCheckOK = true;
                                        if (rsp.tReportRsp != null && !FP.empty(rsp.tReportRsp.vText)) {
                                            String text = CrashSafeListUtil.get(rsp.tReportRsp.vText, 0, "");
                                        }
                                    }

                                    ItemCollection.Item2 item2 = new ItemCollection.Item2();
                                    item2.selected = isCheckOK;
                                    item2.checked = false;
                                    itemCollection.addItem(item2);
                                }
                                ArkUtils.send(itemCollection);
                                return;
                            }
                        }
                        // Reached when the error is not a WupError or carries no
                        // TextReportBatchRsp. Receivers get a dirty collection with no items.
                        ArkUtils.send(itemCollection);
                    }

                    @Override
                    public void onNext(TextReportBatchRsp response) {
                        // A null response ends the call without posting anything, so receivers get
                        // no collection in that case.
                        if (null == response) {
                            return;
                        }
                        L.info("VoteCommonPresenter", "[getCheckPlugin]->[onResponse] response=%s", response);
                        boolean isPass = false;
                        boolean isChecked = false;
                        ItemCollection itemCollection = new ItemCollection();
                        // An empty result list is reported as a clean collection with no items.
                        if (FP.empty(response.vRsp)) {
                            itemCollection.dirty = false;
                            ArkUtils.send(itemCollection);
                            return;
                        }
                        for (TextReportResult result : response.vRsp) {
                            // Both flags are reset for each result, so as in onError one failure
                            // does not carry over to the following items.
                            isPass = false;
                            isChecked = true;
                            // For each result, a nonzero iRet gives selected true and checked
                            // true. An iRet of 0 gives selected false, with checked equal to iCode
                            // == 1 when tReportRsp is present and true when it is absent. For
                            // example, iRet 3 yields (true, true), iRet 0 with iCode 1 yields
                            // (false, true), and iRet 0 with iCode 2 yields (false, false).
                            if (result.iRet != 0) {
                                isPass = true;
                                if (result.tReportRsp != null && !FP.empty(result.tReportRsp.vText)) {
                                    String text = CrashSafeListUtil.get(result.tReportRsp.vText, 0, "");
                                }
                            } else {
                                if (result.tReportRsp != null) {
                                    isChecked = result.tReportRsp.iCode == 1;
                                    if (!FP.empty(result.tReportRsp.vText)) {
                                        String text = CrashSafeListUtil.get(result.tReportRsp.vText, 0, "");
                                    }
                                }
                            }

                            ItemCollection.Item2 item2 = new ItemCollection.Item2();
                            item2.selected = isPass;
                            item2.checked = isChecked;
                            itemCollection.addItem(item2);
                        }
                        // One collection is posted after all results are added, with items in the
                        // same order as response.vRsp.
                        ArkUtils.send(itemCollection);
                    }
                });

    }




}
