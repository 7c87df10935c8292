package com.dallevex.live.anchor;

/**
 * Empty constant holder with no members.
 */
public interface VerifyWupConstant$ServiceName {
}
