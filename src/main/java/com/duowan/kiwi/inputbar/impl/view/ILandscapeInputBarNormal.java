/*
 * Declares no members, so implementing types gain only this type.
 */
package com.duowan.kiwi.inputbar.impl.view;

public interface ILandscapeInputBarNormal {
}
