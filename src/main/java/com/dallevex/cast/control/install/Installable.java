package com.dallevex.cast.control.install;

/**
 * Something that may or may not be able to install apps right now.
 */
public interface Installable {
    boolean canInstall();

    enum State {Idle, Installing, Verifying}
}
