/*
 * Keeps moment drafts in an in-memory list, mCaches, mirrored by one Java-serialized file per
 * draft in the momentDraft directory under the app's files directory. The shared INSTANCE reads
 * every draft file in its constructor. After that, the synchronized instance methods find drafts
 * by localId. A save adds or replaces the list entry only after its file is written, while a
 * delete removes the file and then the entry. Drafts of all users share one list, and getCaches
 * filters it by uid and sorts it by retry time. The static helpers do the raw file work: naming
 * files version_localId, re-saving misnamed files, deleting unreadable ones and capping a load at
 * MAX_CACHE_SIZE drafts.
 */
package com.duowan.kiwi.base.moment.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.WorkerThread;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

import app.core.ListUtils;

/*
 * 管理 草稿 保存 (进程永生)
 */
public class MomentDraftMgr {
    public static final String TAG = MomentDraftMgr.class.getSimpleName() ;
    /**
     * Built during class initialization from BaseApp.gContext, so that context must already be set
     * before anything first touches this class.
     */
    public static final String CACHE_PATH = BaseApp.gContext.getFilesDir() + File.separator + "momentDraft";
    /**
     * Created during class initialization, so whichever thread first touches the class also pays
     * for reading every draft file from disk.
     */
    public static final MomentDraftMgr INSTANCE = new MomentDraftMgr();

    /**
     * Set to true inside loadAllCache, under the same lock that assigns mCaches.
     */
    public volatile boolean isCacheLoaded = false;
    /**
     * Holds the drafts of every user and is guarded by this object's lock; loadAllCache replaces
     * the whole list rather than filling it.
     */
    public ArrayList<MomentDraft> mCaches = new ArrayList<>(0);

    /**
     * loadAllDraft stops reading further files once this many drafts have been collected.
     */
    public static final int MAX_CACHE_SIZE = 100;

    /**
     * Loads synchronously, so the instance is filled from disk before the constructor returns.
     */
    public MomentDraftMgr() {
        loadAllCache();
    }

    public void clean() {
    }

    // ---- concurrent ----

    @WorkerThread
    @NotNull
    public synchronized ArrayList<MomentDraft> getCaches(long uid) {
        // A uid of 0 gives a new empty list without scanning. Otherwise the result is a new list
        // holding the same draft objects, so callers may reorder it without touching mCaches.
        if (uid == 0) {
            return new ArrayList<>(0);
        }

        // Sized to the full list as an upper bound, since at most every draft can match the uid.
        ArrayList<MomentDraft> caches = new ArrayList<>(mCaches.size());
        for (MomentDraft d : mCaches) {
            if (d.getUid() == uid) {
                ListUtils.add(caches, d);
            }
        }
        //排序
        Collections.sort(caches, new Comparator<MomentDraft>() {
            @Override
            public int compare(MomentDraft first, MomentDraft second) {
                // A null entry compares as equal to anything, so it stays wherever the stable sort
                // leaves it.
                if (null==first ||null== second) {
                    return 0;
                }
                // The arguments are swapped to sort newest retry time first: with retry times 100
                // and 200, the draft at 200 comes first. Long.compare avoids the overflow a
                // subtraction could hit.
                return Long.compare(second.getRetryTime(), first.getRetryTime());
            }
        });
        return caches;
    }

