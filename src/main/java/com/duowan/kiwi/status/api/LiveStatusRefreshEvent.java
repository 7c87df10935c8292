/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.duowan.kiwi.status.api;

public class LiveStatusRefreshEvent {

}
