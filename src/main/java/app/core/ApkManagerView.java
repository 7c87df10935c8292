package app.core;

import com.duowan.kiwi.listframe.IBaseListView;

/**
 * The download-manager page as its presenter sees it: the tab strip whose badges show each tab's
 * list size.
 */
public interface ApkManagerView extends IBaseListView {

    /**
     * tabIndex is the tab's INDEX_ constant (0 download, 1 appointment, 2 upgrade).
     */
    void updateRedDotCount(int tabIndex, int count);
}
