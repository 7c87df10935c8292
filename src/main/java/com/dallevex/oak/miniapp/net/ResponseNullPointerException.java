package com.dallevex.oak.miniapp.net;

/**
 * 没有获取到Response, 或者获取Response后, Response.getData()返回可空
 */
public class ResponseNullPointerException extends Exception {
}
