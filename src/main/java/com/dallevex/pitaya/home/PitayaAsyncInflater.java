package com.dallevex.pitaya.home;

public class PitayaAsyncInflater {

    /**
     * Empty marker interface with no methods.
     */
    public interface OnInflateFinishedListener {
    }
}
