/*
 * Merges refresh callbacks and list view properties into one list-screen interface.
 */
package com.duowan.kiwi.listframe;

public interface IBaseListView extends RefreshListener, IListViewProperty {

}
