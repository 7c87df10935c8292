/*
 * Base for favorite actions on a moment. Subclasses implement favorite and cancelFavorite against
 * the shared mButton and mId fields, which are set through setButton and setMomId.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.component.favoritebutton.FavoriteButton;

import java.util.ArrayList;

public abstract class FavoriteStrategy {
    public FavoriteButton mButton;
    public long mId;

    public void setButton(FavoriteButton button) {
        mButton = button;
    }

    public void setMomId(long momid) {
        mId = momid;
        KLog.info("FavoriteStrategy", "setMomId momId " + momid);
    }

    public abstract void favorite(final ArrayList<Integer> notifyCommentIds);
    public abstract void cancelFavorite(final ArrayList<Integer> notifyCommentIds);
}
