/*
 * Turns song-list and search responses from the ArkUtils event bus into MusicData lists, and keeps
 * a lazily loaded list of cached songs that it updates as downloads finish or songs are deleted.
 * Each song is resolved by reusing an entry already in the cache or the downloader before a new
 * one is made. Playback requests are passed to a weakly held MusicContainer, and play-start events
 * update the shared MusicHolder and the songs' statuses. onCreate registers the presenter for its
 * @IASlot handlers, and onDestroy unregisters it after writing the cache back to disk.
 */
package com.duowan.live.music.presenter;

import android.text.TextUtils;

import com.duowan.HUYA.SongInfo;
import com.duowan.HUYA.SongListRsp;
import com.duowan.HUYA.SongSearchRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.music.MusicContainer;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.MusicUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.core.SearchMusicEvent;
import app.core.ToggleState;
import app.core.MusicListHolder;
import app.core.MusicWrapper;
import core.MusicStartedEvent;
import app.core.MusicHolder;
import app.core.MusicDownloadManager;
import app.core.MusicReadyEvent;
import app.core.DownloadFailedEvent;
import app.core.DownloadMusicEvent;
import app.core.CrashSafeListUtil;
import app.core.MusicPlaylist;
import app.core.PlayResultInfo;
import app.core.MusicDataHolder;
import app.core.MusicPlaylist2;
import app.core.PlayingMusicChangedEvent;
import core.SongListEvent;
import core.ReadAllRequestEvent;
import app.core.SearchSongEvent;
import core.ReadAllResultEvent;
import app.core.DeleteMusicEvent;
import app.core.MusicDataHolder2;

public class MusicPresenter extends AbsPresenter {
    /**
     * Created on the first download request; until then getMusicDatas skips the downloader lookup.
     */
    public MusicDownloadManager downloader = null;

    /**
     * Null means not yet loaded from disk; each reader loads it on first use through
     * MusicUtil.readMusicsFromCache, and onDestroy saves it and sets it back to null.
     */
    public ArrayList<MusicData> cachedMusics = null;

    /**
     * Held weakly so the presenter does not keep the container alive; callers re-check get() for
     * null before use.
     */
    public WeakReference<MusicContainer> containerRef;

    public MusicPresenter(MusicContainer container) {
        containerRef = new WeakReference<>(container);
    }

