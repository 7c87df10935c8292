/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.duowan.kiwi.hyplayer.api.event;

public class CaptureFrameEvent{
}
