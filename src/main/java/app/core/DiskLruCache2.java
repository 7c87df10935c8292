/*
 * Caches KBundle values at two levels: each value's parcel bytes go to a file named after its key,
 * and the deserialized bundle is held through a weak reference and counted against a memory
 * budget. An append-only journal named "reference" records DIRTY, CLEAN, REMOVE and READ lines so
 * that open() can rebuild the entry map. Writes go through editAndCommit, which claims the entry
 * with an Editor under the cache lock; the shared worker thread then marshals the bundle into a
 * dirty file and commits it, renaming it to the clean file and updating the size counters. get
 * returns the weakly held bundle or re-parses the clean file, and scheduled runnables evict least
 * recently accessed entries from disk and from memory and compact the journal. lruEntries, size,
 * memorySize, redundantOpCount and journalWriter are shared state guarded by the instance monitor.
 */
package app.core;

import android.os.Parcel;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.persistent.Bundle.KBundle;
import com.dallevex.mtp.utils.Config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新的缓存机制，实现内存缓存和持久化存储分离
 */
public class DiskLruCache2 {

    private static final String TAG = "TwoLevelLruCache";

    /**
     * Keys must be 1 to 64 characters from lowercase letters, digits, underscore and hyphen,
     * because the key is used directly as a file name; validateKey passes a mismatch to
     * ArkUtils.crashIfDebug and does not itself throw or return early.
     */
    public static final Pattern keyPattern = Pattern.compile("[a-z0-9_-]{1,64}");
    /**
     * Static, so every cache instance posts its commits, disk trims and memory cleanups to this
     * one thread.
     */
    public static KHandlerThread workerThread = new KHandlerThread("TwoLevelLruCache");

    /**
     * Maps a cache key to the bundle's "kpersistent_inner_key" string; it is filled only when
     * editAndCommit creates a new entry with a non-null bundle, and it is read only for debug
     * logging in removeFromMemory.
     */
    public HashMap<String, String> keyInnerKeys = new HashMap<>();

    /*
     * This cache uses a journal file named "reference". A typical journal file
     * looks like this:
     *     libcore.io.TwoLevelLruCache
     *     1
     *     100
     *
     *     CLEAN 3400330d1dfc7f3f7f4b8d4d803dfcf6 832 21054 1024
     *     DIRTY 335c4c6028171cfddfbaae1a9c313c52
     *     CLEAN 335c4c6028171cfddfbaae1a9c313c52 3934 2342 512
     *     REMOVE 335c4c6028171cfddfbaae1a9c313c52
     *     DIRTY 1ab96a171faeeee38496d8b330771a7a
     *     CLEAN 1ab96a171faeeee38496d8b330771a7a 1600 234 2048
     *     READ 3400330d1dfc7f3f7f4b8d4d803dfcf6
     *
     * The first four lines of the journal form its header. They are the
     * constant string "libcore.io.TwoLevelLruCache", the disk cache's version,
     * the application's version, and a blank line.
     *
     * Each of the subsequent lines in the file is a record of the state of a
     * cache entry. Each line contains space-separated values: a state, a key,
     * a lastModified time, a activeDuration，and the length of the value.
     * State is written using one of the following tokens to indicate entry
     * state:
     *
     * DIRTY means a values is being created or updated. Every successful DIRTY
     * action should be followed by a CLEAN or REMOVE action. DIRTY lines
     * without a matching CLEAN or REMOVE indicate that temporary files may need
     * to be deleted.
     *
     * CLEAN means the cache values for this key is ready to be read. The key
     * is followed by the last modified time, the active duration and the
     * length of the value.
     *
     * REMOVE means the cache values for this key has been deleted.
     *
     * READ means the value for this key has been read.
     */

    public final File directory;
    /**
     * The live journal; journalFileTmp receives a compacted copy during rebuildReference, and
     * journalFileBackup holds the previous journal while the two are swapped.
     */
    public final File journalFile;

    public final File journalFileTmp;

    public final File journalFileBackup;
    /**
     * Written into the journal header; a journal carrying a different value makes readReference
     * return -1 and the cache start empty.
     */
    public int appVersion;

    /**
     * Sum of the committed clean-file lengths in bytes; trimToSize evicts entries while this
     * exceeds maxSize.
     */
    public long size;
    /**
     * Memory use measured in the same file-length bytes as size rather than in heap bytes;
     * trimMemoryToSize evicts while this exceeds maxMemorySize.
     */
    public long memorySize;
    /**
     * Created in access order, so iteration starts at the entry used least recently; trimToSize
     * and trimMemoryToSize evict from that end.
     */
    public final LinkedHashMap<String, Entry> lruEntries;
    public long maxMemorySize;
    public long maxSize;

    /**
     * Counts journal lines beyond one per live entry (READ lines, completed edits, removals);
     * needsRebuild compares it with 2000 and with the entry count.
     */
    public int redundantOpCount;

    /**
     * Null means closed: close() sets it to null, and both runnables and the worker commit test it
     * before writing.
     */
    public Writer journalWriter;

    /**
     * Handed to an entry on each successful commit; the private editAndCommit compares it to
     * reject stale edits unless it is given -1.
     */
    public long nextSequenceNumber;

