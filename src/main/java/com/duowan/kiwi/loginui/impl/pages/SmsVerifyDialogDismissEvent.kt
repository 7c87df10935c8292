/*
 * An empty marker event that SmsVerifyDialog posts when its view is destroyed.
 */
package com.duowan.kiwi.loginui.impl.pages

class SmsVerifyDialogDismissEvent
