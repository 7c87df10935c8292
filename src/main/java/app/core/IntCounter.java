/*
 * Counts occurrences per int key in a SparseArray; increment and reset synchronize on the
 * instance.
 */
package app.core;

import android.util.SparseArray;

public class IntCounter {
    public SparseArray<Integer> counts;
    public IntCounter() {
        counts = new SparseArray<>(); // 缓存每个key的计数
    }

    public synchronized void increment(int key) {
        // A missing key reads as 0, so the first increment stores 1.
        Integer count = counts.get(key, 0); // 获取key的计数
        count++; // 递增
        counts.put(key, count); // 更新
    }

    public synchronized void reset() {
        int size = counts.size();
        for (int i = 0; i < size; i++) {
            int key = counts.keyAt(i);
            int count = counts.get(key);
        }
        counts.clear();
    }
}
