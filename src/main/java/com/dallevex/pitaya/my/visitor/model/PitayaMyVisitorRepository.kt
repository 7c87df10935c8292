/*
 * Loads the visitor list page by page and reports user action events, both through the same
 * request helper. Each list response returns a tracing string that is kept in this object and sent
 * with the next request, so successive calls continue from the last page until a refresh blanks
 * it. On failure, the server's message is taken from the error response when there is one. Report
 * calls run on their own: any error becomes an empty response and the result is ignored.
 */
package com.dallevex.pitaya.my.visitor.model

import com.duowan.HUYA.ACUserActionEventInfo
import com.duowan.HUYA.ACVisitorListItem
import com.duowan.HUYA.GetACVisitorListReq
import com.duowan.HUYA.GetACVisitorListRsp
import com.duowan.HUYA.ReportACUserActionEventReq
import com.duowan.HUYA.ReportACUserActionEventRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.dallevex.mtp.hyns.wup.WupError
import io.reactivex.Single
import app.core.AppUtils3

object PitayaMyVisitorRepository {

    private const val TAG = "MyVisitor"

    /**
     * Paging cursor shared by every list call; it is blanked on refresh and replaced only by
     * successful responses.
     */
    private var visitorListTracing = ""

    fun fetchVisitorsList(refresh: Boolean): Single<List<ACVisitorListItem>> {
        if (refresh) {
            visitorListTracing = ""
        }
        val req = GetACVisitorListReq().apply {
            this.sTracing = visitorListTracing
            this.tId = WupHelper.getUserId()
        }
        return sendRequest("pitaya_ui", "getACVisitorList", req, GetACVisitorListRsp())
            .onErrorResumeNext {
                // The message comes from the error's response only when that response is a list
                // response, and is otherwise empty.
                val wupError = AppUtils3.getWupError(it)?.mResponse as? GetACVisitorListRsp
                val message = wupError?.sMessage ?: ""
                Single.error(WupError(message))
            }
            .map {
                // Updated only on success, so after a failed page the next call resends the same
                // cursor; a null cursor is stored as empty.
                visitorListTracing = it.sTracing ?: ""
                // Null entries are dropped, and a null list gives an empty list.
                it.vVisitor?.filterNotNull() ?: emptyList()
            }
    }

    fun reportVisitors(source: Int, userEvent: List<ACUserActionEventInfo>) {
        val req = ReportACUserActionEventReq().apply {
            setTId(WupHelper.getUserId())
            setISourceType(source)
            setVEvent(ArrayList(userEvent))
        }
        sendRequest("pitaya_ui", "reportACUserActionEvent", req, ReportACUserActionEventRsp())
            .onErrorReturnItem(ReportACUserActionEventRsp())
            .subscribe()
    }
}
