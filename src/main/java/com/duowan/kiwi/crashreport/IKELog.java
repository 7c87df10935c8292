package com.duowan.kiwi.crashreport;

/**
 * Empty interface with no members, so implementing it adds no methods.
 */
public interface IKELog {
}
