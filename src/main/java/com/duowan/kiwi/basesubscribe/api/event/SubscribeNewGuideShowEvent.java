/*
 * Empty class whose type alone carries meaning to a receiver.
 */
package com.duowan.kiwi.basesubscribe.api.event;

public class SubscribeNewGuideShowEvent {
}