    /**
     * Runs on the worker thread under the cache lock: evicts disk entries until size fits maxSize,
     * then compacts the journal once needsRebuild holds; an IOException is only printed.
     */
    public final Runnable trimRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (DiskLruCache2.this) {
                if (journalWriter == null) {
                    return; // Closed.
                }
                try {
                    trimToSize();
                    if (needsRebuild()) {
                        rebuildReference();
                        // The rebuilt journal holds exactly one line per entry, so nothing in it
                        // is redundant.
                        redundantOpCount = 0;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Posted after every successful get and whenever a commit or removeFromMemory leaves
     * memorySize above maxMemorySize; it holds the cache lock while evicting bundles from memory.
     */
    public final Runnable cleanupRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (DiskLruCache2.this) {
                Log.e(TAG, "cleanupMemoryCallable");
                trimMemoryToSize();
            }
        }
    };

    /**
     * Only sets fields and file paths and does no I/O; open() reads or creates the journal.
     * Example: maxSize 1000000 is raised to 5242880, and a maxMemorySize of 8000000 is then capped
     * to that 5242880.
     */
    public DiskLruCache2(File directory, int appVersion, long maxSize, long maxMemorySize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.journalFile = new File(directory, "reference");
        this.journalFileTmp = new File(directory, "reference.tmp");
        this.journalFileBackup = new File(directory, "reference.bkp");
        if (maxSize < 5242880L) {
            maxSize = 5242880L;
        }
        this.maxSize = maxSize;

        this.maxMemorySize = maxMemorySize;
        if (this.maxMemorySize > this.maxSize) {
            this.maxMemorySize = this.maxSize;
        }

        // Initial capacity 0, load factor 0.75, and true for access order rather than insertion
        // order.
        this.lruEntries = new LinkedHashMap<>(0, 0.75f, true);
        this.memorySize = 0;
        this.size = 0;
        this.nextSequenceNumber = 0;
    }

    /**
     * A maxDiskSize of zero or less is reported through crashIfDebug and replaced by 10485760.
     * Because shouldWipeOnOpen returns true, the directory's contents are deleted first, and a
     * failed delete is only logged. The creation time is then stored in Config before any journal
     * recovery is attempted.
     */
    public static DiskLruCache2 open(File directory, int appVersion, long maxDiskSize, long maxMemorySize) throws IOException {
        KLog.info(TAG, "directory :%s", directory != null ? directory.getAbsolutePath() : "null");
        if (maxDiskSize <= 0) {
            ArkUtils.crashIfDebug(TAG, "maxDiskSize %d", maxDiskSize);
            maxDiskSize = 10485760L;
        }
        if (shouldWipeOnOpen()) {
            try {
                IoUtils.deleteContents(directory);
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }
        Config.getInstance(BaseApp.gContext).setLong(
                "key_directory_create_time", System.currentTimeMillis()
        );
        // A backup is left only when rebuildReference stopped between moving the old journal aside
        // and moving the new one into place; if the new journal made it, the backup is dropped,
        // otherwise it is promoted back.
        File backupFile = new File(directory, "reference.bkp");
        if (backupFile.exists()) {
            File journalFile = new File(directory, "reference");
            // If journal file also exists just delete backup file.
            if (journalFile.exists()) {
                backupFile.delete();
            } else {
                renameTo(backupFile, journalFile, false);
            }
        }

        // Prefer to pick up where we left off.
        DiskLruCache2 cache = new DiskLruCache2(directory, appVersion, maxDiskSize, maxMemorySize);
        if (cache.journalFile.exists()) {
            try {
                // A header mismatch (-1) discards the directory. Otherwise the replayed entries
                // are cleaned up and the writer is opened in append mode, so new records follow
                // the replayed ones.
                if (cache.readReference() != -1) {
                    cache.processReference();
                    cache.journalWriter = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(cache.journalFile, true), IoUtils.JOURNAL_CHARSET));
                    return cache;
                } else {
                    try {
                        // journalWriter is still null here, so close() returns at once and only
                        // the directory contents are deleted.
                        cache.delete();
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                    }
                }
            } catch (IOException journalIsCorrupt) {
                KLog.error(TAG, "TwoLevelLruCache %s is corrupt: %s ,removing",
                        directory, journalIsCorrupt.getMessage());
                cache.delete();
            }
        }

        // Create a new empty cache.
        if (directory != null) {
            // Recreates the directory in case it was never created or its contents were just
            // deleted.
            directory.mkdirs();
        }

        // A fresh instance, so counters and entries from a failed replay do not carry over;
        // rebuildReference writes a header-only journal and opens journalWriter.
        cache = new DiskLruCache2(directory, appVersion, maxDiskSize, maxMemorySize);
        cache.rebuildReference();
        return cache;
    }

