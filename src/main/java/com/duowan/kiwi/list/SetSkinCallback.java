/*
 * Empty marker interface passed to IListComponent's skin-setting methods.
 */
package com.duowan.kiwi.list;

public interface SetSkinCallback {
}
