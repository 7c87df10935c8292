/*
 * Marker interface with no members, so implementing it adds only the type.
 */
package com.duowan.kiwi.inputbar.impl.view;

public interface IChatInputBarPresenter {
}
