/*
 * Runs on the main thread once an add-tally response arrives and chooses between success and
 * failure by its return code.
 */
package com.dallevex.live.giftcount.presenter;

import com.duowan.ark.ArkValue;
import com.duowan.live.HUYA.LiveItemTallyRsp;
import com.dallevex.live.textwidget.event.StickerReport;
import com.dallevex.mtp.utils.StringUtils;

public class AddItemSuccessRunnable implements Runnable {

    public final AddItemTallyTask tallyTask;

    public final LiveItemTallyRsp rsp;

    public AddItemSuccessRunnable(AddItemTallyTask tallyTask, LiveItemTallyRsp rsp) {
        this.tallyTask = tallyTask;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        // Zero means the server accepted the records. The sheet is then saved locally, which also
        // tells the view of success, and the added records are reported.
        if (rsp.iReturnCode == 0) {
            GiftCountInputPresenter.saveLocally(tallyTask.presenter, tallyTask.info);

            StickerReport.reportAddItemTally(tallyTask.records); // 添加礼物架埋点
        } else {
            String error = rsp.sMessage;
            // The server's message is preferred; when it is null or empty, the screenshot_failed
            // string with the return code is used instead.
            if (StringUtils.isNullOrEmpty(error)) {
                GiftCountInputPresenter.reportEditFailure(tallyTask.presenter, ArkValue.gContext.getString(R.string.screenshot_failed) + " returnCode=" + rsp.iReturnCode);
            } else {
                GiftCountInputPresenter.reportEditFailure(tallyTask.presenter, error);
            }
        }
    }
}
