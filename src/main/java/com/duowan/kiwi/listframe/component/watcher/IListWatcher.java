package com.duowan.kiwi.listframe.component.watcher;

public interface IListWatcher {

    void onItemAdded(int position);

    void onItemRemoved(int position);

    void onItemUpdated(int position, String id);

    void onItemFailed(int position, String id);
}
