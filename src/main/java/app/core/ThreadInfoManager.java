/*
 * One shared instance wraps ThreadInfoDao, which stores ThreadInfo records keyed by URL and thread
 * id. Every instance method is synchronized, so DAO calls from different threads run one at a
 * time.
 */
package app.core;

import android.content.Context;

import com.duowan.live.upgrade.multithreaddownload.db.ThreadInfoDao;

import java.util.List;

public class ThreadInfoManager {
    public static ThreadInfoManager instance;
    public final ThreadInfoDao threadInfoDao;

    public ThreadInfoManager(Context context) {
        threadInfoDao = new ThreadInfoDao(context);
    }

    /**
     * The first caller's Context builds the DAO; later Context arguments are ignored.
     */
    public static synchronized ThreadInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThreadInfoManager(context);
        }
        return instance;
    }

    public synchronized void deleteTask(String url) {
        threadInfoDao.delete(url);
    }

    public synchronized boolean hasTask(String url) {
        return threadInfoDao.existsTask(url);
    }

    public synchronized boolean hasThread(String url, int threadId) {
        return threadInfoDao.existsThread(url, threadId);
    }

    public synchronized void insertThreadInfo(ThreadInfo threadInfo) {
        threadInfoDao.insert(threadInfo);
    }

    /**
     * Stores the finished count for one URL and thread id pair.
     */
    public synchronized void updateThread(String url, int threadId, long finished) {
        threadInfoDao.update(url, threadId, finished);
    }

    public synchronized List<ThreadInfo> getThreadInfos(String url) {
        return threadInfoDao.getThreadInfos(url);
    }
}