    /**
     * Runs once after readReference: drops expired entries and entries still marked DIRTY,
     * deleting their files, and adds the rest to size and memorySize. Bundles are preloaded only
     * while the running memorySize is below the budget; with a budget of 100 and entries of 60 and
     * 50, the first brings memorySize to 60 and is loaded, while the second brings it to 110 and
     * is counted but not loaded.
     */
    private void processReference() throws IOException {
        deleteIfExists(journalFileTmp);
        Collection<Entry> values = MapUtils.values(lruEntries);
        if (values != null) {
            Iterator<Entry> i = values.iterator();

            while (i.hasNext()) {
                Entry entry = i.next();
                // See Entry.isValid; an entry whose activeDuration is 0 is never valid, so it is
                // dropped here.
                boolean invalidate = !entry.isValid(System.currentTimeMillis());
                if (invalidate) {
                    entry.currentEditor = null;
                    deleteIfExists(entry.getCleanFile());
                    deleteIfExists(entry.getDirtyFile());
                    i.remove();
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "processReference inValidate %s", entry.key);
                    }
                } else if (entry.currentEditor == null) {
                    size += entry.length;
                    memorySize += entry.length;
                    if (memorySize < maxMemorySize) {
                        rebuildMemoryCache(entry);
                    }
                } else {// skip in-progress values
                    entry.currentEditor = null;
                    deleteIfExists(entry.getCleanFile());
                    deleteIfExists(entry.getDirtyFile());
                    i.remove();
                }
            }
        }
        if (ArkValue.debuggable()) {
            // rebuildCount is static, so this total covers every instance.
            KLog.debug(TAG, String.format("rebuildCount %s", rebuildCount));
        }
    }

    /**
     * Returns -1 when any of the four header lines differs, and 1 otherwise. The loop has no exit
     * other than an exception, so the end of the journal and a malformed line both stop the
     * replay, and the records read so far are kept.
     */
    private int readReference() throws IOException {
        LineReader reader = new LineReader(new FileInputStream(journalFile), IoUtils.JOURNAL_CHARSET);
        try {
            String magic = reader.readLine();
            String version = reader.readLine();
            String appVersionString = reader.readLine();
            String blank = reader.readLine();
            if (!"libcore.io.TwoLevelLruCache".equals(magic)
                    || !"1".equals(version)
                    || !Integer.toString(appVersion).equals(appVersionString)
                    || !"".equals(blank)) {
                return -1;
            }

            int lineCount = 0;
            try {
                while (true) {
                    readReferenceLine(reader.readLine());
                    lineCount++;
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
                // lineCount only counts lines that parsed; for example, 10 such lines for 3
                // surviving keys give 7 redundant operations.
                redundantOpCount = lineCount - lruEntries.size();
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return 1;
    }

    /**
     * Parses "STATE key [fields]"; the position of the first space must equal the token's length
     * (REMOVE 6, CLEAN and DIRTY 5, READ 4), so a longer word that merely starts with a token is
     * rejected.
     */
    private void readReferenceLine(String line) throws IOException {
        int firstSpace = line.indexOf(' ');
        if (firstSpace == -1) {
            throw new IOException("unexpected reference line: " + line);
        }

        int keyBegin = firstSpace + 1;
        int secondSpace = line.indexOf(' ', keyBegin);
        final String key;
        if (secondSpace == -1) {
            key = line.substring(keyBegin);
            // REMOVE is honoured only without trailing fields, and it drops the entry before any
            // entry would be created for it.
            if (firstSpace == 6 && line.startsWith("REMOVE")) {
                MapUtils.remove(lruEntries, key);
                return;
            }
        } else {
            key = line.substring(keyBegin, secondSpace);
        }

        // Every other accepted line, READ included, creates the entry when it is missing.
        Entry entry = MapUtils.get(lruEntries, key, null);
        if (entry == null) {
            entry = new Entry(key);
            MapUtils.put(lruEntries, key, entry);
        }

        // Fields after the key are lastModified, activeDuration and length; for "CLEAN k 832 21054
        // 1024" they become 832, 21054 and 1024. Clearing the editor resolves an earlier DIRTY
        // line.
        if (secondSpace != -1 && firstSpace == 5 && line.startsWith("CLEAN")) {
            String[] parts = line.substring(secondSpace + 1).split(" ");
            entry.readable = true;
            entry.currentEditor = null;
            entry.setRemindItem(parts);
        } else if (secondSpace == -1 && firstSpace == 5 && line.startsWith("DIRTY")) {
            // Leaves an editor attached so processReference discards the entry unless a later
            // CLEAN line clears it.
            entry.currentEditor = new Editor(entry);
        } else if (secondSpace == -1 && firstSpace == 4 && line.startsWith("READ")) {
            // this line is valid for Util.
        } else {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /**
     * Creates a new journal that omits redundant information. This replaces the
     * current journal if it exists.
     */
    private synchronized void rebuildReference() throws IOException {
        // Closing flushes any buffered lines into the old journal before it is replaced.
        if (journalWriter != null) {
            journalWriter.close();
        }

        // The compacted journal is fully written to the tmp file before the old journal is
        // touched, so an interruption leaves a journal or a backup for open() to recover.
        Writer writer = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(journalFileTmp), IoUtils.JOURNAL_CHARSET));
        try {
            writer.write("libcore.io.TwoLevelLruCache");
            writer.write("\n");
            writer.write("1");
            writer.write("\n");
            writer.write(Integer.toString(appVersion));
            writer.write("\n");
            writer.write("\n");

            Collection<Entry> values = MapUtils.values(lruEntries);
            if (values != null) {
                for (Entry entry : values) {
                    // An entry with an edit in progress is written as DIRTY, so a replay discards
                    // it.
                    if (entry.currentEditor != null) {
                        writer.write("DIRTY " + entry.key + "\n");
                    } else {
                        // getLengths() already starts with the separating space
                        writer.write("CLEAN " + entry.key
                                + " " + entry.lastModified
                                + " " + entry.activeDuration
                                + entry.getLengths()
                                + "\n");
                    }
                }
            }
        } finally {
            writer.close();
        }

        if (journalFile.exists()) {
            // true deletes any stale backup first so the rename can succeed.
            renameTo(journalFile, journalFileBackup, true);
        }
        renameTo(journalFileTmp, journalFile, false);
        journalFileBackup.delete();

        journalWriter = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(journalFile, true), IoUtils.JOURNAL_CHARSET));
    }


    /**
     * Starts an edit for {@code key} and commits it on the worker thread. Does
     * nothing if the entry is stale or another edit is in progress.
     */

    private synchronized void editAndCommit(String key, long expectedSequenceNumber,
                                         final long lastModifiedTime, final long activeDuration, final KBundle bundle)
            throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = MapUtils.get(lruEntries, key, null);

        // -1 disables the staleness check, and the public overload always passes -1.
        if (expectedSequenceNumber != -1L
                && (entry == null || entry.sequenceNumber != expectedSequenceNumber)) {
            return; // Snapshot is stale.
        }
        if (entry == null) {
            entry = new Entry(key);
            // The entry stays unreadable until its first commit, so get returns null for it until
            // then.
            if (bundle != null) {
                MapUtils.put(keyInnerKeys, key, bundle.getString("kpersistent_inner_key"));
            }
            MapUtils.put(lruEntries, key, entry);
        } else if (entry.currentEditor != null) {
            return; // Another edit is in progress.
        }

        // -1 keeps the existing values; a new entry left at 0 for both is never valid, because now
        // - 0 < 0 is false.
        if (lastModifiedTime != -1L) {
            entry.setLastModifiedTime2(lastModifiedTime);
        }

        if (activeDuration != -1L) {
            entry.setActiveDuration2(activeDuration);
        }

        final Editor editor = new Editor(entry);
        final Entry editedEntry = entry;
        // Set under the lock before posting, so a second edit of the same key returns early, and
        // remove and removeFromMemory refuse the key until the commit finishes.
        entry.currentEditor = editor;

        // Marshalling and file writing run outside the lock; only the journal write and the commit
        // take it, so DIRTY is immediately followed by the commit's CLEAN or REMOVE line. An
        // IOException is only printed.
        workerThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    flushSourceStream(bundle, editedEntry, editor);
                    synchronized (DiskLruCache2.this) {
                        // If close() ran meanwhile, it has already aborted this editor.
                        if (journalWriter == null) {
                            return; // Closed.
                        }
                        journalWriter.write("DIRTY " + key + "\n");
                        journalWriter.flush();
                        editor.commit();
                    }
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "editAndCommit %s", key);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The weak reference is updated before the file is written, so for an already readable entry
     * get returns the new bundle while the clean file still holds the old bytes; a different
     * bundle also sets valueChanged, which completeEdit uses to charge memorySize.
     */
    private void flushSourceStream(KBundle bundle, Entry entry, Editor editor) throws IOException {
        // With a null bundle no dirty file is created: completeEdit then aborts a new entry, and
        // an existing one keeps its old file but gets a CLEAN line with the new times.
        if (bundle != null) {
            entry.setBundle(bundle);
            Parcel p = Parcel.obtain();
            bundle.writeToParcel(p, 0);
            long begin = System.currentTimeMillis();
            byte[] bytes = p.marshall();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "marshall %s", (System.currentTimeMillis() - begin));
            }
            OutputStream out = null;
            try {
                // Null means this editor is no longer current. Write failures inside
                // EditorOutputStream only set hasErrors, and any other exception is dropped here,
                // so commit still runs.
                out = editor.newOutputStream();
                if (out != null) {
                    out.write(bytes);
                    out.flush();
                }
            } catch (Exception e) {
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                        ArkUtils.crashIfDebug(TAG, ignored);
                    }
                }
            }
        }
    }

    /**
     * Returns the bundle stored for {@code key}, or null if it doesn't exist,
     * is not readable or has expired.
     */

    public synchronized KBundle get(String key, String reason,
                                    final HashMap<String, Long> extraGetTime)
            throws IOException {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getKBundle  %s", reason);
        }
        checkNotClosed();
        validateKey(key);

        // A missing key and an entry that has never been committed (not readable) both return null
        // without touching the journal.
        Entry entry = MapUtils.get(lruEntries, key, null);
        if (entry == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getKBundle but entry is null %s", reason);
            }
            return null;
        }

        if (!entry.readable) {
            return null;
        }
        if (extraGetTime != null && ArkValue.debuggable()) {
            MapUtils.put(extraGetTime, "BeforeGetValidateEntryConsume",
                    System.currentTimeMillis() - MapUtils.get(extraGetTime, "Begin", 0L));
        }
        // An expired entry loses its files here but stays in lruEntries with size unchanged; later
        // gets find it invalid again, and the next open drops it in processReference.
        if (!entry.isValid(System.currentTimeMillis())) {
            entry.currentEditor = null;
            deleteIfExists(entry.getCleanFile());
            deleteIfExists(entry.getDirtyFile());
            // memorySize is reduced only while the weak reference still holds a bundle.
            if (entry.valueRef != null && entry.valueRef.get() != null) {
                memorySize -= entry.length;
                entry.clearValueRef();
            }
            KLog.info(TAG, "getKBundle but value is not validate %s", key);
            return null;
        }

        if (extraGetTime != null && ArkValue.debuggable()) {
            MapUtils.put(extraGetTime,
                    "BeforeGetKBundleConsume",
                    System.currentTimeMillis() - MapUtils.get(extraGetTime, "Begin", 0L));
        }
        FileInputStream in = null;
        // Fast path through the weak reference; if the bundle was collected or never loaded, the
        // clean file is parsed again.
        KBundle bundle = entry.getBundle();
        if (bundle == null) {
            try {
                in = new FileInputStream(entry.getCleanFile());
                if (extraGetTime != null && ArkValue.debuggable()) {
                    MapUtils.put(extraGetTime, "AfterNewFileInputStreamConsume",
                            System.currentTimeMillis() - MapUtils.get(extraGetTime, "Begin", 0L));
                }
                rebuildMemoryCache(entry);
                if (extraGetTime != null && ArkValue.debuggable()) {
                    MapUtils.put(extraGetTime, "AfterRebuildMemoryCacheConsume",
                            System.currentTimeMillis() - MapUtils.get(extraGetTime, "Begin", 0L));
                }
                // rebuildMemoryCache swallows parse failures, so the result can still be null, and
                // null is returned without a READ line.
                bundle = entry.getBundle();
            } catch (FileNotFoundException e) {
                return null;
            } finally {
                IoUtils.closeQuietly(in);
            }
        }
        if (bundle != null) {
            // The READ line is appended but not flushed; it counts as redundant and can trigger a
            // trim and compaction, and a memory cleanup is queued after every successful read.
            redundantOpCount++;
            journalWriter.append("READ " + key + "\n");
            if (needsRebuild()) {
                workerThread.post(trimRunnable);
            }
            workerThread.post(cleanupRunnable);
        }
        if (extraGetTime != null && ArkValue.debuggable()) {
            MapUtils.put(extraGetTime,
                    "AfterFunctionGetConsume",
                    System.currentTimeMillis() - MapUtils.get(extraGetTime, "Begin", 0L));
        }
        return bundle;
    }

    /**
     * Returns the live access-ordered map itself, not a copy.
     */
    public LinkedHashMap<String, Entry> getLruEntries() {
        return lruEntries;
    }

    /**
     * Static and shared by every instance; counts successful deserializations and is only logged.
     */
    public static int rebuildCount = 0;

    /**
     * Reads the whole clean file, unmarshals it into a Parcel, rebuilds the KBundle and forces it
     * to unparcel at once, then stores it through setBundle. memorySize is not changed here. A
     * missing file leaves in null for IoUtils.getStreamBytes, and any exception from there on is
     * caught and logged only in debug builds, leaving the entry's bundle as it was.
     */
    public final void rebuildMemoryCache(Entry entry) {
        long begin = System.currentTimeMillis();
        FileInputStream in = null;
        try {
            in = new FileInputStream(entry.getCleanFile());
        } catch (FileNotFoundException e) {
        }
        try {
            byte[] bytes = IoUtils.getStreamBytes(in);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            KBundle bundle = KBundle.CREATOR.createFromParcel(parcel);
            bundle.unparcel(); // 立即触发反序列化
            entry.setBundle(bundle);
            long cost = System.currentTimeMillis() - begin;
            rebuildCount++;
            if (ArkValue.debuggable()) {
                KLog.debug(TAG,
                        String.format(
                                "cost %s,%s,%s,%s",
                                bundle.get("kpersistent_inner_key"),
                                cost,
                                entry.length,
                                memorySize
                        )
                );
            }
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "unparcel", e);
            }
        }
    }

    /**
     * Only reports through crashIfDebug; callers continue and use journalWriter afterwards.
     */
    public final void checkNotClosed() {
        if (journalWriter == null) {
            ArkUtils.crashIfDebug(TAG, "cache is closed");
        }
    }

    /**
     * Force buffered operations to the filesystem.
     */
    public synchronized void flush() throws IOException {
        checkNotClosed();
        // Trimming first means the REMOVE lines it appends go out in the same flush.
        trimToSize();
        journalWriter.flush();
    }

    /**
     * Closes this cache. Stored values remain on the filesystem.
     */
    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return; // already closed
        }
        Collection<Entry> values = MapUtils.values(lruEntries);
        if (values != null) {
            // Iterates over a copy because abort can remove entries from lruEntries through
            // completeEdit.
            for (Entry entry : new ArrayList<>(values)) {
                if (entry.currentEditor != null) {
                    entry.currentEditor.abort();
                }
            }
        }
        // Evictions run before the writer closes so their REMOVE lines are written; the clean
        // files of kept entries stay on disk.
        trimToSize();
        journalWriter.close();
        journalWriter = null;
    }

    /**
     * Closes the cache and deletes all of its stored values. This will delete
     * all files in the cache directory including files that weren't created by
     * the cache.
     */
    public void delete() throws IOException {
        // close is synchronized, but the deletion after it runs without the lock.
        close();
        IoUtils.deleteContents(directory);
    }

    public final void validateKey(String key) {
        Matcher matcher = keyPattern.matcher(key);
        if (!matcher.matches()) {
            ArkUtils.crashIfDebug(TAG, "keys must match regex "
                    + "[a-z0-9_-]{1,64}"
                    + ":  %s", key);
        }
    }

    /**
     * 从内存里面移除掉
     */
    public synchronized boolean removeFromMemory(String key) {
        // Drops only the in-memory bundle: the clean file, the entry and size stay. The entry's
        // length is subtracted whether or not a bundle was still loaded, and the call is refused
        // for a missing key or one being edited.
        checkNotClosed();
        validateKey(key);
        Entry entry = MapUtils.get(lruEntries, key, null);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        entry.clearValueRef();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "removeMemory %s,%s", key, MapUtils.get(keyInnerKeys, key, null));
        }
        memorySize -= entry.length;
        if (memorySize > maxMemorySize) {
            workerThread.post(cleanupRunnable);
        }
        return true;
    }

    /**
     * Not synchronized itself; cleanupRunnable calls it while holding the lock. Each pass hands
     * the first key in iteration order to removeFromMemory, which subtracts that entry's length,
     * until memorySize is within maxMemorySize.
     */
    public final void trimMemoryToSize() {
        while (memorySize > maxMemorySize) {
            Set<Map.Entry<String, Entry>> entries = MapUtils.entrySet(lruEntries);
            if (entries != null) {
                final Map.Entry<String, Entry> toEvict = CollectionUtils.iterator(entries).next();
                removeFromMemory(toEvict.getKey());
            }
        }
    }

    /**
     * Drops the entry for {@code key} if it exists and can be removed. Entries
     * actively being edited cannot be removed.
     *
     * @return true if an entry was removed.
     */
    public synchronized boolean remove(String key) throws IOException {
        // Deletes the clean file and forgets the entry; a key being edited, or a file that cannot
        // be deleted, leaves everything unchanged and returns false.
        checkNotClosed();
        validateKey(key);
        Entry entry = MapUtils.get(lruEntries, key, null);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }

        File file = entry.getCleanFile();
        if (file.exists() && !file.delete()) {
            ArkUtils.crashIfDebug(TAG, "failed to delete  %s", file);
            return false;
        }
        size -= entry.length;
        // Memory is charged back only when the weak reference still holds a bundle.
        if (entry.getBundle() != null) {
            memorySize -= entry.length;
        }
        entry.length = 0L;
        redundantOpCount++;
        journalWriter.append("REMOVE " + key + "\n");
        MapUtils.remove(lruEntries, key);
        if (needsRebuild()) {
            workerThread.post(trimRunnable);
        }
        return true;
    }


    /**
     * 编辑并提交写入Cache
     */
    public void editAndCommit(String key, final long lastModifiedTime, final long activeDuration, final KBundle bundle)
            throws IOException {
        // -1 skips the staleness check; -1 for either time keeps the entry's current value. This
        // returns before the data is written, because the write happens on the worker thread.
        editAndCommit(key, -1L, lastModifiedTime, activeDuration, bundle);
    }

    /**
     * Both conditions must hold: 2500 redundant lines with 1000 entries triggers a rebuild, 2500
     * with 3000 entries does not, and 1500 with 10 entries does not.
     */
    public final boolean needsRebuild() {
        return redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size();
    }


    /**
     * Returned when the dirty file cannot be created even after mkdirs; writes vanish, so
     * completeEdit finds no dirty file and aborts a new entry or keeps an existing entry's old
     * file.
     */
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
            // Eat all writes silently.
        }
    };


    /**
     * 删除在lru最小的元素
     */
    private void trimToSize() throws IOException {
        // Removes the first entry in iteration order until size fits maxSize; callers (flush,
        // close, trimRunnable) already hold the lock.
        while (size > maxSize) {
            Set<Map.Entry<String, Entry>> entries = MapUtils.entrySet(lruEntries);
            if (entries != null) {
                final Map.Entry<String, Entry> toEvict = CollectionUtils.iterator(entries).next();
                remove(toEvict.getKey());
            }
        }
    }


    /**
     * Returns true if the cache directory is wiped when the cache is opened.
     */
    public static boolean shouldWipeOnOpen() {
        // A constant true, so open() always clears the directory before looking for a journal.
        return true;
    }

    /**
     * Edits the values for an entry.
     */
    public final class Editor {
        /**
         * An entry is locked for editing while its currentEditor is this editor; completeEdit
         * ignores any editor that is no longer current.
         */
        public final Entry entry;
        /**
         * Set by EditorOutputStream on any IOException; commit then discards the edit and removes
         * the entry.
         */
        public boolean hasErrors;
        /**
         * Set once an output stream is opened for an unreadable entry; completeEdit aborts a first
         * edit that never opened one.
         */
        public boolean newEntry;

        public Editor(Entry entry) {
            this.entry = entry;
            this.newEntry = false;
        }

        /**
         * Returns an unbuffered input stream to read the last committed value,
         * or null if no value has been committed.
         */
        public InputStream newInputStream() throws IOException {
            synchronized (DiskLruCache2.this) {
                // Only the current editor may read, and only an entry that has already been
                // committed.
                if (entry.currentEditor != this) {
                    ArkUtils.crashIfDebug(TAG, "IllegalStateException");
                    return null;
                }
                if (!entry.readable) {
                    return null;
                }
                try {
                    return new FileInputStream(entry.getCleanFile());
                } catch (FileNotFoundException e) {
                    ArkUtils.crashIfDebug(TAG, e);
                    return null;
                }
            }
        }

        /**
         * Returns the last committed value as a string, or null if no value has
         * been committed.
         */
        public String getString() throws IOException {
            InputStream in = newInputStream();
            return in != null ? inputStreamToString(in) : null;
        }

        /**
         * Returns a new unbuffered output stream to write the value, or null if
         * this editor is no longer the entry's current editor. If the underlying
         * output stream encounters errors when writing to the filesystem, this
         * edit will be aborted when {@link #commit} is called. The returned
         * output stream does not throw IOExceptions.
         */

        public OutputStream newOutputStream() throws IOException {
            // Opens "key.tmp", truncating any earlier dirty data; the wrapper turns IOExceptions
            // into hasErrors, so the caller sees no write failures.
            synchronized (DiskLruCache2.this) {
                if (entry.currentEditor != this) {
                    return null;
                }
                if (!entry.readable) {
                    newEntry = true;
                }
                File dirtyFile = entry.getDirtyFile();
                FileOutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(dirtyFile);
                } catch (FileNotFoundException e) {
                    // Attempt to recreate the cache directory.
                    directory.mkdirs();
                    try {
                        outputStream = new FileOutputStream(dirtyFile);
                    } catch (FileNotFoundException e2) {
                        // We are unable to recover. Silently eat the writes.
                        return NULL_OUTPUT_STREAM;
                    }
                }
                return new EditorOutputStream(outputStream);
            }
        }

        /**
         * Sets the value to {@code value}.
         */
        public void set(String value) throws IOException {
            // Closing the writer closes the editor stream; a failure there is also recorded in
            // hasErrors.
            Writer writer = null;
            try {
                OutputStream os = newOutputStream();
                if (os != null) {
                    writer = new OutputStreamWriter(os, IoUtils.STRING_CHARSET);
                    writer.write(value);
                }
            } finally {
                IoUtils.closeQuietly(writer);
            }
        }

        /**
         * Commits this edit so it is visible to readers. This releases the edit
         * lock so another edit may be started on the same key.
         */
        public void commit() throws IOException {
            // On errors the edit is completed as a failure first, because remove refuses a key
            // that still has a current editor; remove then deletes the previously committed clean
            // file.
            if (hasErrors) {
                completeEdit(this, false);
                remove(entry.key); // the previous entry is stale
            } else {
                completeEdit(this, true);
            }
        }

        /**
         * Aborts this edit. This releases the edit lock so another edit may be
         * started on the same key.
         */
        public void abort() throws IOException {
            // Deletes the dirty file; a readable entry keeps its old value under a new CLEAN line,
            // while an entry that was never committed is removed.
            completeEdit(this, false);
        }

        /**
         * Overrides the array write so the buffer reaches the file stream in one call instead of
         * FilterOutputStream's byte-by-byte default, and every override records IOExceptions in
         * hasErrors instead of throwing.
         */
        public class EditorOutputStream extends FilterOutputStream {
            public EditorOutputStream(OutputStream out) {
                super(out);
            }

            @SuppressWarnings("EmptyCatchBlock")
            @Override
            public void write(int oneByte) {
                try {
                    out.write(oneByte);
                } catch (IOException e) {
                    hasErrors = true;
                }
            }

            @SuppressWarnings("EmptyCatchBlock")
            @Override
            public void write(byte[] buffer, int offset, int length) {
                try {
                    out.write(buffer, offset, length);
                } catch (IOException e) {
                    hasErrors = true;
                }
            }

            @SuppressWarnings("EmptyCatchBlock")
            @Override
            public void close() {
                try {
                    out.close();
                } catch (IOException e) {
                    hasErrors = true;
                }
            }

            @SuppressWarnings("EmptyCatchBlock")
            @Override
            public void flush() {
                try {
                    out.flush();
                } catch (IOException e) {
                    hasErrors = true;
                }
            }
        }
    }

    public final class Entry {
        /**
         * Also the file name inside directory: the clean file is key and the dirty file is key
         * plus ".tmp".
         */
        public final String key;

        /**
         * 文件的大小
         */
        public long length;
        /**
         * Becomes true once a CLEAN line is replayed or an edit commits, and never reverts.
         */
        public boolean readable;
        /**
         * Non-null means an edit is in progress, which corresponds to a DIRTY journal line.
         */
        public Editor currentEditor;

        // 最后这个修改时间
        public long lastModified;
        // 缓存 活动期限
        public long activeDuration;

        /**
         * Set from nextSequenceNumber on each successful commit.
         */
        public long sequenceNumber;

        /**
         * Weak, so the collector can drop the bundle without memorySize changing; getBundle then
         * returns null and get re-parses the file.
         */
        public WeakReference<KBundle> valueRef;
        /**
         * Set when setBundle receives a bundle that is not identical to the current one;
         * completeEdit charges memorySize only when it is set, and clearValueRef resets it.
         */
        public boolean valueChanged;

        public Entry(String key) {
            this.key = key;
        }

        public File getCleanFile() {
            return new File(directory, key);
        }

        public File getDirtyFile() {
            return new File(directory, key + ".tmp");
        }

        public String getLengths() throws IOException {
            // The leading space is the separator before the length field in CLEAN lines.
            return " " + length;
        }

        public void clearValueRef() {
            valueRef = null;
            resetValueChanged();
        }

        private void setLengths(String lengths) throws IOException {
            try {
                this.length = ParseUtil2.parseLong(lengths, 0L);
            } catch (NumberFormatException ee) {
                ArkUtils.crashIfDebug(TAG, "setLengths %s", lengths);
            }
        }

        private void setActiveDuration(String activeDurationStr) throws NumberFormatException {
            try {
                this.activeDuration = ParseUtil2.parseLong(activeDurationStr, 0L);
            } catch (NumberFormatException ee) {
                ArkUtils.crashIfDebug(TAG, "setActiveDuration %s", activeDurationStr);
            }
        }

        private void setLastModifiedTime(String lastModifiedTimeStr) throws NumberFormatException {
            try {
                this.lastModified = ParseUtil2.parseLong(lastModifiedTimeStr, 0L);
            } catch (NumberFormatException ee) {
                ArkUtils.crashIfDebug(TAG, "setLastModifiedTime %s", lastModifiedTimeStr);
            }
        }

        /**
         * Expects at least three fields. Unparsable numbers fall back through ParseUtil2 or only
         * crash in debug builds.
         */
        public void setRemindItem(String[] strings) throws IOException, NumberFormatException {
            setLastModifiedTime(strings[0]);
            setActiveDuration(strings[1]);
            setLengths(strings[2]);
        }

        public KBundle getBundle() {
            if (valueRef == null) {
                return null;
            }
            return valueRef.get();
        }

        /**
         * Compares by identity, so storing the same bundle again leaves valueChanged as it was.
         */
        public void setBundle(KBundle bundle) {
            if (valueRef == null || bundle != valueRef.get()) {
                valueChanged = true;

            }
            valueRef = new WeakReference<>(bundle);
        }

        public void setLastModifiedTime2(long lastModifiedTime) {
            this.lastModified = lastModifiedTime;
        }

        public void setActiveDuration2(long activeDuration) {
            this.activeDuration = activeDuration;
        }

        public void resetValueChanged() {
            valueChanged = false;
        }

        /**
         * Valid while less than activeDuration has passed since lastModified: with lastModified
         * 1000 and activeDuration 500, time 1499 is valid and 1500 is not.
         */
        public boolean isValid(long nowTime) {
            return nowTime - lastModified < activeDuration;
        }
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        // An editor that is no longer current, for example one already aborted by close, leaves
        // the journal untouched.
        if (entry.currentEditor != editor) {
            KLog.info(TAG, "entry.currentEditor != editor");
            return;
        }

        // if this edit is creating the entry for the first time, it must have a value.
        if (success && !entry.readable) {
            // newEntry false means no output stream was ever opened for this first edit.
            if (!editor.newEntry) {
                editor.abort();
                ArkUtils.crashIfDebug(TAG, "Newly created entry didn't create value");
                return;
            }

            // The stream was opened but no dirty file exists, as happens with NULL_OUTPUT_STREAM.
            if (!entry.getDirtyFile().exists()) {
                editor.abort();
                return;
            }
        }

        File dirty = entry.getDirtyFile();
        if (success) {
            // size changes by the difference in length: replacing 1024 bytes with 1500 adds 476,
            // and for a new entry the old length is 0.
            if (dirty.exists()) {
                File clean = entry.getCleanFile();
                dirty.renameTo(clean);
                long oldLength = entry.length;
                long newLength = clean.length();
                entry.length = newLength;
                size = size - oldLength + newLength;
                // valueChanged is not reset here, so later commits of this entry also adjust
                // memorySize until clearValueRef runs.
                if (entry.valueChanged) {
                    memorySize = memorySize - oldLength + newLength;
                    if (memorySize > maxMemorySize) {
                        workerThread.post(cleanupRunnable);
                    }
                }
            }
        } else {
            deleteIfExists(dirty);
        }

        // Each completed edit appends one line and counts as redundant.
        redundantOpCount++;
        entry.currentEditor = null;
        // Uses a non-short-circuit OR: a readable entry or a successful edit is recorded as CLEAN;
        // a failed first edit is removed from the map and recorded as REMOVE.
        if (entry.readable | success) {
            entry.readable = true;
            journalWriter.write("CLEAN " + entry.key + " "
                    + entry.lastModified + " "
                    + entry.activeDuration
                    + entry.getLengths() + "\n");
            if (success) {
                entry.sequenceNumber = nextSequenceNumber++;
            }
        } else {
            MapUtils.remove(lruEntries, entry.key);
            journalWriter.write("REMOVE " + entry.key + "\n");
        }
        // The flush makes the DIRTY line and its closing record reach the file together.
        journalWriter.flush();

        // Disk trimming and compaction run later on the worker thread, not inside this locked
        // call.
        if (size > maxSize || needsRebuild()) {
            workerThread.post(trimRunnable);
        }
    }

    /**
     * Deletes the file if it exists; a failed delete is only logged.
     */
    public static void deleteIfExists(File file) throws IOException {
        if (file.exists()) {
            if (!file.delete()) {
                KLog.error(TAG, "deleteIfExists ");
            }
        }
    }

    /**
     * Pass true when the destination may already exist; a failed rename is only logged, not
     * thrown.
     */
    public static void renameTo(File from, File to, boolean deleteDestination) throws IOException {
        if (deleteDestination) {
            deleteIfExists(to);
        }
        if (!from.renameTo(to)) {
            KLog.error(TAG, "renameTo ");
        }
    }

    public static String inputStreamToString(InputStream in) throws IOException {
        // Reads the whole stream as text in IoUtils.STRING_CHARSET, the same charset Editor.set
        // writes with.
        return IoUtils.readFully(new InputStreamReader(in, IoUtils.STRING_CHARSET));
    }

}
