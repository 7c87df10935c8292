/*
 * Returns false for every FM name entry, so no name is hidden.
 */
package app.core;

import com.duowan.kiwi.fm.chatlist.FmNameView;

public final class FmNameFilter {
    public static boolean shouldHideName(FmNameView.FmNameInfo info) {
        return false;
    }
}
