/*
 * Marker interface with no methods, used to type rank list fragments.
 */
package com.duowan.kiwi.ranklist.api;

public interface IHYLiveRankListFragment {
}
