/*
 * Entry point that hands out the provider, meeting-room and transfer modules.
 */
package com.duowan.kiwi.meeting.api;

public interface IMeetingComponent {

    IFMProviderModule getFMProviderModule();

    IFMRoomModule getMeetingModule();

    ITransferModule getTransferModule();

}
