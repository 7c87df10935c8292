/*
 * Callback that receives a single string message.
 */
package app.core;

public interface StringCallback2 {

    void onMessage(String message);


}
