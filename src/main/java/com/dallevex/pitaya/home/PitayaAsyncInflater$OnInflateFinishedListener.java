package com.dallevex.pitaya.home;

/**
 * Empty marker interface with no methods.
 */
public interface PitayaAsyncInflater$OnInflateFinishedListener {
}
