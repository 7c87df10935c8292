/*
 * Same service, with its own log tag and worker thread name.
 */
package com.dallevex.downloadmanager.service;

public class NewRemoteDownloadService extends NewDownloadService {

    @Override
    public String getLogTag() {
        return "NewRemoteDownloadService";
    }

}
