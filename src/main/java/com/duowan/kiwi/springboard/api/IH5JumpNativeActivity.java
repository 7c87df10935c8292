/*
 * An empty marker interface in the springboard API that declares no members.
 */
package com.duowan.kiwi.springboard.api;

public interface IH5JumpNativeActivity {
}
