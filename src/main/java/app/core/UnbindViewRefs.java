/*
 * Fetches the unbound view reference for a location from the RefManager singleton, marks a page
 * change with it, and returns that same reference to the caller.
 */
package app.core;

import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;

public class UnbindViewRefs {
    public static RefInfo takeUnbindViewRef(String curLocation) {
        RefInfo unBindViewRef = RefManager.getInstance().getUnBindViewRef(curLocation);
        RefManager MarkChangePage = RefManager.getInstance();
        MarkChangePage.markChangePage(unBindViewRef);
        return unBindViewRef;
    }
}
