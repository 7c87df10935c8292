/*
 * Field-less event that TeenagerUI posts when its guide dialog actually appears.
 */
package com.duowan.kiwi.teenager.api.event;

public class TeenagerDialogOpenEvent {
}
