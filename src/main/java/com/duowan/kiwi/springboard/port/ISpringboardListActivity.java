/*
 * Receives a path string from an H5 page and parses an ackflow command from it.
 */
package com.duowan.kiwi.springboard.port;

public interface ISpringboardListActivity {

    void parseAckflowCommandFromH5(String path);
}
