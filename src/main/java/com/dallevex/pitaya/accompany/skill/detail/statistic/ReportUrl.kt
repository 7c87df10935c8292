/*
 * Builds the report-page URL, choosing the test or production host and appending fixed query
 * parameters.
 */
package com.dallevex.pitaya.accompany.skill.detail.statistic

import com.duowan.ark.ArkValue

object ReportUrl {

    /**
     * 举报API
     */
    val TIP_OFF_URL_TEST = "http://web-test.reports.example/h5/user_report.html"
    val TIP_OFF_URL_PRO = "https://web.reports.example/h5/user_report.html"
    val APP_ID = "YOUR_APP_ID"
    val BIZ_ID = "1"

    /**
     * Evaluated once at initialisation, so a later change of environment is not picked up.
     */
    val TIP_OFF_URL = (if (ArkValue.isTestEnv()) TIP_OFF_URL_TEST else TIP_OFF_URL_PRO) +
        "?hideShareButton=1&appId=$APP_ID&bizId=$BIZ_ID"

}
