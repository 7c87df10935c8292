/*
 * Shows the user's saved music list inside a view container. On attach it starts a spinning
 * progress view and sends ReadAllRequestEvent; a ReadAllResultEvent or MusicListHolder reply fills
 * the list or the empty-state layout, updates the count text and stops the spinner. Slot methods
 * receive events only between onCreate, which registers with ArkUtils, and onDestroy, which
 * unregisters. Long-pressing a row opens a reused delete dialog, and playing-state events re-bind
 * only the visible rows that hold the affected items.
 */
package com.duowan.live.music.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.R;
import com.duowan.live.music.adapter.MusicListAdapter;
import com.duowan.live.music.fragment.DeleteMusicDialogFragment;
import com.duowan.live.music.fragment.MusicListFragment;
import com.duowan.live.music.localmusic.MusicFileUtils;

import java.util.ArrayList;

import app.core.ToggleState;
import app.core.MusicListHolder;
import app.core.EarReturnConfig;
import app.core.OpenLocalMusicEvent;
import app.core.CrashSafeListUtil;
import app.core.MusicDataHolder;
import app.core.MusicPlaylist2;
import app.core.PlayingMusicChangedEvent;
import core.ReadAllRequestEvent;
import core.ReadAllResultEvent;
import app.core.StatReporter2;

public class MyMusicListContainer extends BaseViewContainer implements View.OnClickListener, AdapterView.OnItemLongClickListener {

    public static final String TAG = "MyMusicListContainer";

    public ListView mLvData;
    public RelativeLayout mLlHasData;
    public ConstraintLayout mClNoData;
    public TextView mTvMusicCount;
    public View mProgressView;
    public TextView mTvLocalMusic;
    public TextView mTvLocalMusicBottom;
    public DeleteMusicDialogFragment mDeleteMusicDialogFragment = null;

    public MyMusicListContainer(Context context) {
        super(context);
    }

    /**
     * Creates the MusicListAdapter lazily on first use and attaches it to the list; later calls
     * return the attached one, so any adapter set on the list must be a MusicListAdapter or the
     * cast fails.
     */
    private MusicListAdapter getAdapter() {
        if (mLvData.getAdapter() != null) {
            return (MusicListAdapter) mLvData.getAdapter();
        } else {
            MusicListAdapter adapter = new MusicListAdapter(getContext());
            mLvData.setAdapter(adapter);
            return adapter;
        }
    }

    /**
     * Stops the spinner first, so every reply ends the loading state, then publishes the list
     * through the static MusicFileUtils.musicDataList. A null or empty list only swaps to the
     * empty-state layout and leaves the adapter's old rows behind the hidden list; a list of, say,
     * 3 items shows the list layout and hands that same list object to the adapter.
     */
    private void updateData(final ArrayList<MusicData> data) {
        stopProcess();
        MusicFileUtils.musicDataList = data;
        if (data == null || data.isEmpty()) {
            mClNoData.setVisibility(View.VISIBLE);
            mLlHasData.setVisibility(View.GONE);
        } else {
            mLlHasData.setVisibility(View.VISIBLE);
            mClNoData.setVisibility(View.GONE);
            getAdapter().setDataSource(data);
        }
    }

    public final void playAll() {
        // clone makes a shallow copy, so later changes to the adapter's list don't alter the
        // playlist already sent, though both share the same MusicData objects.
        final ArrayList<MusicData> list = (ArrayList<MusicData>) getAdapter().getDataSource().clone();
        ArkUtils.send(new MusicPlaylist2(list));
        Context ctx = getContext();
        if (ctx instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) ctx;
            // The fragment found under the tag "MusicListFragment" is hidden only if it is
            // currently showing; nothing is looked up when the context is not a FragmentActivity.
            MusicListFragment musicListFragment = (MusicListFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag("MusicListFragment");
            if (musicListFragment != null && musicListFragment.isShow()) {
                musicListFragment.hide();
            }
        }
    }

