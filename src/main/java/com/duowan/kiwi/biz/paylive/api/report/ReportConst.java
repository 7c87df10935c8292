/*
 * Event ids that are passed to the report module's eventWithProps as the event name.
 */
package com.duowan.kiwi.biz.paylive.api.report;

public interface ReportConst {
    String SHOW_UNLOCK_PAYLIVE = "show/unlock_paylive";
    String CLICK_UNLOCK_PAYLIVE = "click/unlock_paylive";

    /**
     * 付费舞台出现
     */
    String STATE_PAYLIVE_SHOW = "state/paylive_show";

    String STATE_UNLOCK_PAYLIVE_SUCCESS = "state/unlock_paylive_success";
}