    /**
     * Removes the draft's file and then its list entry. An empty id or an id with no match leaves
     * everything unchanged.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void deleteCacheByLocalId(String localId) {
        if (TextUtils.isEmpty(localId)) {
            return;
        }
        // Both miss codes from getCacheByLocalId (-1 and -2) are negative, so one check covers
        // them.
        int index = getCacheByLocalId(localId);
        if (index < 0) {
            return;
        }

        MomentDraft draft = ListUtils.get(mCaches, index, null);
        if (draft != null) {
            deleteCacheUnchecked(draft);
        }
    }

    /**
     * A localId not in the list is written and appended. A known localId is replaced through a
     * side file, so the old entry and file survive a failed write.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void saveOrUpdateCache(MomentDraft cache) {
        if (cache == null || TextUtils.isEmpty(cache.getLocalId())) {
            return;
        }

        int index = getCacheByLocalId(cache.getLocalId());
        // The third argument is the fallback, so an index outside the list also yields null and
        // takes the new-draft path.
        MomentDraft i = index >= 0 ? ListUtils.get(mCaches, index, null) : null;
        if (i == null) {
            // The list entry is added only when writing the file succeeds.
            saveCacheUnchecked(cache);
            return;
        }
        // The new draft is written to a side file and moved over the old one, so the old draft
        // stays on disk if writing fails.
        File tmp = new File(BaseApp.gContext.getFilesDir(), "momentDraft.tmp");
        String path = geCacheFileName(cache);
        // If either serialization or the rename fails, the side file is removed and both the list
        // and the old draft file are left as they were.
        if (!saveToFile(cache, tmp.getAbsolutePath()) || !tmp.renameTo(new File(path))) {
            tmp.delete();
            return;
        }
        // The name includes the version, so an update from version 3 to 4 of id "abc" writes
        // "4_abc" and must delete "3_abc". With equal names, the rename already replaced the old
        // file.
        if (!path.equals(geCacheFileName(i))) {
            deleteCacheFile(i);
        }
        // The old object is removed and the new one appended, so an updated draft moves to the end
        // of mCaches; getCaches re-sorts by retry time anyway.
        ListUtils.remove(mCaches, i);
        ListUtils.add(mCaches, cache);
    }

    // ---- private ----

    /**
     * @return -1 无效参数 | -2 没找到 | >=0 找到，返回索引
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private int getCacheByLocalId(String localId) {
        // Linear scan returning the first match. Callers already hold the lock, so the list cannot
        // change during the loop.
        if (TextUtils.isEmpty(localId)) {
            return -1;
        }

        for (int i = 0; i < mCaches.size(); i++) {
            MomentDraft imageBean = ListUtils.get(mCaches, i, null);
            if (imageBean != null && localId.equals(imageBean.getLocalId())) {
                return i;
            }
        }
        return -2;
    }

    /**
     * Replaces mCaches with whatever loadAllDraft reads from disk; always returns 0.
     */
    private int loadAllCache() {
        synchronized (this) {
            isCacheLoaded = true;
            mCaches = loadAllDraft();
            if (ArkValue.isTestEnv()) {
                String.format("MomentDraftMgr.init._loadAllCache() : %s | %s", mCaches, testGetCacheFilesShowStr());
            }
        }
        return 0;
    }
    /**
     * Adds without a duplicate check, so callers must first confirm the localId is not already in
     * the list.
     */
    private void saveCacheUnchecked(MomentDraft draft) {
        if (saveToFile(draft, geCacheFileName(draft))) {
            ListUtils.add(mCaches, draft);
        }
    }

    /**
     * Removes the list entry by object identity or equality, even if deleting the file did not
     * succeed.
     */
    private void deleteCacheUnchecked(MomentDraft draft) {
        deleteCacheFile(draft);
        ListUtils.remove(mCaches, draft);
    }

    // ---- private set 2 file ----

    public static void deleteCacheFile(MomentDraft draft) {
        // A null draft does nothing. Otherwise the path comes from geCacheFileName, as for a save.
        if (draft == null) {
            return;
        }
        String path = geCacheFileName(draft);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FileUtils.removeFile(path);
    }

