/*
 * Supplies the current user's gender as an int to meeting-room code.
 */
package com.duowan.kiwi.meeting.api;

public interface IFMProvider {

    int userGender();
}
