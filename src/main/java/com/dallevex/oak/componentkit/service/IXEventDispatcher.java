/*
 * Single-method contract for dispatching an arbitrary event object.
 */
package com.dallevex.oak.componentkit.service;

public interface IXEventDispatcher {

    void dispatchEvent(Object event);
}
