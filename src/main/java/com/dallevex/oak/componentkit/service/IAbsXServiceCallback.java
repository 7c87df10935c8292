/*
 * Lets a service register itself, dispatch events tagged with itself, and unregister.
 */
package com.dallevex.oak.componentkit.service;

public interface IAbsXServiceCallback {

    void registerService(Object service);

    void dispatchServiceEvent(Object service, Object event);

    void unregisterService(Object service);
}
