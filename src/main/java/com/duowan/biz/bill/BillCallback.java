package com.duowan.biz.bill;

import com.duowan.HUYA.JournalQueryRsp;

/**
 * @Description: 账单相关的结果事件
 */
public interface BillCallback {

    /**
     * One page of the user's journal (bill detail) for a month; response may be null on failure.
     */
    class JournalQueryResult {
        public final boolean success;
        public final JournalQueryRsp response;

        public JournalQueryResult(boolean success, JournalQueryRsp response) {
            this.success = success;
            this.response = response;
        }
    }
}
