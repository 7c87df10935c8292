/*
 * Callback that receives an item together with its response data in a single onResult call.
 */
package app.core;

public interface ResultCallback2 {

    void onResult(final ItemData itemData, final ResponseData responseData);

}
