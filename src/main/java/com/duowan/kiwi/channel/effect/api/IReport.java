/*
 * Holds report event key constants, which implementing classes inherit.
 */
package com.duowan.kiwi.channel.effect.api;

public interface IReport {

    String EVENT_ACCOMPANY_MARQUEE_SHOW = "sys/show/peiwan_horseLight";

}
