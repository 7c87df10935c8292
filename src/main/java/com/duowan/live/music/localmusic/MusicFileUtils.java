/*
 * Scans local storage for audio files and builds LocalMusicInfo records, and also holds small file
 * and path helpers. listFilesInDirWithFilter walks a directory tree recursively. It reuses an
 * entry from musicInfoCache when the file's modification time matches; otherwise it reads the
 * file's tags with MediaMetadataRetriever, hashes the file and inserts the new record into
 * MusicInfoDb. cacheMusicList fills that cache from the database, and it must run before a scan
 * for any reuse to happen. The first scan also loads musicDataList, which isInPlayList compares
 * against to mark entries already in the playlist. The copy helpers chain copyFile,
 * ensureDirectory, ensureFile and writeStreamToFile.
 */
package com.duowan.live.music.localmusic;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.MusicUtil;
import com.dallevex.mtp.utils.FP;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.IoUtils;
import app.core.MapUtils2;
import app.core.Md5Utils2;
import app.core.MusicInfoDb;
import app.core.ParseUtil2;
import app.core.SafeArrays;

public class MusicFileUtils {

    /**
     * Read buffer length for writeStreamToFile. A 20,000-byte file is copied in reads of at most
     * 8192, 8192 and 3616 bytes.
     */
    public static int bufferSize = 8192;

    /**
     * Path-keyed records loaded by cacheMusicList. Scans only read this map, so records created
     * during a scan are found here only after the next cacheMusicList call.
     */
    public static Map<String, LocalMusicInfo> musicInfoCache = new HashMap<>();

    /**
     * 缓存本地歌曲列表
     */
    public static void cacheMusicList() {
        // Every database record is keyed by its path, so a scan can look a file up by
        // File.getPath().
        for (LocalMusicInfo musicInfo : MusicInfoDb.getInstance().getMusicList()) {
            MapUtils2.put(musicInfoCache, musicInfo.path, musicInfo);
        }
    }

