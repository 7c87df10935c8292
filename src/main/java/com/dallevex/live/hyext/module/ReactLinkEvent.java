package com.dallevex.live.hyext.module;

public class ReactLinkEvent {

    /**
     * An empty marker interface that declares no methods to implement.
     */
    public interface onAudioChangeCallback {}

    /**
     * An empty marker interface that declares no methods to implement.
     */
    public interface GetReactLinkStatusCallback {}

    /**
     * An empty marker interface that declares no methods to implement.
     */
    public interface UpdateAudioPlayStatusCallback {}
}
