/*
 * Maps downloaded resources to files in a sandbox directory and keeps their records in a journal
 * file there. Each public operation is synchronized and reads the whole journal into a list of
 * CacheEntry; a change writes the whole list back. A cached file is named from the entry's MD5 and
 * source id, so lookups by URI, MD5, source id or CacheKey all end in buildFilePath. Most I/O
 * errors are logged and turned into null, false or an empty result instead of being thrown.
 */
package app.core;

import androidx.annotation.NonNull;

import com.velvator.android.comet.CacheKey;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.downloader.Downloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SandboxCacheManager implements CacheStorage {

    public final GlobalKey<?> globalKey;

    /**
     * @param globalKey downloader context
     */
    public SandboxCacheManager(GlobalKey<?> globalKey) {
        this.globalKey = globalKey;
    }

    /**
     * 判断文件是否存在
     * @param path path
     * @return true or false
     */
    public static boolean fileExists(String path) {
        // Any exception while checking, such as from a null path, counts as missing.
        boolean exist;
        try {
            exist = new File(path).exists();
        } catch (Exception e) {
            return false;
        }
        if (exist) {
            return true;
        }
        return false;
    }

    /**
     * Creates the journal when absent; if it still cannot be created, opening it throws
     * FileNotFoundException, which callers catch as an IOException.
     */
    private StreamListReader readJournal() throws IOException {
        File journalFile = journalFile();
        if (! journalFile.exists()) {
            rebuildJournal();
        }

        return new StreamListReader(new FileInputStream(journalFile));
    }

    /**
     * The empty temp file is renamed onto the journal name; a failed rename is logged and reported
     * as false.
     */
    private boolean rebuildJournal() throws IOException {
        File journalFile = journalFile();
        File journalTempFile = journalTempFile();
        // The temp file is created when it does not exist yet, then renamed to the journal file.
        journalTempFile.createNewFile();
        if (!journalTempFile.renameTo(journalFile)) {
            RepoLog.logError("SandboxManagerImpl", "can not create journal file ");
            return false;
        }

        return true;
    }

    /**
     * FileOutputStream truncates the journal, so the writer's list replaces every previous entry.
     */
    private void writeJournal(SourceListWriter stream) throws IOException {
        File journalFile = journalFile();
        if (! journalFile.exists()) {
            rebuildJournal();
        }

        stream.writeJson(new FileOutputStream(journalFile));
    }

    @Override
    public synchronized String query(String uriString) {
        String result = null;
        try {
            StreamListReader qs = readJournal();
            List<CacheEntry> entries;
            try {
                entries = qs.read();
            } finally {
                qs.close();
            }

            boolean matchUri;
            // The first entry whose stored URI is a substring of the argument wins, e.g.
            // "res/a.zip?v=2" matches an entry "res/a.zip". A null argument matches nothing.
            for (CacheEntry entry : entries) {
                matchUri = false;
                if (uriString != null && uriString.contains(entry.uriString)) {
                    matchUri = true;
                }
                if (matchUri) {
                    result = buildFilePath(entry.sourceId, entry.fileMD5);
                    break;
                }
            }
        } catch (IOException e) {
            RepoLog.logError("SandboxManagerImpl", "got exception when query : " + e);
        }
        return result;
    }

    @Override
    public synchronized String resolve(String uriString, String fileMD5) {
        String result = null;
        try {
            StreamListReader qs = readJournal();
            List<CacheEntry> entries;
            try {
                entries = qs.read();
            } finally {
                qs.close();
            }

            // Checks both keys for each entry in journal order. A URI match returns at once and an
            // MD5 match ends the scan, so an earlier MD5 match beats a later URI match.
            for (CacheEntry entry : entries) {
                if (uriString != null && uriString.contains(entry.uriString)) {
                    return buildFilePath(entry.sourceId, entry.fileMD5);
                }
                if (fileMD5 != null && fileMD5.equals(entry.fileMD5)) {
                    result = buildFilePath(entry.sourceId, entry.fileMD5);
                    break;
                }
            }
        } catch (IOException e) {
            RepoLog.logError("SandboxManagerImpl", "got exception when query : " + e);
        }
        return result;
    }

    /**
     * Returns false only when the file exists and cannot be deleted; a missing file counts as
     * deleted.
     */
    public final boolean deleteEntryFile(CacheEntry entry) {
        String path = buildFilePath(entry.sourceId, entry.fileMD5);
        File file = new File(path);
        try {
            // With Downloader.enabled, an unpacked copy named by appending "unzip" to the path,
            // without a separator, is removed recursively first; errors there are printed and
            // ignored.
            if (Downloader.enabled) {
                String unzipFileName = path + "unzip";
                File unzipFile = new File(unzipFileName);
                if (unzipFile.exists()) {
                    DownloadFileUtils.deleteRecursively(unzipFile);
                    RepoLog.logInfo("SandboxManagerImpl", "delete unzip file:%s", unzipFileName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (file.exists() && !file.delete()){
            RepoLog.logError("SandboxManagerImpl", "delete file failed=" + path);
            return false;
        }

        return true;
    }

    public final String buildFilePath(String sourceId, String md5) {
        // E.g. md5 "ab12" and source "7" give "ab12_7" inside the sandbox directory.
        String filename = md5 + '_' + sourceId;
        return new File(sandboxDirectory(), filename).getAbsolutePath();
    }

    @Override
    public synchronized boolean delete(String uriString) {
        boolean ok = false;
        try {
            StreamListReader qs = readJournal();
            List<CacheEntry> entries;
            try {
                entries = qs.read();
            } finally {
                qs.close();
            }

            int i = - 1;
            for (CacheEntry entry : entries) {
                // The argument is compared with each entry's fileMD5; only the first match is
                // removed.
                if (uriString != null && uriString.equals(entry.fileMD5)) {
                    ok = deleteEntryFile(entry);
                    i = entries.indexOf(entry);
                    break;
                }
            }
            // Without a match the journal is not rewritten.
            if (i == -1) {
                return ok;
            }

            // The entry is dropped from the journal even when its file could not be deleted; the
            // return value reports only the file deletion.
            List<CacheEntry> newEntries = new ArrayList<>();
            newEntries.addAll(entries.subList(0, i));
            newEntries.addAll(entries.subList(i + 1, entries.size()));
            SourceListWriter sqs = new SourceListWriter(newEntries);
            writeJournal(sqs);
        } catch (IOException e) {
            RepoLog.logError("SandboxManagerImpl", "got exception when delete : " + e);
        }

        return ok;
    }

    public final File journalFile() {
        return new File(sandboxDirectory(), "index_v2.journal");
    }

    public final File journalTempFile() {
        return new File(sandboxDirectory(), "index_v2.journal.tmp");
    }

    /**
     * Creates the directory on first use; a failed mkdirs is logged and the path is still
     * returned.
     */
    public final File sandboxDirectory() {
        String path = globalKey.getSandboxDirectory();
        File file = new File(path);
        if (! file.exists()) {
            if (! file.mkdirs()) {
                RepoLog.logError("SandboxManagerImpl", "can not create dirs " + path);
            }
        }

        return file;
    }

    @Override
    public synchronized List<CacheEntry> getFiles() {
        try {
            StreamListReader qs = readJournal();
            List<CacheEntry> list;
            try {
                list = qs.read();
            } finally {
                qs.close();
            }
            return list;
        } catch (Exception e) {
            RepoLog.logError("SandboxManagerImpl", "got exception when getFiles : " + e);
            return new ArrayList<>();
        }
    }

    @Override
    public synchronized CacheQueryResult query(@NonNull CacheKey<?> key) {
        CacheQueryResult holder = new CacheQueryResult();
        // title is the path the key's own version would have, whether or not a matching entry
        // exists.
        holder.title = buildFilePath(key.getSourceId(), key.getFileMD5());

        try {
            StreamListReader qs = readJournal();
            List<CacheEntry> entries;
            try {
                entries = qs.read();
            } finally {
                qs.close();
            }

            boolean matchId, matchMD5;
            for (CacheEntry entry : entries) {
                matchId = matchMD5 = false;
                // A match counts only if the file at the key's own path exists; then the holder is
                // enabled and returned.
                if (key.contains(entry)) {
                    matchMD5 = true;
                }
                if (matchMD5 && fileExists(holder.title)) {
                    holder.enabled = true;
                    holder.payload = entry;
                    return holder;
                }
                // Otherwise an entry with the same source id is returned as payload, with the path
                // of its stored version in subtitle, and enabled stays false.
                if (key.getSourceId().equals(entry.sourceId)) {
                    matchId = true;
                }
                if (matchId) {
                    holder.payload = entry;
                    holder.subtitle = buildFilePath(entry.sourceId, entry.fileMD5);
                    break;
                }
            }
        } catch (IOException e) {
            RepoLog.logError("SandboxManagerImpl", "got exception when query : " + e);
        }

        return holder;
    }

    @Override
    public synchronized boolean update(@NonNull CacheKey<?> key) {
        try {
            StreamListReader qs = readJournal();
            List<CacheEntry> entries;
            try {
                entries = qs.read();
            } finally {
                qs.close();
            }

            boolean ok = false;

            // Each entry with the key's source id has its old file deleted and its fields
            // replaced, whatever deleteEntryFile returns. E.g. entry "7" stored as "ab12_7" and
            // updated with MD5 "cd34" now points to "cd34_7".
            for (CacheEntry entry : entries) {
                if (entry.sourceId.equals(key.getSourceId())) {
                    deleteEntryFile(entry);
                    entry.fileMD5 = key.getFileMD5();
                    entry.timestamp = System.currentTimeMillis();
                    entry.uriString = key.getUriString();
                    entry.extraInfo = key.getExtraInfo();
                    ok = true;
                }
            }

            List<CacheEntry> newEntries = new ArrayList<CacheEntry>(entries);
            // With no entry for the source id, a new one is appended with the current time.
            if (! ok) {
                newEntries.add(new CacheEntry(key.getSourceId(),
                        key.getUriString(),
                        key.getFileMD5(),
                        System.currentTimeMillis(),
                        key.getExtraInfo()));
            }

            SourceListWriter sqs = new SourceListWriter(newEntries);
            writeJournal(sqs);
            return true;
        } catch (Throwable e) {
            RepoLog.logError("SandboxManagerImpl", "got exception when update : " + e);
        }

        return false;
    }
}
