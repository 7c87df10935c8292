/*
 * Lets the owner block push-stream switches; StreamPolicyManager asks canChangePushStream before
 * it applies a change notice.
 */
package com.dallevex.live.streampolicy.api;

public interface IStreamPolicyCallback {

    boolean canChangePushStream();
}
