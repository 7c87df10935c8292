/*
 * Handles a failed receive on the main thread. For WUP error code 923 it parses the response body
 * as a receive response and may open a web page or show its message. In every case it then reports
 * a failed click on the waiting-to-receive button.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.lang.reflect.Type;
import java.util.Map;

import app.core.AppUtils3;
import app.core.MapUtils;

public class ReceivePrizeErrorTask implements Runnable{
    
    public final ReceivePrizeCall call;
    public final DataException error;

    public ReceivePrizeErrorTask(ReceivePrizeCall call, DataException error) {
        this.call = call;
        this.error = error;
    }

    @Override
    public void run() {
        KLog.error(BoxTaskViewHolder.TAG, "receiveUserLevelTaskPrize error:%s", error);
        try {
            WupError wupError = AppUtils3.getWupError(error);
            // Only code 923 has its body parsed; any other error goes straight to the report.
            if (wupError != null && wupError.mCode == 923) {
                byte[] bytes = wupError.mResponse.toByteArray();
                ReceiveUserLevelTaskPrizeRsp rsp = WupHelper.parseJce(bytes,new ReceiveUserLevelTaskPrizeRsp());

                KLog.error(BoxTaskViewHolder.TAG, "receiveUserLevelTaskPrize error--------- rsp:%s", rsp);
                if (rsp != null) {
                    // A non-zero udb code means sUdbData is read as a JSON string map. Its "url"
                    // entry, when non-empty, opens in the current top activity. The message is
                    // shown unless the udb code is 3 or the message is empty.
                    if (rsp.iUdbCode != 0) {
                        Type type = new ErrorUdbMapType(this).getType();
                        Map<String, String> map = (Map<String, String>) JsonUtils.parseJson(rsp.sUdbData, type);
                        String url = MapUtils.get(map, "url", "");
                        KLog.info(BoxTaskViewHolder.TAG, "go2Sign udbMap:%s | url:%s", map, url);
                        if (!TextUtils.isEmpty(url)) {
                            Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
                            RouterHelper.web(activity,url);
                        }
                        if (rsp.iUdbCode != 3 && !StringUtils.isNullOrEmpty(rsp.sMessage)) {
                            ToastUtil.showToast(rsp.sMessage);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or routing exception is logged and swallowed, so the failure report below
            // still runs.
            KLog.error(BoxTaskViewHolder.TAG,e);
        }
        call.holder.reportTaskClick(call.info, "待领取", false);
    }
}
