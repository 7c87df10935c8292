/*
 * Resolves where downloaded music, lyrics and the per-user music list cache live under the SD card
 * storage root's music directory. Each song gets a folder named musicName-authorName, plus a
 * string-resource suffix for accompaniment tracks. Every derived path is checked by isInMusicDir,
 * so names that resolve outside the music directory yield null. The cache helpers write and read a
 * JSON list per logged-in uid. readMusicsFromCache keeps only entries whose music.mp3 is still on
 * disk. The remaining methods report headset state from AudioManager.
 */
package com.duowan.live.music;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.helper.FileStorage;
import com.duowan.auk.util.L;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.core.CrashSafeListUtil;
import app.core.FileUtil3;

public class MusicUtil {

    public static String getMusicDir() {
        String path = FileStorage.getInstance().getRootDir(FileStorage.Location.SDCard).getAbsolutePath() + "/music";
        return path;
    }

    /**
     * Returns an empty string rather than null when the song folder cannot be built or does not
     * exist yet.
     */
    public static String getLyricPath(MusicData data) {
        File file = getMusicFolder(data);
        if (file != null && file.exists()) {
            return file.getAbsolutePath() + "/lyric.lrc";
        }
        return "";
    }

    /**
     * Builds the folder without the accompaniment suffix that getMusicFolder adds, and never
     * checks that the file exists; url only has to be non-null.
     */
    public static String buildMusicPath(String url, String musicName, String author) {
        if (url == null) {
            return null;
        } else {
            String path = MusicUtil.getMusicDir();
            String folder = musicName+"-"+author;
            if (!isInMusicDir(path, new File(path + "/" + folder))) {
                return null;
            }
            String musicPath = path + "/" + folder + "/music.mp3";
            return musicPath;
        }
    }

    public static String getMusicFilePath(MusicData data) {
        File file = getMusicFolder(data);
        if (file != null && file.exists()) {
            return file.getAbsolutePath() + "/music.mp3";
        }
        return "";
    }

    /**
     * For musicName "a" and authorName "b", the folder is <music dir>/a-b, with the suffix
     * appended for accompaniments. null means no data, no url, or a name that escapes the music
     * directory.
     */
    public static File getMusicFolder(MusicData data) {
        if (data != null && data.url != null) {
            String musicDirPath = getMusicDir();
            String suffix = data.isAccompaniment ? ArkValue.gContext.getString(R.string.music_file_suffix) : "";
            String musicFolder = data.musicName +"-" + data.authorName + suffix;
            File folder = new File(musicDirPath + "/" + musicFolder);
            if (!isInMusicDir(musicDirPath, folder)) {
                return null;
            }
            return folder;
        } else {
            return null;
        }
    }

    /**
     * The path is the song folder name plus the extension taken from the url, e.g. a url ending in
     * ".mp3" gives <music dir>/a-b.mp3; it is a file beside the folders, not inside one.
     */
    public static File getMusicFileByUrl(MusicData data) {
        if (data != null && data.url != null) {
            String musicDirPath = getMusicDir();
            String suffix = data.isAccompaniment ? ArkValue.gContext.getString(R.string.music_file_suffix) : "";
            String musicFolder = data.musicName +"-" + data.authorName + suffix;
            File folder = new File(musicDirPath + "/" + musicFolder + getFileExtension(data.url));
            if (!isInMusicDir(musicDirPath, folder)) {
                return null;
            }
            return folder;
        } else {
            return null;
        }
    }

    /**
     * Both paths are canonicalized, so "..", "." and symbolic links are resolved before comparing.
     * The trailing separator means the directory itself and a sibling such as "music2" do not
     * count as inside; an IOException counts as outside.
     */
    private static boolean isInMusicDir(String musicDirPath, File file) {
        try {
            String base = new File(musicDirPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns everything from the last dot to the end, dot included, or "" when the url is null,
     * empty or has no dot.
     */
    public static String getFileExtension(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        int index = url.lastIndexOf(".");
        if (-1 == index) {
            return "";
        }
        return url.substring(index, url.length());
    }

    /**
     * True only when the song folder resolves and its music.mp3 exists; the lyric file is not
     * checked.
     */
    public static boolean isMusicDownloaded(MusicData data) {
        String filename = MusicUtil.getMusicFilePath(data);
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        File file = new File(filename);
        return file.exists();
    }

    public static void deleteMusicFiles(MusicData data) {
        if (data != null && data.url != null) {
            File musicFolder = getMusicFolder(data);
            if (musicFolder != null) {
                FileUtil3.deleteFile(musicFolder);
            }
        }
    }

    /**
     * Reports false when the audio service is unavailable.
     */
    public static boolean isWiredHeadsetOn() {
        AudioManager audioManager = (AudioManager) ArkValue.gContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            return audioManager.isWiredHeadsetOn();
        }
        return false;
    }

    /**
     * Below API 23 this always returns false; on newer versions only an A2DP output device counts.
     */
    public static boolean isBluetoothHeadsetOn() {
        AudioManager audioManager = (AudioManager) ArkValue.gContext.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= 23 && audioManager != null) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

            for (AudioDeviceInfo device : devices) {
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Reads music-list-<uid>.txt from the music directory with the platform default charset,
     * adding "\n" after every line. A missing file or any other error gives "".
     */
    public static String readMusicListCache() {
        try {
            String musicFileName = getMusicDir() + "/" + String.format(Locale.US, "music-list-%d.txt", LoginApi.getUid());
            try (FileInputStream ifs = new FileInputStream(new File(musicFileName));
                 BufferedReader reader = new BufferedReader(new InputStreamReader(ifs))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Deletes only .zip entries directly in the music directory; subfolders are not searched, and
     * failed deletions are logged and skipped.
     */
    public static void removeZipFiles() {
        String path = getMusicDir();
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            String[] files = dir.list();
            if (files != null) {
                for (String file : files) {
                    if (!TextUtils.isEmpty(file) && file.endsWith(".zip")) {
                        boolean result = new File(dir, file).delete();
                        if (!result) {
                            L.error("MusicUtil", "removeZipFiles failed, name=%s", file);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes with the platform default charset, matching the reader. Errors, including a missing
     * music directory, are printed and dropped.
     */
    public static void saveMusicListCache(String content) {
        try {
            String musicFileName = getMusicDir() + "/" + String.format(Locale.US, "music-list-%d.txt", LoginApi.getUid());
            try (FileOutputStream fos = new FileOutputStream(musicFileName)) {
                fos.write(content.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unparsable or empty cache gives a new empty list. Otherwise null entries and songs whose
     * mp3 is gone are removed in place through CrashSafeListUtil's iterator.
     */
    public static ArrayList<MusicData> readMusicsFromCache() {
        Type type = new TypeToken<ArrayList<MusicData>>() {
        }.getType();
        ArrayList<MusicData> cache = JsonUtils.parseJson(readMusicListCache(), type);
        if (cache == null) {
            return new ArrayList<>();
        } else {
            for (Iterator iterator = CrashSafeListUtil.iterator(cache); iterator.hasNext(); ) {
                MusicData data = (MusicData) iterator.next();
                if (data == null || !isMusicDownloaded(data)) {
                    iterator.remove();
                }
            }

            return cache;
        }
    }
}
