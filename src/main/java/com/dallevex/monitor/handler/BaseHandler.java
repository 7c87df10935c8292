package com.dallevex.monitor.handler;

/**
 * Handler of one kind of command the server pushes to the monitor module: given the command's
 * message (a udb notice's text) or its JSON object.
 */
public interface BaseHandler {
    void a(Object message);
}
