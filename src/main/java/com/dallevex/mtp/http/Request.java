package com.dallevex.mtp.http;

/**
 * 请求的方法和优先级常量
 */
public class Request {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
