package com.dallevex.cast;

/**
 * Declares no members.
 */
public interface Constant$IDeviceInteractiveAction {
}
