/*
 * Holds two nested namespaces for service and function name constants; both are empty.
 */
package com.dallevex.live.anchor.wup;

public interface PresenterWupConstants {

    interface ServiceName {
    }

    interface FuncName {

    }
}
