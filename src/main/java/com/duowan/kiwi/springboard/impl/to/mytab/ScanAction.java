/*
 * Starts QR code scanning through RouterHelper.qrCodeScan for the "scan" action; the context is
 * passed through and no parameters are read.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "scan", desc = "扫一扫")
public class ScanAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.qrCodeScan(context);
    }
}
