package com.dallevex.unity;

/**
 * Empty callback type passed to commonDownload; it declares no methods.
 */
public interface ICommonDownloadListener {

}
