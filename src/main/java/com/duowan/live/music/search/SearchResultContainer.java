/*
 * Keeps a music search result list in sync with events broadcast through ArkUtils: each method
 * annotated with IASlot receives one event type once the container has registered in onCreate. A
 * search event replaces the adapter's data and switches between the list and a no-data layout.
 * Playback, download-progress, download-success and download-failure events look for the affected
 * item among the rows now on screen and update that row in place, without resetting the whole
 * adapter. Views are looked up only when the container is attached, so every handler ignores
 * events that arrive before then.
 */
package com.duowan.live.music.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.adapter.MusicListAdapter;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.DownloadFailedEvent;
import app.core.MusicReadyEvent;
import app.core.MusicItem;
import app.core.MusicWrapper;
import app.core.PlayingMusicChangedEvent;
import app.core.SearchMusicEvent;

public class SearchResultContainer extends BaseViewContainer {

    public final static String TAG = "SearchResultContainer";

    /**
     * Assigned in onAttachedToWindow and null before that; every event handler checks it, and
     * getAdapter relies on it being set.
     */
    public ListView mLvData;

    /**
     * Shown in place of the list when a search returns nothing; it is toggled only in
     * onSearchMusic.
     */
    public LinearLayout mLlNoData;

    public SearchResultContainer(Context context) {
        super(context);
    }

    public SearchResultContainer(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Inflates into this container, so the list and the no-data layout looked up on attach are
        // children of this view.
        View.inflate(getContext(), R.layout.layout_search_result, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lookup happens on attach rather than in init, so the fields stay null until the view
        // is in a window.
        mLvData = (ListView)findViewById(R.id.list_music_data);
        mLlNoData = (LinearLayout)findViewById(R.id.ll_no_music_data);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getAdapter creates and sets an adapter if none exists yet, so a detach with no search
        // ever made still creates one and destroys it.
        getAdapter().destroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what routes the IASlot events below to this object; onDestroy
        // unregisters it, so the two must stay paired.
        ArkUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @IASlot(executorID = 1)
    public void onUpdateOneHotMusic(MusicWrapper wrapper){

        // Events that arrive before attach find mLvData null and are dropped, not queued.
        if (wrapper != null && mLvData != null){
            int firstVisibleItem = mLvData.getFirstVisiblePosition();
            int lastVisibleItem = mLvData.getLastVisiblePosition();
            LiveBaseAdapter adapter = getAdapter();
            MusicData musicData;
            View view;
            // Only rows on screen are scanned; rows off screen are bound fresh by the adapter when
            // they scroll into view.
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                musicData = wrapper.musicData;
                // The match is by reference, so the event must carry the same MusicData instance
                // the adapter holds; an equal copy is not found.
                if (musicData == mLvData.getItemAtPosition(i)){
                    // ListView children are indexed from the first visible row, e.g. first visible
                    // 12 and match at 14 gives child 2.
                    view = mLvData.getChildAt(i - firstVisibleItem);
                    // Passing the existing child as convertView makes the adapter rebind that row
                    // in place instead of notifying the whole list.
                    adapter.getView(i, view, mLvData);
                    break;
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onDownloadProgress(MusicItem item){
        if (item != null && mLvData != null){
            int firstVisibleItem = mLvData.getFirstVisiblePosition();
            int lastVisibleItem = mLvData.getLastVisiblePosition();
            MusicData musicData;
            View view;
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                musicData = item.music;
                if (musicData == mLvData.getItemAtPosition(i)){
                    view = mLvData.getChildAt(i - firstVisibleItem);
                    // Only rows whose tag is a ViewHolder2 have progress widgets; other row types
                    // are left alone, but the loop still stops at the match.
                    if(view.getTag()!=null&&view.getTag() instanceof MusicListAdapter.ViewHolder2){
                        ((MusicListAdapter.ViewHolder2)view.getTag()).updateProgress(item.index, item.repeatCount);
                    }
                    break;
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onDownloadSuccess(MusicReadyEvent event){
        if (event != null && mLvData != null){
            int firstVisibleItem = mLvData.getFirstVisiblePosition();
            int lastVisibleItem = mLvData.getLastVisiblePosition();
            MusicData musicData;
            View view;
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                musicData = event.musicData;
                if (musicData == mLvData.getItemAtPosition(i)){
                    view = mLvData.getChildAt(i - firstVisibleItem);
                    // A finished download switches the row to its paused state, ready to play.
                    if(view.getTag()!=null&&view.getTag() instanceof MusicListAdapter.ViewHolder2){
                        ((MusicListAdapter.ViewHolder2)view.getTag()).showPausedState();
                    }
                    break;
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onDownloadFailed(DownloadFailedEvent event){
        if (event != null && mLvData != null){
            int firstVisibleItem = mLvData.getFirstVisiblePosition();
            int lastVisibleItem = mLvData.getLastVisiblePosition();
            MusicData musicData;
            View view;
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                musicData = event.musicData;
                if (musicData == mLvData.getItemAtPosition(i)){
                    view = mLvData.getChildAt(i - firstVisibleItem);
                    // A failed download puts the row back to its reset state.
                    if(view.getTag()!=null&&view.getTag() instanceof MusicListAdapter.ViewHolder2){
                        ((MusicListAdapter.ViewHolder2)view.getTag()).resetState();
                    }
                    break;
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onPlayingMusicChanged(PlayingMusicChangedEvent event){
        if (event != null && mLvData != null){
            int firstVisibleItem = mLvData.getFirstVisiblePosition();
            int lastVisibleItem = mLvData.getLastVisiblePosition();
            LiveBaseAdapter adapter = getAdapter();
            MusicData musicData;
            View view;
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++){
                // Both event.first and event.second are refreshed in one pass; continue, not
                // break, lets the loop go on to find the other item.
                musicData = event.first;
                if (musicData == mLvData.getItemAtPosition(i)){
                    view = mLvData.getChildAt(i - firstVisibleItem);
                    adapter.getView(i, view, mLvData);
                    continue;
                }

                musicData = event.second;
                if (musicData == mLvData.getItemAtPosition(i)){
                    view = mLvData.getChildAt(i - firstVisibleItem);
                    adapter.getView(i, view, mLvData);
                    continue;
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onSearchMusic(SearchMusicEvent event) {
        if (event != null){
            ArrayList<MusicData> musicList = event.musicDataList;
            if (mLvData != null){
                // The data source is replaced before visibility changes, so the list holds the new
                // results when it becomes visible.
                getAdapter().setDataSource(musicList);

                // When FP.empty reports the list empty, the no-data layout replaces the list;
                // otherwise the list is shown and the layout hidden.
                if (FP.empty(musicList)){
                    mLlNoData.setVisibility(VISIBLE);
                    mLvData.setVisibility(GONE);
                }else {
                    mLvData.setVisibility(VISIBLE);
                    mLlNoData.setVisibility(GONE);
                }
            }
        }
    }

    private MusicListAdapter getAdapter() {
        // The adapter is created lazily on first use and reused from the ListView after that, so
        // no separate field is needed.
        if (mLvData.getAdapter() != null) {
            return (MusicListAdapter) mLvData.getAdapter();
        } else {
            MusicListAdapter adapter = new MusicListAdapter(getContext());
            mLvData.setAdapter(adapter);
            return adapter;
        }
    }
}
