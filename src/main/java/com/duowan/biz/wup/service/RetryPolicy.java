/*
 * Marker interface with no methods; it is the type that ITask.getRetryPolicy returns.
 */
package com.duowan.biz.wup.service;

public interface RetryPolicy {
}
