/*
 * Marker interface with no members; LZCommonItem implements it.
 */
package com.duowan.kiwi.lizard;

public interface ILizardCommonItem {

}
