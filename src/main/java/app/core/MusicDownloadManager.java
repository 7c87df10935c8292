package app.core;

import com.duowan.HUYA.SongInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.MusicUtil;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads songs of the music panel: each song's archive is fetched from its url and unpacked
 * into its folder under the music dir (music.mp3, lyric.lrc). While it loads the song is
 * Downloading; afterwards it is WaitPlay and MusicReadyEvent adds it to the play list, or it is
 * WaitDownload again and DownloadFailedEvent tells the panels.
 */
public class MusicDownloadManager {
    private static final String TAG = "MusicDownloadManager";

    public final List<MusicData> downloading = new ArrayList<>();

    public synchronized MusicData findMusic(SongInfo info) {
        for (MusicData m : downloading) {
            if (m.equals(info)) {
                return m;
            }
        }
        return null;
    }

    public void enqueue(final MusicData data) {
        synchronized (this) {
            if (data == null || downloading.contains(data)) {
                return;
            }
            downloading.add(data);
        }
        data.status = MusicData.Status.Downloading;
        DownloadApi downloadApi = BaseApi.getDownloadApi();
        File folder = MusicUtil.getMusicFolder(data);
        if (downloadApi == null || folder == null) {
            L.error(TAG, "enqueue: no download api or music folder for " + data.musicName);
            onFailed(data);
            return;
        }
        downloadApi.downloadZip(data.url, MusicUtil.getMusicDir(), folder.getName(), DownloadApi.PRIORITY_USER_ACTION,
                "music_" + data.id, new DownloadCallback() {
                    @Override
                    public void onSuccess(String downloadUrl, String downloadDir, String fileName) {
                        synchronized (MusicDownloadManager.this) {
                            downloading.remove(data);
                        }
                        data.status = MusicData.Status.WaitPlay;
                        ArkUtils.send(new MusicReadyEvent(data));
                    }

                    @Override
                    public void onFailed(String downloadUrl, String downloadDir, String fileName, Throwable t) {
                        L.error(TAG, "download fail: " + downloadUrl + ", " + t);
                        MusicDownloadManager.this.onFailed(data);
                    }

                    @Override
                    public void onProgress(String downloadUrl, String downloadDir, String fileName, int progress, long speed, long totalSize) {
                    }
                });
    }

    private void onFailed(MusicData data) {
        synchronized (this) {
            downloading.remove(data);
        }
        data.status = MusicData.Status.WaitDownload;
        ArkUtils.send(new DownloadFailedEvent(data));
    }
}
