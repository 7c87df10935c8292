package com.dallevex.mtp.api;

public interface DidApi {

    String getOaid();
}
