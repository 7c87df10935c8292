/*
 * Adds hooks to the node context delegate for handling action events and triggering named events.
 */
package com.dallevex.lizard.nodemanager;

public interface ILZNodeContextDelegateForRN
extends ILZNodeContextDelegate
{
    void handleActionWithEvent(String eventName, Object data);

    void triggerEventAtTime(String eventName);
}