    public final void refreshItem(final MusicData data) {
        int first = mLvData.getFirstVisiblePosition();
        int last = mLvData.getLastVisiblePosition();
        LiveBaseAdapter adapter = getAdapter();
        // Only visible rows have views, so the loop covers the visible positions and matches items
        // by reference. Passing the existing child as the convert view re-binds that row in place;
        // the child index is position minus the first visible one, e.g. with positions 4..9
        // visible a match at 6 re-binds child 2.
        for (int i = first; i <= last; i++) {
            if (data == mLvData.getItemAtPosition(i)) {
                adapter.getView(i, mLvData.getChildAt(i - first), mLvData);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_layout, this, true);
        mLvData = findViewById(R.id.lv_data);
        mLvData.setOnItemLongClickListener(this);
        mLlHasData = findViewById(R.id.ll_has_data);
        mClNoData = findViewById(R.id.cl_no_data);
        findViewById(R.id.bv_play_all).setOnClickListener(this);
        findViewById(R.id.bt_local_music).setOnClickListener(this);
        mTvMusicCount = findViewById(R.id.tv_music_count);
        mProgressView = findViewById(R.id.search_process);
        mTvLocalMusic = findViewById(R.id.tv_local_music);
        mTvLocalMusicBottom = findViewById(R.id.tv_local_music_bottom);
        mTvLocalMusic.setOnClickListener(this);
        mTvLocalMusicBottom.setOnClickListener(this);

        // The ear-return view is optional in the layout; when present, its visibility is read from
        // EarReturnConfig.earReturnEnabled only here, during init.
        TextView mTvEarReturn = findViewById(R.id.tv_ear_return);
        if (mTvEarReturn != null) {
            mTvEarReturn.setVisibility(EarReturnConfig.earReturnEnabled.get() ? VISIBLE : GONE);
            mTvEarReturn.setOnClickListener(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // showProcess does not null-check mProgressView, so init must already have run; the
        // spinner keeps turning until a reply reaches updateData.
        showProcess();
        ArkUtils.send(new ReadAllRequestEvent());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The bt_local_music button opens local music, like the local-music text views.
        if(id == R.id.bv_play_all) {
            playAll();
            StatReporter2.event("Click/Music/MyMusic/ALL", "点击/音乐/我的歌单/播放全部");
        } else if(id == R.id.tv_ear_return){
            ArkUtils.send(new ToggleState(false));
        } else if(id == R.id.tv_local_music || id == R.id.tv_local_music_bottom || id == R.id.bt_local_music){
            ArkUtils.send(new OpenLocalMusicEvent());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<MusicData> data = getAdapter().getDataSource();
        // The dialog fragment is obtained once, from the manager by its tag or newly made, and
        // reused on later presses; the context must be a FragmentActivity or these casts fail.
        if (mDeleteMusicDialogFragment == null) {
            mDeleteMusicDialogFragment = DeleteMusicDialogFragment.getInstance(((FragmentActivity) getContext()).getSupportFragmentManager());
        }
        // The item is read with null as the fallback, so the dialog may get a null item, which its
        // title shows as an empty name.
        MusicData musicData = CrashSafeListUtil.get(data, position, null);
        mDeleteMusicDialogFragment.setMusicData(musicData);
        mDeleteMusicDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager());
        return false;
    }

    @IASlot(executorID = 1)
    public void onReadAllRsp(ReadAllResultEvent holder) {
        ArrayList<MusicData> data = holder != null ? holder.musics : null;
        // The count text gets 0 for a null or empty result, otherwise the list size, e.g. 12 for a
        // 12-song list.
        mTvMusicCount.setText(getResources().getString(R.string.music_tag_my_music_list, data == null || data.isEmpty() ? 0 : data.size()));
        updateData(data);
    }

    @IASlot(executorID = 1)
    public void onPlayingMusicChanged(PlayingMusicChangedEvent holder) {
        if (holder != null && mLvData != null) {
            int first = mLvData.getFirstVisiblePosition();
            int last = mLvData.getLastVisiblePosition();
            LiveBaseAdapter adapter = getAdapter();
            for (int i = first; i <= last; i++) {
                // Each visible row holding either of the event's two items is re-bound in place,
                // the same way refreshItem handles a single item.
                if (holder.first == mLvData.getItemAtPosition(i)) {
                    adapter.getView(i, mLvData.getChildAt(i - first), mLvData);
                } else if (holder.second == mLvData.getItemAtPosition(i)) {
                    adapter.getView(i, mLvData.getChildAt(i - first), mLvData);
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onPauseMusic(MusicDataHolder holder) {
        if (holder != null && holder.musicData != null) {
            refreshItem(holder.musicData);
        }
    }

    @IASlot(executorID = 1)
    public void onUpdateMyMusics(MusicListHolder holder) {
        ArrayList<MusicData> data = holder != null ? holder.musicList : null;
        mTvMusicCount.setText(getResources().getString(R.string.music_tag_my_music_list, data == null || data.isEmpty() ? 0 : data.size()));
        updateData(data);
    }

    public final void showProcess() {
        // Rotates about the view's centre (0.5 of its own width and height) through 360 degrees
        // every 1000 ms at constant speed, restarting forever until stopProcess clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        mProgressView.setAnimation(rotateAnimation);
        mProgressView.setVisibility(View.VISIBLE);
        rotateAnimation.start();
    }

    public final void stopProcess() {
        // Hiding the view and clearing its animation ends the endless rotation that showProcess
        // started.
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
            mProgressView.setAnimation(null);
        }
    }
}
