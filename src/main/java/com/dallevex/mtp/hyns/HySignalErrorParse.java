package com.dallevex.mtp.hyns;

public class HySignalErrorParse {

    /**
     * Declares no methods, so implementing it adds no required code.
     */
    public interface OnParse {}
}
