/*
 * Receives pushed messages, tagged by function id, for a registered model.
 */
package com.duowan.kiwi.accompany.api;

public interface IAccompanyBaseModel<RSP> {

    void onCastPush(int functionId, RSP rsp);
}