    /**
     * Static and lock-free; it returns a fresh list and never touches mCaches.
     */
    public static ArrayList<MomentDraft> loadAllDraft() {
        ArrayList<MomentDraft> ret = new ArrayList(0);
        File dir = makeSureCacheDirExist();
        File[] fArray = dir.listFiles();
        // listFiles returns null when the directory cannot be read, which yields an empty result.
        if (fArray == null) {
            return ret;
        }
        for (File f : fArray) {
            // Subdirectories are skipped; only plain files are read as drafts.
            if (f.isFile() && f.exists()) {

                MomentDraft b = loadFromFile(f.getAbsolutePath());
                if (b != null) {
                    ListUtils.add(ret, b);
                    // A file that parses but sits under another name is moved to the expected
                    // name. For example, a draft with version 2 and id "x" found in "old" is
                    // deleted there and written as "2_x".
                    String eFileName = new File(geCacheFileName(b)).getName();
                    String fFileName = f == null ? null : f.getName();
                    if (fFileName != null && !fFileName.equals(eFileName)) {
                        String.format("loadAllCache() parse ok , but FileName unsupport: %s, expected:%s, it will be re-save!", fFileName, eFileName);
                        FileUtils.removeFile(f.getAbsolutePath());
                        saveToFile(b, geCacheFileName(b));
                    }
                } else {
                    // A file that cannot be read as a MomentDraft is deleted, so one bad file is
                    // cleaned up on the next load.
                    String.format("loadAllCache() find unsupport File: %s. it will be deleted!", f.getName());
                    FileUtils.removeFile(f.getAbsolutePath());
                }

                // Checked after each file, so the result never exceeds MAX_CACHE_SIZE drafts.
                // Files after the cap are not read, renamed or deleted.
                if (ret.size() >= MAX_CACHE_SIZE) {
                    Log.e(TAG, "loadAllCache() out of max limit !!");
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Writes each draft under its expected name and returns how many writes succeeded; a null list
     * gives 0. mCaches is not changed.
     */
    public static int saveAllDraft(ArrayList<MomentDraft> list) {
        if (list == null) {
            return 0;
        }
        int okCnt = 0;
        for (MomentDraft draft : list) {
            if (saveToFile(draft, geCacheFileName(draft))) {
                okCnt++;
            }
        }
        return okCnt;
    }

    // ---- private set 2 file ----

    public static boolean saveToFile(MomentDraft obj, String path) {
        // Overwrites any file at path with the Java-serialized draft. Any exception during open or
        // write makes it return false.
        boolean ok = false;
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.close();
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return ok;
    }

    /**
     * Returns null for a missing file, unreadable stream or object of another class, since the
     * cast's ClassCastException is caught too.
     */
    public static MomentDraft loadFromFile(String filePath) {
        MomentDraft ret = null;
        FileInputStream fis = null;
        ObjectInputStream ois;
        Exception err = null;
        try {
            fis = new FileInputStream(filePath);
            ois = new ObjectInputStream(fis);
            ret = (MomentDraft) ois.readObject();
            ois.close();
        } catch (Exception e) {
            err = e;
        } finally {
            if (err != null) {
                String.format("loadFromFile E: file:%s | E:%s", filePath, err);
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e1) {
                }
            }
        }

        return ret;
    }

    @NotNull
    public static File makeSureCacheDirExist() {
        File dir = new File(CACHE_PATH);
        boolean isDelOk = false;
        boolean isMkdirsOk = false;
        try {
            if (dir.isFile() && dir.exists()) {
                isDelOk = dir.delete();
            }
            if (!dir.exists()) {
                isMkdirsOk = dir.mkdirs();
            } else {
                isMkdirsOk = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "makeSureCacheDirExist() : %s", isMkdirsOk);
        }
        return dir;
    }

    @NotNull
    public static String geCacheFileName(MomentDraft d) {
        // Produces CACHE_PATH/version_localId; for version 2 and id "abc" this is
        // ".../momentDraft/2_abc". The draft must not be null.
        return String.format("%s%s%s_%s", CACHE_PATH, File.separator, d.version, d.getLocalId());
    }
    /**
     * fileCnt is -1 when listFiles returns null, and 0 for an empty directory; file paths are
     * listed only when there is at least one.
     */
    public static String testGetCacheFilesShowStr() {
        File dir = new File(CACHE_PATH);
        File[] fs = dir.listFiles();
        int fileCnt = fs == null ? -1 : fs.length;
        StringBuilder sb = new StringBuilder("testGetCacheFilesShowStr:\r\n")
                .append("\t").append("fileCnt:").append(fileCnt)
                .append("\r\n");
        if (fileCnt > 0) {
            for (int i = 0, l = fs.length; i < l; i++) {
                sb.append("\t").append(i).append("\t").append(fs[i].getAbsolutePath()).append("\r\n");
            }
        }

        return sb.append("\r\n").toString();
    }
}
