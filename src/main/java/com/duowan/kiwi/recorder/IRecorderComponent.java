/*
 * Exposes the recorder module through a single getter.
 */
package com.duowan.kiwi.recorder;

import com.duowan.kiwi.recorder.api.IRecorderModule;

public interface IRecorderComponent {

    IRecorderModule getRecorderModule();
}
