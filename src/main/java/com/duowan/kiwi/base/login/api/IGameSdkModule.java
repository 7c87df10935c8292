/*
 * Declares an empty interface with no members, so implementing it requires nothing.
 */
package com.duowan.kiwi.base.login.api;

public interface IGameSdkModule {
}
