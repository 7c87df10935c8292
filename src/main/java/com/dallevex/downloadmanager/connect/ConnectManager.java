/*
 * Declares the contract for probing a download URL's size, range support and redirect target, then
 * opening and later releasing a stream of its bytes.
 */
package com.dallevex.downloadmanager.connect;

import java.io.InputStream;
import java.util.Map;

@Deprecated
public interface ConnectManager {

    ConnectResult getDownloadFileSize(String url, Map<String, String> httpParams);

    InputStream getDownloadFileInputStream(String url, Boolean useRange, Map<String, String> httpParams) throws Exception;

    void cleanDownloadFileInputStream(InputStream inputStream);
}
