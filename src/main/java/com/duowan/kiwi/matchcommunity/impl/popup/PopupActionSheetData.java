package com.duowan.kiwi.matchcommunity.impl.popup;

import java.util.ArrayList;

/**
 * What PopupActionSheetFragment.show puts on the sheet: a title line and the rows to choose from.
 */
public class PopupActionSheetData {
    public String title;
    public ArrayList<String> items;

    public PopupActionSheetData() {
    }

    public PopupActionSheetData(String title, ArrayList<String> items) {
        this.title = title;
        this.items = items;
    }
}
