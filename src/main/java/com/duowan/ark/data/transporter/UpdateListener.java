/*
 * Receives the outcome of a write; the shown transporters only ever call onUpdateSucceed.
 */
package com.duowan.ark.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/**
 * 更新完成数据监听器.
 */
public interface UpdateListener {
    void onUpdateSucceed();

    void onUpdateCancelled();

    void onUpdateError(DataException e);
}