    /**
     * Each song is resolved in order: cached entry, then the downloader's entry, then a new
     * MusicData, so an already-known song keeps its existing object and status. Null entries are
     * dropped, and a null or empty input returns null rather than an empty list; e.g. [A(cached),
     * null, B(unknown)] gives [cached A, new MusicData(B)].
     */
    private ArrayList<MusicData> getMusicDatas(ArrayList<SongInfo> songInfos) {
        if (!FP.empty(songInfos)) {
            ArrayList<MusicData> list = new ArrayList<>();
            for (SongInfo info : songInfos) {
                if (info == null) {
                    continue;
                }

                MusicData m = findCachedMusic(info);
                if (m != null) {
                    CrashSafeListUtil.add(list, m);
                    continue;
                }
                m = downloader != null ? downloader.findMusic(info) : null;
                if (m != null) {
                    CrashSafeListUtil.add(list, m);
                    continue;
                }
                CrashSafeListUtil.add(list, new MusicData(info));
            }
            return list;
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every non-null entry is reset to WaitPlay before serializing, so the saved list carries
        // no playing state into the next load.
        if (cachedMusics != null) {
            for (MusicData m : cachedMusics) {
                if (m == null) {
                    continue;
                }
                m.status = MusicData.Status.WaitPlay;
            }
            MusicUtil.saveMusicListCache(JsonUtils.toJson(cachedMusics));
            MusicUtil.removeZipFiles();
            // Cleared so that any later read reloads from the file just written.
            cachedMusics = null;
        }
        ArkUtils.unregister(this);
    }

    /**
     * Matches with MusicData.equals and skips null entries; a null list gives false.
     */
    private boolean hasItem(ArrayList<MusicData> list, MusicData m) {
        if (list == null) {
            return false;
        }

        for (MusicData item : list) {
            if (item == null) {
                continue;
            }
            if (item.equals(m)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the cache on first call, then returns the first entry whose equals accepts the
     * SongInfo, or null.
     */
    public final MusicData findCachedMusic(SongInfo info) {
        if (info == null) {
            return null;
        }
        if (cachedMusics == null) {
            cachedMusics = MusicUtil.readMusicsFromCache();
        }
        if (cachedMusics == null) {
            return null;
        }

        for (MusicData item : cachedMusics) {
            if (item == null) {
                continue;
            }
            if (item.equals(info)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The matching item has its files deleted and is reset to WaitDownload with zero duration
     * before removal, so other holders of the same object see it as not downloaded. Both
     * broadcasts go out even when the cache is null or nothing matched.
     */
    public void removeFromCache(MusicData m) {
        if (m == null) {
            return;
        }

        if (cachedMusics != null) {
            for (Iterator<MusicData> iterator = CrashSafeListUtil.iterator(cachedMusics); iterator.hasNext(); ) {
                MusicData item = iterator.next();
                if (item == null) {
                    continue;
                }

                if (item.equals(m)) {
                    MusicUtil.deleteMusicFiles(item);
                    item.status = MusicData.Status.WaitDownload;
                    item.durtion = 0;
                    iterator.remove();
                }
            }
        }
        MusicListHolder holder = new MusicListHolder(cachedMusics);
        ArkUtils.send(holder);
        ArkUtils.send(new MusicWrapper(m));
    }

    /**
     * Plays a one-item playlist holding the song from MusicHolder and reports it as changed with
     * no previous song; does nothing when no song is held or the container is gone.
     */
    public void replayCurrentMusic() {
        MusicData m = MusicHolder.getInstance().getMusicData();
        if (m != null && containerRef.get() != null) {
            ArrayList<MusicData> list = new ArrayList<>();
            CrashSafeListUtil.add(list, m);
            containerRef.get().play(list);

            PlayingMusicChangedEvent event = new PlayingMusicChangedEvent(null, m);
            ArkUtils.send(event);
        }
    }

    @IASlot
    public void onSearchMusic(SearchSongEvent event) {
        if (event == null || event.rsp == null) {
            return;
        }
        ArrayList<MusicData> list = getMusicDatas(event.rsp.vSong);
        ArkUtils.send(new SearchMusicEvent(list));
    }

    /**
     * The cache falls back to an empty list, so the first finished download works with no cache
     * file. A song already present is ignored and sends no broadcasts.
     */
    @IASlot
    public void onAddCache(MusicReadyEvent event) {
        if (event == null || event.musicData == null) {
            return;
        }

        if (cachedMusics == null) {
            cachedMusics = MusicUtil.readMusicsFromCache();
        }
        if (cachedMusics == null) {
            cachedMusics = new ArrayList<>();
        }

        if (hasItem(cachedMusics, event.musicData)) { // 已存在
            return;
        }

        CrashSafeListUtil.add(cachedMusics, event.musicData);
        ArkUtils.send(new MusicListHolder(cachedMusics));
        ArkUtils.send(new MusicWrapper(event.musicData));
    }

    /**
     * The song the container is currently playing, compared by reference, cannot be deleted and
     * only gets a toast; any other song is removed from both the cache and the container.
     */
    @IASlot
    public void onRemoveCache(DeleteMusicEvent menu) {
        if (menu == null || menu.music == null || menu.music.url == null) {
            return;
        }

        if (containerRef.get() != null && menu.music == containerRef.get().getPlayingMusic()) {
            ToastUtil3.show(2131822712);
        } else {
            removeFromCache(menu.music);
            if (containerRef.get() != null) {
                containerRef.get().removeMusic(menu.music);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onDownloadFailed(DownloadFailedEvent event) {
        if (event != null && event.musicData != null) {
            MusicData m = event.musicData;
            // The song name is formatted into the string resource for the failure toast.
            ToastUtil3.show(ArkValue.gContext.getString(2131822871, m.musicName));
        }
    }

    /**
     * The previous song goes back to WaitPlay and the new one is stored and marked Playing, then
     * both are broadcast so a list can refresh both rows.
     */
    @IASlot(executorID = 1)
    public void onMusicStarted(MusicStartedEvent event) {
        if (event == null) {
            return;
        }

        MusicData old = MusicHolder.getInstance().getMusicData();
        if (old != null) {
            old.status = MusicData.Status.WaitPlay;
        }

        MusicHolder.getInstance().setMusicData(event.musicData);
        event.musicData.status = MusicData.Status.Playing;
        PlayingMusicChangedEvent changedEvent = new PlayingMusicChangedEvent(old, event.musicData);
        ArkUtils.send(changedEvent);
    }

    @IASlot(executorID = 1)
    public void onMusicEnd(PlayResultInfo event) {
        // Only results with a non-empty message and success set reach the container.
        if (event == null || TextUtils.isEmpty(event.message)) {
            return;
        }

        if (event.success && containerRef != null && containerRef.get() != null) {
            containerRef.get().onMusicEnd(event.message, event.result);
        }
    }

    @IASlot
    public void onDownloadMusic(DownloadMusicEvent menu) {
        if (menu == null || menu.musicData == null) {
            return;
        }

        if (downloader == null) {
            downloader = new MusicDownloadManager();
        }
        downloader.enqueue(menu.musicData);
    }

    @IASlot(executorID = 1)
    public void onPlayMusic(MusicPlaylist2 menu) {
        if (containerRef.get() == null || menu == null) {
            return;
        }
        containerRef.get().play(menu.tracks);
    }

    @IASlot(executorID = 1)
    public void onPauseMusic(MusicDataHolder menu) {
        if (containerRef.get() != null && menu != null) {
            containerRef.get().resume(menu.musicData);
        }
    }

    @IASlot(executorID = 1)
    public void onResumeMusic(MusicDataHolder2 menu) {
        if (containerRef.get() != null && menu != null) {
            containerRef.get().pause(menu.musicData);
        }
    }

    /**
     * Resolved the same way as search results; the playlist also carries the response's lId and
     * iVer.
     */
    @IASlot
    public void onGetSongList(SongListEvent event) {
        if (event == null || event.rsp == null) {
            return;
        }
        ArrayList<MusicData> list = getMusicDatas(event.rsp.vSong);

        MusicPlaylist info = new MusicPlaylist(list, event.rsp.lId, event.rsp.iVer);
        ArkUtils.send(info);
    }

    @IASlot
    public void onReadAllReq(ReadAllRequestEvent menu) {
        // ToggleState is sent only on the first load and tells whether the cache holds any songs;
        // the result event is sent on every request, possibly with null.
        if (cachedMusics == null) {
            cachedMusics = MusicUtil.readMusicsFromCache();
            ToggleState state = new ToggleState(!FP.empty(cachedMusics));
            ArkUtils.send(state);
        }
        ReadAllResultEvent info = new ReadAllResultEvent(cachedMusics);
        ArkUtils.send(info);
    }
}
