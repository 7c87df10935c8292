/*
 * Holds only a ResponseHeander, with accessors and a toString that prints it, or null when unset.
 */
package com.sydarel.bean;

public class ResReBindTxOpenId {
    public ResponseHeander header;

    public ResponseHeander getHeader() {
        return header;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return "ResReBindTxOpenId{" +
                "header=" + header +
                '}';
    }
}
