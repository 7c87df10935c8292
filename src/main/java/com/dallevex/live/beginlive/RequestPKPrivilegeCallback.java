package com.dallevex.live.beginlive;

/**
 * Empty interface; it declares no methods or constants.
 */
public interface RequestPKPrivilegeCallback {

}
