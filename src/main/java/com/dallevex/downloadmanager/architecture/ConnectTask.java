package com.dallevex.downloadmanager.architecture;

import com.dallevex.downloadmanager.DownloadException;

public interface ConnectTask {

    /**
     * Listener for the phases of a connection attempt within a download.
     */
    interface OnConnectListener {

        /**
         * Connect task pending.
         */
        void onConnecting();

        /**
         * Connect success.
         */
        void onConnected();

        /**
         * Connect fail.
         *
         * @param e the e
         */
        void onConnectFail(DownloadException e);

        /**
         * Connect complete.
         *
         * @param startOffset the start offset
         * @param endOffset   the end offset
         * @param resumable   the resumable
         * @param realETag    the real e tag
         */
        void onConnectComplete(long startOffset,
                               long endOffset,
                               boolean resumable,
                               String realETag);

        /**
         * Connect disconnected.
         */
        void onDisconnected();
    }

}
