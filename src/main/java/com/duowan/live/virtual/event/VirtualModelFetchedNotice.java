/*
 * A notice with no fields; receivers react to its type alone.
 */
package com.duowan.live.virtual.event;

public class VirtualModelFetchedNotice {

}
