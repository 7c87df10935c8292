/*
 * Reports successful shares: live shares with their parameters and presenter, video shares by id
 * and title.
 */
package com.duowan.kiwi.base.share.biz.service;

import app.core.KiwiShareParams;

public interface IKiwiShareReportService {

    void reportShareLiveSuccess(KiwiShareParams shareParams, long presenterUid, boolean isLandScape);
    void reportShareVideoSuccess(long vid, String title);

}
