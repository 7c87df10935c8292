package com.dallevex.cast;

public class Constant {

    /**
     * Declares no members.
     */
    public interface IDeviceInteractiveAction {
    }
}
