/*
 * Abstract base for a presenter of a pull-to-refresh list fragment. Subclasses supply refresh and
 * loadMore, and the constructor keeps no reference to the fragment.
 */
package app.core;

import com.duowan.kiwi.listline.BaseMvpPullRecyclerFragment;

public abstract class ListPresenter extends BaseLifeCycleComponent{

    public ListPresenter(BaseMvpPullRecyclerFragment fragment){

    }

    public abstract void refresh();

    public abstract void loadMore();
}
