/*
 * Scans a fixed set of music directories under external storage for .mp3 files whenever a
 * ScanMusicRequest arrives, and answers with a LocalMusicList event. Before replying, it swaps any
 * scanned item the upload manager is still uploading for the manager's copy, so that item's status
 * and progress survive a rescan. It registers with ArkUtils in onCreate and unregisters in
 * onDestroy, so requests are answered only between those two calls.
 */
package com.duowan.live.music.localmusic;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.AbsPresenter;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.LocalMusicList;
import app.core.ScanMusicRequest;

public class LocalMusicPresenter extends AbsPresenter {

    public static final String musicDirPath = MusicFileUtils.getExternalSdCardPath() + "Music";
    public static final String qqMusicDirPath = MusicFileUtils.getExternalSdCardPath() + "qqmusic";
    public static final String kgMusicDirPath = MusicFileUtils.getExternalSdCardPath() + "kgmusic/download";
    public static final String neteaseMusicDirPath = MusicFileUtils.getExternalSdCardPath() + "netease/cloudmusic/Music";
    public static final String xiamiMusicDirPath = MusicFileUtils.getExternalSdCardPath() + "xiami/audios";
    public static final String miuiMusicDirPath = MusicFileUtils.getExternalSdCardPath() + "miui/music/mp3";

    /**
     * The six directories are scanned in this order, and their results are appended in the same
     * order.
     */
    public List<String> musicDirs = Arrays.asList(musicDirPath, qqMusicDirPath, kgMusicDirPath, neteaseMusicDirPath,
            xiamiMusicDirPath, miuiMusicDirPath);

    public ArrayList<LocalMusicInfo> scannedMusicList = null;

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    private ArrayList<LocalMusicInfo> getMusicInfos(ArrayList<LocalMusicInfo> scanList) {
        ArrayList<LocalMusicInfo> musicInfos = null;
        // Returns null, not an empty list, when nothing was scanned; the fragment shows its
        // empty-state text for that.
        if (!FP.empty(scanList)) {
            musicInfos = new ArrayList<>();
            for (LocalMusicInfo item : scanList) {
                LocalMusicInfo uploading = MusicUploadManager.getInstance().findUploadingInfo(item);
                if (uploading != null) {
                    item = uploading;
                }
                CrashSafeListUtil.add(musicInfos, item);
            }
        }
        return musicInfos;
    }

    @IASlot
    public void onScanMusic(ScanMusicRequest request) {
        // A new list is made for each request, so results from earlier scans are never merged in.
        scannedMusicList = new ArrayList<>();
        MusicFileUtils.cacheMusicList();
        for (String dir : musicDirs) {
            List<LocalMusicInfo> musicInfos = MusicFileUtils.listFilesInDirWithFilter(dir, ".mp3");
            if (!FP.empty(musicInfos)) {
                CrashSafeListUtil.addAll(scannedMusicList, musicInfos, false);
            }
        }
        ArkUtils.send(new LocalMusicList(getMusicInfos(scannedMusicList)));
    }
}
