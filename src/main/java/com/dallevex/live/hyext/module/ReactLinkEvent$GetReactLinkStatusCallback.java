package com.dallevex.live.hyext.module;

/**
 * An empty marker interface that declares no methods to implement.
 */
public interface ReactLinkEvent$GetReactLinkStatusCallback {}
