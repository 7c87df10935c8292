/*
 * Empty interface; it declares no constants or methods.
 */
package com.duowan.live.common.generallistcenter;

public interface GeneralListConstants {
}
