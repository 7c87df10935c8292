/*
 * Request subtype that always constructs its base with false.
 */
package app.core;

public class NonBlockingRequest extends AsyncRequestBase {
    public NonBlockingRequest(int id, String name, int arg1, int arg2) {
        super(false);
    }
}
