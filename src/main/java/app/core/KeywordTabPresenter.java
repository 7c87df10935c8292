package app.core;

import android.os.Bundle;

import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.base.moment.feed.keyword.KeywordDetailTabFragment;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.ark.ui.widget.ViewHolder;

/**
 * List presenter of one keyword tab. The tab does not load by itself: a refresh or a next page is
 * asked of the keyword page (KeywordDetailLayout), which loads it with the tab's sort type and
 * hands the rows back to the tab; the tab then clears the loading flag.
 */
public class KeywordTabPresenter extends BaseListPresenter2 {
    private final KeywordDetailTabFragment mFragment;
    private final ItemClickCallback mLineEvent = new KeywordItemEvent();

    public KeywordTabPresenter(KeywordDetailTabFragment fragment) {
        super(fragment);
        mFragment = fragment;
    }

    /**
     * The tab's keyword and sort type live in the fragment's arguments; nothing is read here.
     */
    public void init(Bundle args) {
    }

    /**
     * Loads the first page once the list is set up, unless a load is already on its way.
     */
    public void start() {
        if (!getIsLoading()) {
            refresh();
        }
    }

    @Override
    public ItemClickCallback getLineEvent() {
        return mLineEvent;
    }

    @Override
    public void loadFootMore() {
        // A page already on its way is not asked for twice.
        if (getIsLoading()) {
            return;
        }
        setIsLoading(true);
        mFragment.requestRefresh(PullFragment.RefreshType.LoadMore);
    }

    @Override
    public void refresh() {
        setIsLoading(true);
        mFragment.requestRefresh(PullFragment.RefreshType.ReplaceAll);
    }

    @Override
    public void updateLineEventOnRestoreIfNeed(ViewHolder holder, LineItem data) {
    }

    /**
     * Item callback of the keyword's moment rows; the rows' own click handling applies.
     */
    public static class KeywordItemEvent extends AbstractBaseComponent {
    }
}
