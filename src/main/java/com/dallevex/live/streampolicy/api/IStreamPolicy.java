/*
 * Empty marker interface that StreamPolicyManager implements; it declares no methods.
 */
package com.dallevex.live.streampolicy.api;

public interface IStreamPolicy {
}
