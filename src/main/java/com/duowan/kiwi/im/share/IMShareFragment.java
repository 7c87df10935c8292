/*
 * A searchable share-target list screen: the fragment owns the search box and list view, while
 * IMSharePresenter loads and filters the data. Share details arrive as fragment arguments and are
 * passed to the presenter in onCreate. Typed text is trimmed and sent to the presenter's search,
 * and emptying the box asks the presenter to refresh the full list. flushDataToView and
 * setCanLoadMore forward items and the load-more flag to the base list fragment. Scrolling the
 * list or pressing the keyboard's Done action hides the soft keyboard.
 */
package com.duowan.kiwi.im.share;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragmentV4;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.BaseMvpListLineFragmentV4;
import com.duowan.kiwi.ui.widget.CustomEditText;
import com.draviria.krouter.annotation.RouterPath;

import java.util.List;

import app.core.ColorUtils3;
import app.core.ItemClickCallback;

@RouterPath(path = "im/IMShareFragment", type = 1, desc = "私信分享界面")
public class IMShareFragment extends BaseMvpListLineFragmentV4<IMSharePresenter> {

    public final static String TAG = "IMShareFragment";
    public CustomEditText mEditText;
    public ListView mListView;

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        mPresenter.reloadData(refreshType);
        mEditText.setText("");
    }

    /**
     * setCanLoadMore and flushDataToView forward to the base fragment's setIncreasable and
     * endRefresh.
     */
    public void setCanLoadMore(boolean hasMore) {
        setIncreasable(hasMore);
    }

    public void flushDataToView(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> datas, PullFragment.RefreshType refreshType) {
        endRefresh(datas, refreshType);
    }

    public void showEmpty() {

    }

    @Override
    public IMSharePresenter createPresenter() {
        return new IMSharePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return 2131495307;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate and calls into mPresenter, so the presenter must already exist at this
        // point.
        handleArguments(getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The edit text is wired first; then the list view is taken from mPullView, its dividers
        // are removed and a scroll listener is attached.
        initEidtText(view);
        setEmptyTextResIdWithType(2131824094, PullAbsListFragmentV4.EmptyType.NO_CONTENT);
        setCountToLastItemForAutoLoadMore(5);
        mListView = mPullView.get().getRefreshableView();
        mListView.setDividerHeight(0);
        // Every scroll state change, including coming to rest, hides the keyboard; onScroll does
        // nothing.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                hideSoftKeyboard();
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        findViewById(2131302313).setVisibility(View.GONE);
    }

    public void hideEmpty() {
    }

    private void clearInputStatus() {
        mEditText.clearFocus();
        hideSoftKeyboard();
    }

    /**
     * Emptying the box makes the presenter refresh its share list, and every text change runs
     * search. The Done action clears focus, hides the keyboard and returns true so the editor does
     * nothing further; other actions return false. Focus is requested at the end so the box starts
     * focused.
     */
    private void initEidtText(View rootView) {
        mEditText = (CustomEditText) rootView.findViewById(2131302337);
        mEditText.setEditStatus(new CustomEditText.IEditStatus() {
            @Override
            public void onEmptyStateChanged(boolean isEmpty) {
                if (isEmpty) {
                    mPresenter.refreshShareList();
                } else {
                    hideEmpty();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }

            @Override
            public void clear() {

            }
        });
        mEditText.setHintTextColor(ColorUtils3.getColor(2131101052));
        mEditText.setHint(BaseApp.gContext.getString(2131824070));
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setCompoundDrawablePadding(10);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearInputStatus();
                    return true;
                }
                return false;
            }
        });
        mEditText.requestFocus();
    }

    /**
     * Trims before searching, so "  abc " is searched as "abc", while a null keyword passes
     * through as null. Both the raw and the trimmed values are logged.
     */
    private void search(String keyword) {
        KLog.info(TAG, "search pre [%s]", keyword);
        keyword = null != keyword ? keyword.trim() : keyword;
        KLog.info(TAG, "search [%s]", keyword);
        mPresenter.searchByText(keyword);
    }

    /**
     * Uses the activity's decor view window token, and does nothing when the input method service
     * is unavailable.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Null arguments skip setup entirely, and a missing key yields a null string or 0 for the
     * long. initShareData takes title and content before icon and jumpUrl, which is not the order
     * the keys are read in.
     */
    private void handleArguments(Bundle args) {
        if (args == null) {
            return;
        }
        String icon = args.getString("key_im_share_icon_url");
        String jumpUrl = args.getString("key_im_share_jump_url");
        String title = args.getString("key_im_share_title");
        String content = args.getString("key_im_share_content");
        long index = args.getLong("key_im_presenter_uid");
        mPresenter.initShareData(title, content, icon, jumpUrl, index);
    }


}
