package com.sydarel.bean;

/**
 * Header of a login server answer, filled from its JSON by Gson; the fields are those of the
 * login protocol's response header (com.duowan.HUYAUDB.CommResponseHeader).
 */
public class ResponseHeander {
    public int returnCode;
    public String message;
    public String context;
    public int signResult;
}
