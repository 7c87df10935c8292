/*
 * A provider that is itself an IFMProvider, set up from another provider through init and torn
 * down with release.
 */
package com.duowan.kiwi.meeting.api;

public interface IFMProviderModule extends IFMProvider {

    void init(IFMProvider iFMProvider);

    void release();
}
