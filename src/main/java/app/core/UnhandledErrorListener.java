/*
 * Single-method callback interface that is handed a KRBuilder when an error goes unhandled.
 */
package app.core;

import com.draviria.krouter.KRBuilder;

public interface UnhandledErrorListener {
    public void onUnHandleError(KRBuilder builder);
}
