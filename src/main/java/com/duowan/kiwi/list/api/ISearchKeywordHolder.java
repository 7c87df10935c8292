/*
 * Stores search hint keywords and reads them back by count and index.
 */
package com.duowan.kiwi.list.api;

import java.util.ArrayList;
import java.util.List;

public interface ISearchKeywordHolder {

    boolean saveSearchHint(ArrayList<String> hintList);

    int getSearchKeyWordSize();

    String getSearchKeywordByIndex(int index);

    void updateKeyWords(List<String> updateWords);
}
