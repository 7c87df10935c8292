/*
 * A notice with no fields, whose type alone serves as the message.
 */
package com.duowan.live.virtual.event;

public class VirtualModelSelectedNotice {

}
