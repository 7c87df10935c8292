package com.duowan.kiwi.crashreport;

/**
 * Empty interface; CrashProxyService implements it but gains no methods from it.
 */
public interface ICrashProxy {
}
