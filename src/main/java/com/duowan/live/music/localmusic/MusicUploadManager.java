/*
 * Uploads local music files to a remote endpoint, at most three at a time, and reports their state
 * through ArkUtils events. addToUploadQueue records the track in uploadingList and calls doUpload,
 * which posts a signed multipart request. The request's callbacks update the track's status, send
 * progress, success or failure events, and take the track off the list when it finishes. Access to
 * uploadingList goes through synchronized methods of the one shared instance.
 */
package com.duowan.live.music.localmusic;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.live.music.localmusic.callback.JsonCallback;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.mtp.utils.FP;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.UploadFailedEvent;
import app.core.LocalMusicItem;
import app.core.LocalMusicSelection;
import app.core.Md5Utils2;
import app.core.OkGoClient;
import app.core.ToastUtil3;

public class MusicUploadManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile MusicUploadManager instance;



    public static MusicUploadManager getInstance() {
        if (instance == null) {
            synchronized (MusicUploadManager.class) {
                if (instance == null) {
                    instance = new MusicUploadManager();
                }
            }
        }
        return instance;
    }

    public MusicUploadManager() {
        OkGoClient.defaultInterval = 100L;
    }

    public ArrayList<LocalMusicInfo> uploadingList = new ArrayList<>();

    /**
     * Chooses the test or the production endpoint depending on whether the build is debuggable.
     */
    public static String uploadUrl = ArkValue.debuggable() ?
            "http://music-test.example/music/index.php?m=MusicUpload&do=saveMusicInfoV2" :
            "https://music.example/music/index.php?m=MusicUpload&do=saveMusicInfoV2";

    public synchronized void clearUploadList() {
        CrashSafeListUtil.clear(uploadingList);
    }

    /**
     * Returns the list's own instance that equals the argument. A caller holding a different copy
     * can then read the live status that the upload callbacks change.
     */
    public synchronized LocalMusicInfo findUploadingInfo(LocalMusicInfo localMusicInfo) {
        for (LocalMusicInfo musicInfo : uploadingList) {
            if (musicInfo != null && musicInfo.equals(localMusicInfo)) {
                return musicInfo;
            }
        }
        return null;
    }

    public synchronized void addToUploadQueue(final LocalMusicInfo musicInfo, final String title, final int position) {
        // With three uploads in flight, a fourth is refused with a toast rather than queued.
        if (uploadingList.size() >= 3) {
            ToastUtil3.showToast(ArkValue.gContext.getString(2131823275));
            return;
        }
        // A track already in the list, by equals, is not uploaded again.
        if (CrashSafeListUtil.contains(uploadingList, musicInfo)) return;
        CrashSafeListUtil.add(uploadingList, musicInfo);
        try {
            doUpload(musicInfo, title, position);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void doUpload(final LocalMusicInfo musicInfo, final String title, final int position) throws UnsupportedEncodingException {
        TokenInfo tokenInfo = LoginApi.getDefaultToken();
        File file = new File(musicInfo.path);
        // The request is tagged with the file path. The time header is in seconds, and the sign is
        // also built from a seconds timestamp and the uid. The title goes through encodeTitle so
        // it is usable as a header value. The file name in the multipart part is URL-encoded as
        // UTF-8.
        Request request = OkGoClient.post(uploadUrl)
                .tag(musicInfo.path)
                .headers("time", System.currentTimeMillis() / 1000 + "")
                .headers("sign", generateUploadSign())
                .headers("uid", LoginApi.getUid() + "")
                .headers("title", encodeTitle(title))
                .headers("token", tokenInfo.getToken())
                .headers("ticketType", String.valueOf(tokenInfo.getTokenType()))
                .params("musicfile", file, URLEncoder.encode(file.getName(), "UTF-8"));
        request.execute(new JsonCallback<UploadResponse>() {

            @Override
            public void onStart(Request<UploadResponse, ? extends Request> request) {
                musicInfo.status = LocalMusicInfo.Status.Uploading;
                // Progress starts at 0 of the stored file size until the first progress callback
                // arrives.
                ArkUtils.send(new LocalMusicItem(musicInfo, position, 0, musicInfo.size));
            }

            @Override
            public void onSuccess(Response<UploadResponse> response) {
                UploadResponse resBody = response.body();
                // An empty body counts as a successful upload.
                if (resBody != null && (resBody == null || resBody.status != 200)) {
                    onError(response);
                } else {
                    musicInfo.status = LocalMusicInfo.Status.WaitPlayList;
                    ArkUtils.send(new LocalMusicSelection(musicInfo, position));
                    removeFromUploadList(musicInfo);
                }
            }

            @Override
            public void onError(Response<UploadResponse> response) {
                // The track leaves the list before the failure event is sent, so it can be queued
                // again right away.
                removeFromUploadList(musicInfo);
                musicInfo.status = LocalMusicInfo.Status.UploadError;
                ArkUtils.send(new UploadFailedEvent(musicInfo, position));
            }

            @Override
            public void uploadProgress(Progress progress) {
                musicInfo.status = LocalMusicInfo.Status.Uploading;
                // Byte counts from OkGo are narrowed to int for the event.
                ArkUtils.send(new LocalMusicItem(musicInfo, position, (int) progress.currentSize, (int) progress.totalSize));
            }
        });
    }

    /**
     * An empty title becomes "no-name", and newlines are removed. A title made only of printable
     * ASCII is sent as is. A title with any control or non-ASCII character is URL-encoded as a
     * whole, so "a b" stays "a b" but "a bé" becomes "a+b%C3%A9".
     */
    public final String encodeTitle(String title) {
        if (TextUtils.isEmpty(title)){
            return "no-name";
        }
        title=title.replace("\n","");
        try {
            int length = title.length();
            for (int i = 0; i < length; i++) {
                char c = title.charAt(i);
                if (c != '\n' && (c <= 31 || c >= 127)) {
                    return URLEncoder.encode(title, "UTF-8");
                }
            }
        } catch (Exception e) {
            return title;
        }
        return title;
    }

    /**
     * Builds an MD5 over a fixed prefix, the current time in seconds followed by an underscore,
     * and the uid. Any exception yields an empty string.
     */
    public final String generateUploadSign() {
        try {
            String ten = System.currentTimeMillis() / 1000 + "_";
            String str = "YOUR_UPLOAD_SIGN_KEY_" + ten + LoginApi.getUid();
            return Md5Utils2.getMD5(str.getBytes());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True while any upload still holds a slot in uploadingList.
     */
    public synchronized boolean hasPendingUploads() {
        return !FP.empty(uploadingList);
    }


    /**
     * Called from the upload callbacks when a transfer ends, which frees a slot for
     * addToUploadQueue.
     */
    public synchronized void removeFromUploadList(final LocalMusicInfo musicInfo) {
        CrashSafeListUtil.remove(uploadingList, musicInfo);
    }
}
