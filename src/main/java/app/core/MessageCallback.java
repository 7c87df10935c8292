/*
 * Callback contract that hands an Envelope together with its payload.
 */
package app.core;

public interface MessageCallback extends EmptyMarker4 {

    void dispatch(Envelope envelope, Object data);

}
