/*
 * Groups three empty nested classes that carry no data, so only their type tells them apart.
 */
package com.duowan.kiwi.livead.api.adcommercial.event;

public class CommercialAdEvent {
    public static class LandscapeEntryClicked {}

    public static class PauseNotLivingAd {}

    public static class ResumeNotLivingAd {}
}
