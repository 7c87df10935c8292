/*
 * Declares no methods; it serves only as a listener type.
 */
package com.dallevex.adbusiness;

public interface IPangleAdDownloadListener {
}
