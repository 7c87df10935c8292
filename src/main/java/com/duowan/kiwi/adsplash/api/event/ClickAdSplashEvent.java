/*
 * Event with no fields, so a listener can learn only that it was posted.
 */
package com.duowan.kiwi.adsplash.api.event;

public class ClickAdSplashEvent {
}
