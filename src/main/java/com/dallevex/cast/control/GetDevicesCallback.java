/*
 * Declares no members; it serves only as a type name.
 */
package com.dallevex.cast.control;

public interface GetDevicesCallback {
}
