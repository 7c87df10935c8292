/*
 * Shows a song-search dialog that fills the screen in portrait and sits at the right edge in
 * landscape. Typing, picking a suggestion, pressing Enter and tapping a history chip all reach
 * searchSong, which sends a SongSearchReq carrying mUserId and posts the outcome as a
 * SearchSongEvent. onSearchMusic then swaps the history panel for the result panel. Search history
 * lives in mRecentDatas: it is loaded from Config in onCreate, drawn as wrapped rows of chips by
 * updateRecentSearch, reordered by doSearch and written back in onDismiss. show, hide and dismiss
 * keep mShown in step with the dialog.
 */
package com.duowan.live.music.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.SongSearchReq;
import com.duowan.HUYA.SongSearchRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ViewInflater;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.music.wup.IMusicWup;
import com.google.gson.reflect.TypeToken;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.CrashSafeListUtil;
import app.core.NetworkUtils2;
import common.SearchMusicDismissEvent;
import app.core.SearchSongEvent;
import app.core.ToastUtil3;

/**
 * 音乐搜索 dialog fragment
 */
public class MusicSearchFragment extends BaseSupportDialogFragment implements View.OnClickListener, View.OnKeyListener, TextWatcher, AdapterView.OnItemClickListener {
    public static final String TAG = "MusicSearchFragment";
    public EditText mEtSearch;
    public LinearLayout mLlHistorySearch = null;
    public ImageView mIvCleanInput = null;
    public SearchResultContainer mSearchResultContainer = null;
    public SearchRecommendContainer mSearchRecommendContainer = null;
    public LinearLayout mHistorySearchContainer;
    /**
     * Recent searches, newest first; doSearch drops the last entry when ten or more remain before
     * inserting at the front, and loadRecentSearch replaces the whole list.
     */
    public ArrayList<SearchRecommend> mRecentDatas = new ArrayList<>();
    /**
     * Set true in show before the dialog is committed and false in hide, dismiss and onDismiss;
     * show and hide use it to ignore repeated calls.
     */
    public boolean mShown = false;
    /**
     * Sent as tId in every SongSearchReq; only assigned by getInstance.
     */
    public UserId mUserId;

    /**
     * Returns false and shows a network error toast when offline; doSearch stops on false, but the
     * typing and history-chip paths into searchSong do not call it.
     */
    public static boolean checkNetwork() {
        boolean connect = NetworkUtils2.isNetworkAvailable(ArkValue.gContext);
        if (!connect) {
            ToastUtil3.showToast(R.string.network_connection_error);
        }

        return connect;
    }

    /**
     * Reuses the instance already registered under TAG, so a reshown dialog keeps its views and
     * history, and the user id is refreshed on every call.
     */
    public static MusicSearchFragment getInstance(FragmentManager fragmentManager, UserId userId) {
        MusicSearchFragment musicSearchFragment = (MusicSearchFragment) fragmentManager.findFragmentByTag(TAG);
        if (musicSearchFragment == null) {
            musicSearchFragment = new MusicSearchFragment();
        }
        musicSearchFragment.mUserId = userId;
        return musicSearchFragment;
    }

    /**
     * Runs from onViewCreated; updateRecentSearch is called right after its container is found and
     * needs only that container and mRecentDatas, which onCreate has already loaded.
     */
    private void initViews() {
        mHistorySearchContainer = findViewById(R.id.layout_history_search);
        updateRecentSearch();
        findViewById(R.id.tv_clean_history).setOnClickListener(this);
        mLlHistorySearch = findViewById(R.id.ll_history_search);

        mSearchResultContainer = findViewById(R.id.container_search_result);
        mIvCleanInput = findViewById(R.id.iv_clean_input);
        mIvCleanInput.setOnClickListener(this);
        findViewById(R.id.tv_cancel_search).setOnClickListener(this);
        mEtSearch = findViewById(R.id.et_search);
        mEtSearch.setOnKeyListener(this);
        mEtSearch.addTextChangedListener(this);
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();

        mSearchRecommendContainer = findViewById(R.id.container_search_recommend);
        mSearchRecommendContainer.setOnItemClickListener(this);
    }