    /**
     * Copies only into a new file. A missing or non-regular source, or an existing regular file at
     * the target, returns false before anything is written. If the target is an existing directory
     * this check passes, but ensureFile fails inside writeStreamToFile, so the result is still
     * false.
     */
    public static boolean copyFile(File fromFile, File toFile) {
        if (!(fromFile != null && toFile != null
                && fileExists(fromFile) && fromFile.isFile())) {
            return false;
        }

        if (fileExists(toFile) && toFile.isFile()) {
            return false;
        }

        // Creates missing parent folders. For a target of /a/b/c.mp3 this makes /a/b before the
        // stream is opened.
        if (!ensureDirectory(toFile.getParentFile())) return false;

        try {
            // The FileInputStream is handed over to writeStreamToFile, which closes it on every
            // path. The false argument truncates the target instead of appending to it.
            return writeStreamToFile(toFile, new FileInputStream(fromFile), false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Drains stream into file and returns true if no IOException occurred. The stream is always
     * closed, including on the early return when the file cannot be created or is a directory, so
     * callers must not reuse it.
     */
    public static boolean writeStreamToFile(File file, InputStream stream, boolean isAppend) {

        if (!ensureFile(file) || stream == null) {
            IoUtils.closeQuietly(stream);
            return false;
        }

        BufferedOutputStream out = null;
        boolean isSuccessful = true;

        try {
            out = new BufferedOutputStream(new FileOutputStream(file, isAppend));
            byte[] bytes = new byte[bufferSize];
            int length;
            // read returns -1 at end of stream. Each pass writes only the length actually read, so
            // a final partial buffer does not copy stale bytes from the previous read.
            while ((length = stream.read(bytes, 0, bufferSize)) != -1) {
                out.write(bytes, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            isSuccessful = false;
        } finally {
            // Both streams are closed here whether or not the copy failed, and closing out flushes
            // its buffered bytes.
            IoUtils.closeQuietly(stream);
            IoUtils.closeQuietly(out);
        }

        return isSuccessful;
    }

    /**
     * A null or blank path turns into a null File, which copyFile rejects with false.
     */
    public static boolean copyFileByPath(String fromPath, String toPath) {
        return copyFile(toFileOrNull(fromPath), toFileOrNull(toPath));
    }

    /**
     * Returns true when file is an existing regular file or was just created, and false for an
     * existing directory. Parent folders are created first. createNewFile returns false if the
     * file appeared in between, so that case also reports false.
     */
    public static boolean ensureFile(File file) {
        if (file == null) return false;
        if (fileExists(file)) return file.isFile();
        if (!ensureDirectory(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isExistingDirectory(File dir) {
        return fileExists(dir) && dir.isDirectory();
    }

    /**
     * Compares each playlist entry's url with the file path. musicDataList is assigned only in
     * listFilesInDirWithFilter, so this must not run before a scan has loaded it.
     */
    public static boolean isInPlayList(LocalMusicInfo musicInfo) {
        for (MusicData musicData : musicDataList) {
            if (musicData != null && musicData.url.equals(musicInfo.path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if dir is already a directory or mkdirs created it along with its parents. An existing
     * regular file at that path gives false.
     */
    public static boolean ensureDirectory(File dir) {
        return dir != null && (fileExists(dir) ? dir.isDirectory() : dir.mkdirs());
    }

    public static File toFileOrNull(String path) {
        // Whitespace-only input counts as blank, so "  " gives null rather than a File.
        return isBlank(path) ? null : new File(path);
    }

    /*
    * 获取SD卡路径
    * */
    public static String getExternalSdCardPath() {

        // Returns null without reading the mount table when primary external storage is not
        // mounted.
        if (!isExternalStorageMounted()) {
            return null;
        }

        BufferedReader buf = null;

        try {

            Runtime runtime = Runtime.getRuntime();
            Process proc = runtime.exec("cat /proc/mounts");

            buf = new BufferedReader(new InputStreamReader(new BufferedInputStream(proc.getInputStream())));
            String line;

            // The mount entry of the sd card's .android_secure folder gives the sd card root.
            while ((line = buf.readLine()) != null) {
                if (line.contains("sdcard") && line.contains(".android_secure")) {
                    // For an entry such as "/dev/x /mnt/sdcard/.android_secure vfat rw 0 0",
                    // parts[1] is the mount point, and the result becomes "/mnt/sdcard/".
                    String[] parts = line.split(" ");

                    // Lines with fewer than five space-separated fields are skipped.
                    if (parts.length >= 5) {
                        return SafeArrays.getString(parts, 1, "").replace("/.android_secure", "") + File.separator;
                    }
                }
                if (proc.waitFor() != 0 && proc.exitValue() == 1) {
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(buf);
        }

        // When no matching entry is found or reading fails, falls back to the primary external
        // storage root, also with a trailing separator.
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * @return 移除扩展名的文件名.
     */
    public static String getFileNameWithoutExtension(File file) {
        // "song.mp3" gives "song", and "a.b.mp3" gives "a.b" because the last dot is used. A name
        // with no dot is returned unchanged, and ".nomedia" gives an empty string.
        String file_name = file.getName();

        if (file_name != null && file_name.length() > 0) {
            int dot = file_name.lastIndexOf('.');
            if ((dot > -1) && (dot < (file_name.length()))) {
                return file_name.substring(0, dot);
            }
        }
        return file_name;
    }

    /**
     * Null, empty and whitespace-only strings are blank. The first non-whitespace character ends
     * the scan with false.
     */
    public static boolean isBlank(String txt) {
        if (txt == null) return true;
        int length = txt.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(txt.charAt(i))) return false;
        }
        return true;
    }


    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static List<LocalMusicInfo> listFilesInDirWithFilter(String basePath, String suffix) {
        return listFilesInDirWithFilter(toFileOrNull(basePath), suffix);
    }

    /**
     * Cached playlist, loaded on the first scan and kept in this static field afterwards.
     * isInPlayList reads it.
     */
    public static List<MusicData> musicDataList;

    /**
     * Returns audio files under baseDir whose names end with suffix, ignoring case, including
     * files in non-hidden subfolders, sorted by modification time. A null, missing or
     * non-directory baseDir yields an empty list, but the playlist is still loaded first.
     */
    public static List<LocalMusicInfo> listFilesInDirWithFilter(File baseDir, final String suffix) {
        long startTime = System.currentTimeMillis();
        List<LocalMusicInfo> localMusicInfoList = new ArrayList<>();
        if (musicDataList == null) {
            musicDataList = MusicUtil.readMusicsFromCache();
        }
        if (baseDir == null || !isExistingDirectory(baseDir)) return localMusicInfoList;
        // One retriever serves every file in this directory. Each recursive call makes and
        // releases its own.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        File[] files = baseDir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                // Case is ignored on both sides, so suffix ".mp3" matches "Song.MP3". Hidden files
                // are skipped just below.
                if (file.isFile() && file.getName().toUpperCase().endsWith(suffix.toUpperCase())) {
                    if (file.isHidden()) {
                        continue;
                    }
                    LocalMusicInfo localMusicInfo = new LocalMusicInfo();
                    String path = file.getPath();
                    boolean cached = false;
                    // A cached record is reused only when the file's lastModified equals the
                    // stored value. An edited file has its tags and hash read again.
                    LocalMusicInfo cachedInfo = MapUtils2.get(musicInfoCache, path, null);
                    if (cachedInfo != null) {
                        long lastModified = file.lastModified();
                        if (lastModified == cachedInfo.lastModified) {
                            // Fields are copied into a fresh object, so the cached record's status
                            // fields are not carried over; they are set again below.
                            localMusicInfo.hash = cachedInfo.hash;
                            localMusicInfo.musicName = cachedInfo.musicName;
                            localMusicInfo.authorName = cachedInfo.authorName;
                            localMusicInfo.path = cachedInfo.path;
                            localMusicInfo.size = cachedInfo.size;
                            localMusicInfo.duration = cachedInfo.duration;
                            localMusicInfo.lastModified = cachedInfo.lastModified;
                            cached = true;
                        }
                    }
                    if (!cached) {
                        try {
                            mediaMetadataRetriever.setDataSource(path);
                            // Duration, artist and title come from the file's tags, and any of
                            // them may be null when the tag is missing.
                            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            String artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                            String title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                            // isNumeric alone would accept an empty string, so emptiness is
                            // checked first. A value such as "215000" is stored as 215000
                            // milliseconds, while a non-digit value leaves duration unchanged.
                            if (!MusicFileUtils.isNullOrEmpty(duration) && MusicFileUtils.isNumeric(duration)) {
                                localMusicInfo.duration = ParseUtil2.parseInt(duration, 0);
                            }
                            // A missing artist becomes the fixed placeholder "未知". A missing title
                            // falls back to the file name without its extension.
                            localMusicInfo.authorName = TextUtils.isEmpty(artist) ? "未知" : artist.trim();
                            localMusicInfo.musicName = TextUtils.isEmpty(title) ? MusicFileUtils.getFileNameWithoutExtension(file) : title;
                            // The MD5 of the file contents identifies the track for the upload
                            // lookup below.
                            localMusicInfo.hash = Md5Utils2.md5ByFile(file);
                            localMusicInfo.size = (int) file.length();
                            localMusicInfo.path = path;
                            localMusicInfo.lastModified = file.lastModified();
                        } catch (Exception e) {
                            L.error(MusicFileUtils.class.getSimpleName(), e);
                            continue;
                        }
                    }
                    if (isInPlayList(localMusicInfo)) {
                        localMusicInfo.playListStatus = LocalMusicInfo.Status.InPlayList;
                    }
                    // Uploaded tracks are recognised by content hash, so a renamed or moved copy
                    // of an uploaded file is marked as well.
                    if (MusicInfoDb.getInstance().isUploaded(localMusicInfo.hash)) {
                        localMusicInfo.status = LocalMusicInfo.Status.WaitPlayList;
                    }
                    // Only freshly read records are inserted, since reused ones already came from
                    // the database.
                    if (!cached) {
                        MusicInfoDb.getInstance().insert(localMusicInfo);
                    }
                    CrashSafeListUtil.add(localMusicInfoList, localMusicInfo);
                } else if (file.isDirectory()) {
                    if (file.isHidden()) {
                        continue;
                    }
                    // Subfolder results arrive already sorted, and the combined list is sorted
                    // again below.
                    CrashSafeListUtil.addAll(localMusicInfoList, listFilesInDirWithFilter(file, suffix), false);
                }
            }
        }
        try {
            // Frees the retriever's native resources. Newer platform versions declare IOException
            // on release, hence the catch.
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!FP.empty(localMusicInfoList)) {
            // Sorts ascending by lastModified. Values 100 and 200 compare as -1, so the older file
            // comes first. Equal times keep their order because Collections.sort is stable.
            Collections.sort(localMusicInfoList, new Comparator<LocalMusicInfo>() {
                @Override
                public int compare(LocalMusicInfo localMusicInfo1, LocalMusicInfo localMusicInfo2) {
                    return (localMusicInfo1.lastModified == localMusicInfo2.lastModified) ? 0 :
                            localMusicInfo1.lastModified > localMusicInfo2.lastModified ? 1 : -1;
                }
            });
        }
        // Elapsed milliseconds are logged for every directory, including each recursive call.
        L.info("list music ", "list music time %d, path %s", System.currentTimeMillis() - startTime, baseDir.getAbsolutePath());
        return localMusicInfoList;
    }

    /**
     * Matches ASCII digits only, and also matches the empty string. So "" counts as numeric, while
     * "-5" and "1.5" do not.
     */
    public static boolean isNumeric(String str) {
        return str.matches("[0-9]*");
    }

    /**
     * Only null or zero length counts, so a string of spaces is not empty here.
     */
    public static boolean isNullOrEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }


}
