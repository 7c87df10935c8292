/*
 * Gson type token for Map<String, String>, used by ReceivePrizeErrorTask to parse the JSON udb
 * data.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ErrorUdbMapType extends TypeToken<Map<String, String>> {

    public final ReceivePrizeErrorTask errorTask;

    public ErrorUdbMapType(ReceivePrizeErrorTask errorTask) {
        this.errorTask = errorTask;
    }
}
