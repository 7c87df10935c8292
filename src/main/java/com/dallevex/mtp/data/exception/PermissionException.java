package com.dallevex.mtp.data.exception;

/**
 * 没有权限
 */
public class PermissionException extends DataException {

    public PermissionException() {
        super();
    }

    public PermissionException(String msg) {
        super(msg);
    }

    public PermissionException(Throwable cause) {
        super(cause);
    }
}