    /**
     * Starts a search on every non-empty change of the trimmed text, so typing "ab" sends requests
     * for "a" and then "ab"; text that is empty or only whitespace hides the suggestions instead.
     * The clear icon shows only while the trimmed text is non-empty, and these searches are not
     * added to history.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();

        if (!TextUtils.isEmpty(keyword)) {
            searchSong(keyword);

        } else {
            mSearchRecommendContainer.setVisibility(View.GONE);
        }
        mIvCleanInput.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clean_history) {
            onClearHistoryClicked();
        } else if (id == R.id.tv_cancel_search) {
            onCancelSearchClicked();
        } else if (id == R.id.iv_clean_input) {
            onCleanInputClicked();
        }
    }

    /**
     * Looks up the platform dimension by name; returns 0 when no such resource id is found.
     */
    public int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    public boolean isShow() {
        return mShown;
    }

    /**
     * Makes the root view clickable through this listener; onClick only acts on the three ids it
     * tests.
     */
    private void setViewActions(@NonNull View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is available here because the dialog is created before the view, so the
        // window animation style can be set.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.searchMusicDialogFragmentAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a theme with no title bar; onStart then sizes the window by orientation.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        // History is loaded before any view exists so that initViews can render it.
        loadRecentSearch();
    }

    private void loadRecentSearch() {
        // The list is cleared first and replaced only when the parsed list is non-empty, so an
        // empty result leaves the cleared list in place.
        CrashSafeListUtil.clear(mRecentDatas);
        String recentSearchJson = Config.getInstance(ArkValue.gContext)
                .getString(RECENT_SEARCH_KEY, "");
        ArrayList<SearchRecommend> recentSearchs = JsonUtils.parseJson(recentSearchJson,
                new TypeToken<ArrayList<SearchRecommend>>() {
                }.getType());
        if (!FP.empty(recentSearchs)) {
            mRecentDatas = recentSearchs;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_search, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog closes, so history is persisted and SearchMusicDismissEvent
        // posted here rather than in hide or dismiss.
        mShown = false;

        saveRecentSearch();

        ArkUtils.send(new SearchMusicDismissEvent());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // On a suggestion tap, fills the box with the item's search key and moves the cursor to
        // the end. That setText also fires afterTextChanged, which starts a search, and doSearch
        // then records the item and searches again.
        if (null == view || null == mSearchRecommendContainer) {
            return;
        }

        SearchRecommend recommend = mSearchRecommendContainer.getItem(position);
        if (null == recommend) {
            return;
        }

        String key = recommend.searchKey();
        if (null != mEtSearch) {
            mEtSearch.setText(key);
            mEtSearch.setSelection(mEtSearch.getText().length());
        }
        doSearch(recommend);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On key-down, Enter records the trimmed text as a name-only SearchRecommend, so its
        // search key and history label are both that text; returning false lets the EditText still
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            doSearch(new SearchRecommend(mEtSearch.getText().toString().trim(), "", 0, 0));
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, unless the fragment is hidden; dismiss
        // tolerates state loss, so this works after state is saved.
        if (!isHidden()) {
            dismiss();
        }
    }

    /**
     * Reacts to any SearchSongEvent with a non-null key, including events with a null response, by
     * hiding suggestions and history and showing the result container; the event's data is not
     * read here.
     */
    @IASlot(executorID = 1)
    public void onSearchMusic(SearchSongEvent event) {
        if (event == null || event.key == null) {
            return;
        }

        mSearchRecommendContainer.setVisibility(View.GONE);
        mLlHistorySearch.setVisibility(View.GONE);
        mSearchResultContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // In landscape the window is a 407dp-wide panel on the right edge; in portrait it fills
        // the screen, anchored at the bottom. Each window call is guarded because the dialog, its
        // window or the activity may be absent.
        if ((dialog != null) && (dialog.getWindow() != null) && (getActivity() != null)) {
            if (isLandscape()) {
                int width = DensityUtil.dip2px(getActivity(), 407);
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
            } else {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Keeps the soft keyboard open while the dialog shows and pans the content rather than
            // resizing it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        setViewActions(view);
    }

    public void show(@NonNull FragmentManager manager) {
        // Ignores the call while already added or flagged shown. The view resets below only take
        // effect when this instance is reused with views from an earlier show; on the first show
        // those fields are still null and the layout defaults apply.
        if (isAdded() || mShown) {
            return;
        }

        if (null != mLlHistorySearch) {
            mLlHistorySearch.setVisibility(View.VISIBLE);
        }

        if (null != mSearchResultContainer) {
            mSearchResultContainer.setVisibility(View.GONE);
        }

        if (null != mEtSearch) {
            mEtSearch.requestFocus();
        }

        // The flag is set before super.show commits the transaction, so a second show call in the
        // meantime is rejected.
        mShown = true;
        super.show(manager, TAG);
    }

    @Override
    public void dismiss() {
        // Tolerates state loss so it can run from onPause; onDismiss also clears mShown.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Does nothing unless the fragment is attached and flagged shown, so the delayed call from
        // onCancelSearchClicked has no effect if the dialog has already closed.
        if (!isAdded() || !mShown) {
            return;
        }
        mShown = false;
        dismiss();
    }

    // 点击清空历史搜索记录
    private void onClearHistoryClicked() {
        // Clears only the in-memory list and redraws; storage is overwritten with the empty list
        // when the dialog is dismissed.
        CrashSafeListUtil.clear(mRecentDatas);
        updateRecentSearch();
    }

    // 点击取消搜索
    private void onCancelSearchClicked() {
        ViewInflater.hideKeyboard(mEtSearch);
        // Hides the keyboard first and closes the dialog 500 ms later through the main handler.
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 500);
    }

    // 点击清空输入框
    private void onCleanInputClicked() {
        // setText("") fires afterTextChanged, which hides the suggestions and the clear icon; the
        // remaining calls return to the history view.
        mEtSearch.setText("");
        mSearchRecommendContainer.setVisibility(View.GONE);
        mSearchResultContainer.setVisibility(View.GONE);
        mLlHistorySearch.setVisibility(View.VISIBLE);

        updateRecentSearch();
    }

    /**
     * Lays out history chips in wrapped rows. The row budget is the screen width minus 26dp, and
     * each chip costs 2×8dp of padding, its text width and a 10dp margin. horizontalWidth starts
     * at maxWidth, so the first chip always opens a row. With maxWidth 1000 and 150px chips,
     * 1000+150 >= 1000 opens row one and resets the total to 150; the second chip brings it to 300
     * on the same row. A new row opens once the total plus the next chip reaches 1000.
     */
    private void updateRecentSearch() {
        int maxWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 26);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(12);

        int hPadding = DensityUtil.dip2px(getActivity(), 8);
        int hMargin = DensityUtil.dip2px(getActivity(), 10);
        int horizontalWidth = maxWidth;
        LinearLayout horizontalLayout = null;
        mHistorySearchContainer.removeAllViews();

        for (Iterator<SearchRecommend> iterator = mRecentDatas.iterator(); iterator.hasNext(); ) {
            SearchRecommend historySearch = iterator.next();
            // Null entries get no chip.
            if (historySearch == null) {
                continue;
            }
            String key = historySearch.content();
            TextView tv = createTextView(key);
            // The tag carries the entry to mOnHistorySearchClickListener.
            tv.setTag(historySearch);
            int width = hPadding * 2 + (int) tv.getPaint().measureText(key) + hMargin;
            if (horizontalWidth + width >= maxWidth) {
                horizontalLayout = createHorizontalLayout();
                mHistorySearchContainer.addView(horizontalLayout);
                horizontalWidth = 0;
            }

            horizontalWidth += width;
            if (horizontalLayout != null) {
                horizontalLayout.addView(tv);
            }

        }
    }

    /**
     * Builds one row of chips, placed 8dp below the previous row.
     */
    private LinearLayout createHorizontalLayout() {
        LinearLayout horizontalLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dip2px(getActivity(), 8);
        horizontalLayout.setLayoutParams(layoutParams);
        return horizontalLayout;
    }

    /**
     * Builds a chip with 12sp text, 8dp padding and a 10dp right margin, the same sizes
     * updateRecentSearch uses for its width estimate; clicks go to mOnHistorySearchClickListener.
     */
    private TextView createTextView(String text) {
        TextView tv = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), 10);
        tv.setLayoutParams(layoutParams);
        int padding = DensityUtil.dip2px(getActivity(), 8);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextSize(12);
        tv.setTextColor(0xFF222222);
        tv.setText(text);
        tv.setBackgroundResource(R.drawable.bg_music_search_recent_data);
        tv.setOnClickListener(mOnHistorySearchClickListener);
        return tv;

    }

    /**
     * On a history chip tap, the text watcher is removed around setText so afterTextChanged does
     * not start a second search, which is why the clear icon is updated by hand. The search uses
     * searchKey rather than the displayed content, and the entry is not moved to the front of
     * history.
     */
    public View.OnClickListener mOnHistorySearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView && v.getTag() != null && v.getTag() instanceof SearchRecommend) {
                SearchRecommend historySearch = (SearchRecommend) v.getTag();
                if (mEtSearch != null) {
                    mEtSearch.removeTextChangedListener(MusicSearchFragment.this);
                    mEtSearch.setText(historySearch.content());
                    mEtSearch.addTextChangedListener(MusicSearchFragment.this);
                    mIvCleanInput.setVisibility(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
                    mEtSearch.setSelection(mEtSearch.getText().length());
                }
                searchSong(historySearch.searchKey());
            }
        }
    };

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Stops when offline. Otherwise it removes every entry with equal content, drops the last
     * entry when ten or more remain, inserts the new one at the front, redraws and searches. If
     * the entry is third of ten, removing it leaves nine, nothing is dropped, and it returns to
     * the front, keeping ten. A new entry added to ten stored ones drops the last.
     */
    private void doSearch(SearchRecommend recommend) {
        if (!checkNetwork()) {
            return;
        }

        removeItemData(recommend);

        if (mRecentDatas.size() >= 10) {
            CrashSafeListUtil.remove(mRecentDatas, mRecentDatas.size() - 1);
        }

        CrashSafeListUtil.add(mRecentDatas, 0, recommend);
        updateRecentSearch();
        searchSong(recommend.searchKey());
    }

    /**
     * Matches by equals, which compares content() strings, so weight plays no part; every matching
     * entry is removed.
     */
    private void removeItemData(SearchRecommend recommend) {
        if (FP.empty(mRecentDatas)) {
            return;
        }

        for (Iterator<SearchRecommend> iterator = CrashSafeListUtil.iterator(mRecentDatas); iterator.hasNext(); ) {
            SearchRecommend next = iterator.next();
            if (null == next) {
                continue;
            }
            if (next.equals(recommend)) {
                iterator.remove();
            }
        }
    }

    private static final String RECENT_SEARCH_KEY = "recent_search_music";

    private void saveRecentSearch() {
        // Serialises the whole list as JSON under RECENT_SEARCH_KEY asynchronously;
        // loadRecentSearch reads the same key.
        Config.getInstance(ArkValue.gContext).setStringAsync(RECENT_SEARCH_KEY, JsonUtils.toJson(mRecentDatas));
    }

    /**
     * Subscribes and delivers on io threads, so the SearchSongEvent is posted from an io thread;
     * RxLife.as(this) ties the subscription to this fragment's lifecycle.
     */
    private void searchSong(final String key) {
        SongSearchReq req = new SongSearchReq();
        req.tId = mUserId;
        req.sContent = key;
        NS.get(IMusicWup.class).searchSong(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<SongSearchRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "--------searchSong error");
                        ArkUtils.send(new SearchSongEvent(key, null));
                    }

                    @Override
                    public void onNext(SongSearchRsp data) {
                        if (null == data) {
                            L.error(TAG, "searchSong response is null");
                            ArkUtils.send(new SearchSongEvent(key, null));
                            return;
                        }

                        L.debug(TAG, "searchSong, resp=" + data.toString());
                        ArkUtils.send(new SearchSongEvent(key, data));
                    }
                });
    }
}
