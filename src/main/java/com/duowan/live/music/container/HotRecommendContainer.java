/*
 * Shows a paged hot-song list with a loading spinner, an empty state and buttons that ask for
 * local music. Attaching starts the spinner and requests the first page. The network result is
 * only broadcast as a SongListEvent, and list data comes back through the onGetSongListResp slot
 * as a MusicPlaylist, which stores the next page id and list version and fills the adapter. The
 * scroll listener's onLoad fetches further pages while the stored id is above zero. The other
 * slots, delivered after onCreate registers with ArkUtils, redraw single visible rows for
 * playback, download and progress events.
 */
package com.duowan.live.music.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.SongListReq;
import com.duowan.HUYA.SongListRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.EndlessScrollListener;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.adapter.MusicListAdapter;
import com.duowan.live.music.wup.IMusicWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.rxjava.rxlife.RxLife;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.DownloadFailedEvent;
import app.core.MusicReadyEvent;
import app.core.MusicDataHolder;
import app.core.MusicItem;
import app.core.MusicPlaylist;
import app.core.MusicWrapper;
import app.core.OpenLocalMusicEvent;
import app.core.PlayingMusicChangedEvent;
import core.SongListEvent;

public class HotRecommendContainer extends BaseViewContainer implements EndlessScrollListener.Listener {
    public static final String TAG = "HotRecommendContainer";
    /**
     * Sent as tId with every song-list request.
     */
    public final UserId mUserId;
    public ConstraintLayout mClNoData;
    public View mProgressView;
    public TextView mTvLocalMusic;
    public TextView mTvLocalMusicBottom;
    public RelativeLayout mLlHasData;
    public ListView mLvData;

    /**
     * Id of the next page to fetch. While it is 0, onLoad sends nothing and incoming pages are
     * never treated as a changed list.
     */
    public long mNextPageId = 0;
    /**
     * List version, sent as iVer and compared with incoming pages to detect a changed list.
     */
    public int mMusicVersion = 0;

    public HotRecommendContainer(Context context, UserId userId) {
        super(context);
        this.mUserId = userId;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Inflates straight into this container, so the findViewById calls below search this
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.hot_recommend_container, this, true);
        mLlHasData = findViewById(R.id.ll_has_data);

        mLvData = findViewById(R.id.list_first_level);
        EndlessScrollListener scrollListener = new EndlessScrollListener(this);
        // The listener calls back into onLoad, so scrolling near the end drives paging.
        mLvData.setOnScrollListener(scrollListener);

        mClNoData = findViewById(R.id.nodata_layout);

        mProgressView = findViewById(R.id.my_process);

        mTvLocalMusic = findViewById(R.id.local_music);
        mTvLocalMusicBottom = findViewById(R.id.local_music_bottom);

