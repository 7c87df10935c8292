/*
 * Hook that, given a JavaScript alert's message, returns whether to filter that alert.
 */
package com.duowan.kiwi.oakweb.interfaces;

public interface IJsAlertFilter {

    boolean shouldFilterAlert(String message);
}
