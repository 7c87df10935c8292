/*
 * An eager singleton maps each AsyncInflateView's creation time to the view, so take can hand the
 * view back once and then drop it.
 */
package app.core;

import android.util.LongSparseArray;

public class TaskRegistry {
    public static TaskRegistry instance = new TaskRegistry();
    public LongSparseArray<AsyncInflateView> requests = new LongSparseArray<>();

    public static TaskRegistry getInstance() {
        return instance;
    }

    public void remove(AsyncInflateView view) {
        requests.remove(view.getCreatedTime());
    }

    public void add(AsyncInflateView view) {
        // Two views with the same creation time share a key, and the later one replaces the
        // earlier.
        requests.append(view.getCreatedTime(), view);
    }

    public AsyncInflateView take(long id) {
        AsyncInflateView ret = requests.get(id);
        requests.remove(id);
        return ret;
    }
}
