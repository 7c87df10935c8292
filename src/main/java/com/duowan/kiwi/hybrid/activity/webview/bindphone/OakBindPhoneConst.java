/*
 * Declares no members; OakBindPhoneActivity's doc links here.
 */
package com.duowan.kiwi.hybrid.activity.webview.bindphone;

public interface OakBindPhoneConst {
}
