/*
 * Callback told when core launch work finishes and when everything is done.
 */
package com.duowan.ark.launch;

public interface StateChangeListener {

    enum State{
        ImportantFinish,
        AllDone,
    }

    void onStateChanged(State state);

}
