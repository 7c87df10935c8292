package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/**
 * 更新数据完成监听器
 */
public interface UpdateListener {

    void onUpdateSucceed();

    void onUpdateCancelled();

    void onUpdateError(DataException e);
}
