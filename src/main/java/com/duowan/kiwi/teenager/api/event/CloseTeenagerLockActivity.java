/*
 * Marker class with no fields; its meaning comes only from its type.
 */
package com.duowan.kiwi.teenager.api.event;

public class CloseTeenagerLockActivity {
}
