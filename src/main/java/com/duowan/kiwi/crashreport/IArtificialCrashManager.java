package com.duowan.kiwi.crashreport;

/**
 * Empty interface; ArtificialCrashManager implements it but gains no methods from it.
 */
public interface IArtificialCrashManager {
}
