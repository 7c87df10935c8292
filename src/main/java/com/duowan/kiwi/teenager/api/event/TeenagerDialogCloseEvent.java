/*
 * Field-less event that TeenagerUI posts when its guide dialog is dismissed.
 */
package com.duowan.kiwi.teenager.api.event;

public class TeenagerDialogCloseEvent {
}
