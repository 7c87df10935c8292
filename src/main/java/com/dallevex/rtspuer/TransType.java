/*
 * Transport for Rtspuser.start, sent as its ordinal; QUIC is the default.
 */
package com.dallevex.rtspuer;

public enum TransType {
    TCP, UDP, QUIC
}