        // Both local-music buttons broadcast the same event and open nothing themselves.
        mTvLocalMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArkUtils.send(new OpenLocalMusicEvent());
            }
        });
        mTvLocalMusicBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArkUtils.send(new OpenLocalMusicEvent());
            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach starts the spinner and requests the first page again, with the version last
        // seen.
        showProcess();
        requestSongList(0, mMusicVersion);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters so the slot methods stop receiving events once the container is destroyed.
        ArkUtils.unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getAdapter creates an adapter if none is set, so destroy always has one to act on.
        getAdapter().destroy();
    }

    /**
     * ls is the page id and var the list version. Work is subscribed and observed on the io
     * scheduler, so the callbacks run off the main thread and only broadcast. RxLife ties the
     * subscription to this container's lifecycle.
     */
    public final void requestSongList(long ls, int var) {
        SongListReq req = new SongListReq();
        req.tId = mUserId;
        req.lId = ls;
        req.iVer = var;
        NS.get(IMusicWup.class).getSongList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as((LifecycleOwner) this))
                .subscribe(new WupObserver<SongListRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.error(TAG,"--------getSongList error");
                        // A failed request is broadcast the same way as a null response, as a
                        // SongListEvent carrying null.
                        ArkUtils.send(new SongListEvent(null));
                    }

                    @Override
                    public void onNext(SongListRsp rsp) {
                        if (rsp == null) {
                            L.error(TAG, "getSongList response is null");
                            ArkUtils.send(new SongListEvent(null));
                            return;
                        }
                        L.debug(TAG, "getSongList, resp=" + rsp.toString());
                        ArkUtils.send(new SongListEvent(rsp));
                    }
                });
    }

    @Override
    public void onLoad() {
        // With no next page id known, no request is sent.
        if (mNextPageId > 0) {
            requestSongList(mNextPageId, mMusicVersion);
        }
    }

    /**
     * Returns the list's adapter, creating and installing a MusicListAdapter on first use; the
     * cast assumes no other adapter type is set on the list.
     */
    private MusicListAdapter getAdapter() {
        MusicListAdapter mListAdapter = null;
        if (mLvData.getAdapter() != null) {
            mListAdapter = (MusicListAdapter) mLvData.getAdapter();
        } else {
            mListAdapter = new MusicListAdapter(getContext());
            mLvData.setAdapter(mListAdapter);
        }
        return mListAdapter;
    }

    /**
     * Hides the spinner, then appends musics to the current list. It replaces the list instead
     * when noUpdate is true or the adapter has no list yet. An empty musics leaves the rows
     * untouched but still refreshes the empty state.
     */
    private void addData(ArrayList<MusicData> musics, boolean noUpdate) {
        stopProcess();
        MusicListAdapter mListAdapter = getAdapter();
        ArrayList<MusicData> dataSource = mListAdapter.getDataSource();
        if (!FP.empty(musics)) {
            if (dataSource != null && !noUpdate) {
                // Appending in place is followed by an explicit notifyDataSetChanged.
                CrashSafeListUtil.addAll(dataSource, musics, false);
                mListAdapter.notifyDataSetChanged();
            } else {
                mListAdapter.setDataSource(musics);
            }
        }
        // Empty state is decided by the adapter's current list, read after any replacement.
        if (FP.empty(mListAdapter.getDataSource())) {
            mClNoData.setVisibility(View.VISIBLE);
            mLlHasData.setVisibility(View.GONE);
        } else {
            mLlHasData.setVisibility(View.VISIBLE);
            mClNoData.setVisibility(View.GONE);
        }
    }

    @IASlot(executorID = 1)
    public void onGetSongListResp(MusicPlaylist resp) {
        if (null == resp) {
            return;
        }
        // noUpdate is true only for a later page whose version differs from the stored one. With
        // mNextPageId 20 and stored version 3, a response with version 4 shows the toast and
        // replaces the list instead of appending to it.
        boolean noUpdate = mNextPageId > 0 && resp.currentIndex != mMusicVersion;
        if (noUpdate) {
            //hot list update, need refresh!
            ToastUtil3.show(R.string.hot_list_updated);
        }
        // playingId becomes the next page id and currentIndex the list version for the following
        // request.
        mNextPageId = resp.playingId;
        mMusicVersion = resp.currentIndex;
        addData(resp.musicList, noUpdate);
    }

    @IASlot(executorID = 1)
    public void onPauseMusic(MusicDataHolder dataHolder) {
        if (null == dataHolder) {
            return;
        }
        if (dataHolder.musicData != null) {
            refreshMusicItem(dataHolder.musicData);
        }
    }

    @IASlot(executorID = 1)
    public void onDownloadSuccess(MusicReadyEvent event) {
        if (null == event || mLvData == null) {
            return;
        }
        // Only visible rows are checked. getChildAt(i - first) maps a list position to its child
        // view, because the children start at the first visible position.
        int first = mLvData.getFirstVisiblePosition();
        int last = mLvData.getLastVisiblePosition();
        for (int i = first; i <= last; i++) {
            // Matching is by instance, so the event must carry the same MusicData object the
            // adapter holds; the loop stops at the first match.
            if (event.musicData == mLvData.getItemAtPosition(i)) {
                View itemView = mLvData.getChildAt(i - first);
                // Rows whose tag is not a ViewHolder2 are left as they are.
                if (itemView.getTag() != null && itemView.getTag() instanceof MusicListAdapter.ViewHolder2) {
                    ((MusicListAdapter.ViewHolder2) itemView.getTag()).showPausedState();
                }
                break;
            }
        }
    }

    @IASlot(executorID = 1)
    public void onDownloadFailed(DownloadFailedEvent event) {
        if (null == event || mLvData == null) {
            return;
        }
        int first = mLvData.getFirstVisiblePosition();
        int last = mLvData.getLastVisiblePosition();
        for (int i = first; i <= last; i++) {
            // Same row lookup as onDownloadSuccess, but a failure resets the row's state instead
            // of showing it paused.
            if (event.musicData == mLvData.getItemAtPosition(i)) {
                View itemView = mLvData.getChildAt(i - first);
                if (itemView.getTag() != null && itemView.getTag() instanceof MusicListAdapter.ViewHolder2) {
                    ((MusicListAdapter.ViewHolder2) itemView.getTag()).resetState();
                }
                break;
            }
        }
    }

    @IASlot(executorID = 1)
    public void onPlayingMusicChanged(PlayingMusicChangedEvent event) {
        if (null == event || mLvData == null) {
            return;
        }
        int first = mLvData.getFirstVisiblePosition();
        int last = mLvData.getLastVisiblePosition();
        LiveBaseAdapter adapter = getAdapter();
        for (int i = first; i <= last; i++) {
            // Rows holding either item named by the event are rebound. The loop keeps running so
            // that both can be found.
            if (event.second == mLvData.getItemAtPosition(i)) {
                // Passing the existing child as convertView rebinds that row in place without
                // notifying the whole list.
                adapter.getView(i, mLvData.getChildAt(i - first), mLvData);
            } else if (event.first == mLvData.getItemAtPosition(i)) {
                adapter.getView(i, mLvData.getChildAt(i - first), mLvData);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onDownloadProgress(MusicItem musicItem) {
        if (null == musicItem || mLvData == null) {
            return;
        }
        int first = mLvData.getFirstVisiblePosition();
        int last = mLvData.getLastVisiblePosition();
        for (int i = first; i <= last; i++) {
            // Progress goes to the matching visible row's holder, using the item's index and
            // repeatCount.
            if (musicItem.music == mLvData.getItemAtPosition(i)) {
                View itemView = mLvData.getChildAt(i - first);
                if (itemView.getTag() != null && itemView.getTag() instanceof MusicListAdapter.ViewHolder2) {
                    ((MusicListAdapter.ViewHolder2) itemView.getTag()).updateProgress(musicItem.index, musicItem.repeatCount);
                }
                break;
            }
        }
    }

    @IASlot(executorID = 1)
    public void onUpdateOneHotMusic(MusicWrapper wrapper) {
        if (null == wrapper || mLvData == null) {
            return;
        }
        int first = mLvData.getFirstVisiblePosition();
        int last = mLvData.getLastVisiblePosition();
        LiveBaseAdapter adapter = getAdapter();
        for (int i = first; i <= last; i++) {
            // Rebinds the one visible row that holds the wrapper's MusicData.
            if (wrapper.musicData == mLvData.getItemAtPosition(i)) {
                adapter.getView(i, mLvData.getChildAt(i - first), mLvData);
                break;
            }
        }
    }

    /**
     * Rebinds every visible row that holds this exact instance. It reads mLvData without a null
     * check, so init must have run.
     */
    public final void refreshMusicItem(MusicData musicData) {
        int first = mLvData.getFirstVisiblePosition();
        int last = mLvData.getLastVisiblePosition();

        LiveBaseAdapter adapter = getAdapter();
        for (int i = first; i <= last; i++) {
            if (musicData == mLvData.getItemAtPosition(i)) {
                adapter.getView(i, mLvData.getChildAt(i - first), mLvData);
            }
        }
    }

    public final void showProcess() {
        // Spins the progress view a full turn around its centre every second, linearly and without
        // end, until stopProcess clears it.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        mProgressView.setAnimation(rotate);
        mProgressView.setVisibility(View.VISIBLE);
        rotate.start();
    }

    public final void stopProcess() {
        // Hides the spinner and drops its animation; the null check covers calls made before init.
        if (null != mProgressView) {
            mProgressView.setVisibility(View.GONE);
            mProgressView.setAnimation(null);
        }
    }

}
