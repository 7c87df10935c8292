/*
 * Carries no data; the type of the posted instance is the whole message.
 */
package com.duowan.kiwi.springboard.api.event;

public class RequestOldUserInvitationEvent {
}
