package com.dallevex.live.anchor;

public class VerifyWupConstant {

    /**
     * Empty constant holder with no members.
     */
    public interface ServiceName {
    }

    /**
     * Empty constant holder with no members.
     */
    public interface FuncName {
    }
}
