package com.dallevex.oak.miniapp.net;

/**
 * 请求被取消
 */
public class RequestCancelledException extends Exception {
}
