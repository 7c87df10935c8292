/*
 * Requests cover data and receives the responses through @IASlot methods on executor 1, forwarding
 * the results to the view. queryCoverInfo sends a CoverInfoRequest whose answer arrives in
 * queryCoverInfoRsp, which refreshes the view. A successful upload in UploadCoverRsp triggers that
 * same query. getInfoFromLocal supplies cached slots padded to a given count, for display before
 * any response arrives.
 */
package com.dallevex.live.cover.ui.multi;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.dallevex.live.cover.CoverProperties;
import com.dallevex.live.cover.ui.base.AbsCoverPresenter;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.CoverInfoRequest;
import app.core.CoverInfoResponse;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.StatusInfo2;
import app.core.ToastUtil3;
import app.core.UploadCoverResponse;

public class MultiCoverPresenter extends AbsCoverPresenter<IMultiCoverView> {

    public MultiCoverPresenter(IMultiCoverView coverView) {
        super(coverView);
    }

    @Override
    public void queryCoverInfo() {
        // Returns at once; the answer arrives later in queryCoverInfoRsp.
        ArkUtils.call(new CoverInfoRequest(mGameId));
    }

    @IASlot(executorID = 1)
    public void queryCoverInfoRsp(CoverInfoResponse response) {
        // Nothing is done with a response when there is no view.
        if (mCoverView == null) {
            return;
        }
        mCoverView.dismissProgress();
        if (response.success) {
            mCoverView.updateView(response.statusInfos);
        } else {
            // The cast requires the view to be a Context, which the activity is.
            ToastUtil3.showToast(((Context) mCoverView).getString(R.string.live_cover_err_get_covers), true);
        }
    }

    @IASlot(executorID = 1)
    public void UploadCoverRsp(UploadCoverResponse response) {
        if (mCoverView == null) {
            return;
        }
        if (response.success) {
            ToastUtil3.showToast(R.string.upload_cover_succ, true);
            // The progress indicator stays up here and is dismissed when the follow-up query's
            // response arrives.
            queryCoverInfo();
        } else {
            mCoverView.dismissProgress();
            String msg = response.message;
            // Code 422 replaces the server message with the view's mismatch reason; an empty
            // result falls back to a generic failure text.
            if (response.code == 422) {
                msg = mCoverView.fetchDismatchReason();
            }
            ToastUtil3.showToast(StringUtils.isNullOrEmpty(msg) ? ((Context) mCoverView).getString(R.string.replace_cover_failed_please_try_again) : msg, true);
        }
    }

    public List<StatusInfo2> getInfoFromLocal(int count) {
        List<StatusInfo2> statusInfos = MapUtils2.get(CoverProperties.multiCoverInfo, mGameId, new ArrayList<>());
        if (statusInfos == null) {
            statusInfos = new ArrayList<>();
        }
        int oldCount = statusInfos.size();
        // Appends count minus oldCount blank items, so one cached item with count 3 gets two
        // blanks; a list already at or above count is returned unchanged.
        for (int i = 0; i < count - oldCount; i++) {
            CrashSafeListUtil.add(statusInfos, new StatusInfo2());
        }
        return statusInfos;
    }
}
