package com.duowan.kiwi.listframe.lizard;

/**
 * Maps template URLs of Lizard list items to view types and back.
 */
public interface ILZViewTypeManager {

    int getItemViewType(String url);

    String getUrl(int viewType);
}
