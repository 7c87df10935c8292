package com.duowan.ark.data.guard;

import com.dallevex.mtp.data.exception.PermissionException;

/**
 * 权限校验，在数据传输前可作验证
 */
public abstract class Guard {

    /**
     * @throws PermissionException 鉴权不通过时
     */
    public abstract void checkPermission(Object network) throws PermissionException;
}
