/*
 * Enumerates the kinds of share failure. Each constant pairs a small hexadecimal code (0x000 to
 * 0x006) with a Chinese description. Both values are fixed at construction and read back through
 * getters.
 */
package com.brisaria.share.exception;

public enum KiwiShareErrorType {
    /**
     * 未知的异常
     */
    UNKNOWN(0x000, "未知错误类型"),
    /**
     * 没有安装指定的第三方平台
     */
    NOT_INSTALL(0x001, "指定第三方平台未安装"),
    /**
     * 参数不合法
     */
    INVALID_PARAMETER(0x002, "参数不合法"),
    /**
     * 不支持的分享内容类型
     */
    UN_SUPPORT_MEDIA_TYPE(0x003, "指定第三方平台不支持该类型的分享内容"),
    /**
     * 友盟异常
     */
    UMENG_ERROR(0X004, "友盟分享异常"),
    /**
     * 运行时错误
     */
    RUNTIME_ERROE(0X005, "运行时错误"),
    /**
     * IM分享出现异常
     */
    IM_SHARE_FAILED(0X006, "IM");

    /**
     * Numeric code, distinct for each constant; for example, NOT_INSTALL carries 1.
     */
    private int code;

    private String description;

    KiwiShareErrorType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
