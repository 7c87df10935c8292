/*
 * Holder whose constructor takes a payload and an int value.
 */
package app.core;

public class ArgHolder {

    public ArgHolder(ArgPayload payload, int value) {
    }

}
