/*
 * Declares an empty callback type, with no methods, that is passed to
 * ILiveController.setLiveControllerCallback.
 */
package com.duowan.kiwi.live.api.controller;

public interface ILiveControllerCallback {
}
