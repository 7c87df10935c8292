/*
 * Merges several image lists into one indexed sequence ordered by date taken, newest first unless
 * sort is 1. A priority queue holds one cursor per list that still has images, and its head is
 * always the next image in merged order. Each image taken from the queue is recorded in a
 * run-length log of source lists. Later lookups of indices already merged are answered by
 * replaying that log, so the queue only advances for indices not reached before.
 */
package com.duowan.live.cropimg.gallery;

import android.net.Uri;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.PriorityQueue;

public class ImageListUber implements IImageList {
    public final IImageList[] lists;
    /**
     * Head is the cursor whose current image comes next in merged order.
     */
    public final PriorityQueue<ListCursor> pending;
    // Each entry packs a list index (high 32 bits) and a run length (low 32 bits).
    public long[] runs;
    /**
     * Number of used slots in runs; runs grows by doubling from 16.
     */
    public int runCount;
    /**
     * Scratch space reset on each getImage call: for each list, how many of its images earlier
     * runs have taken.
     */
    public int[] consumed;
    /**
     * Starts at -1 so the first entry taken always opens a new run.
     */
    public int lastListIndex;

    public ImageListUber(IImageList[] lists, int sort) {
        this.lists = lists.clone();
        // Sort 1 gives oldest first; any other value gives newest first.
        this.pending = new PriorityQueue<>(4, (sort == 1) ?
                new AscendingComparator() :
                new DescendingComparator());

        this.runs = new long[16];
        this.runCount = 0;
        this.consumed = new int[this.lists.length];
        this.lastListIndex = -1;

        this.pending.clear();
        for (int i = 0; i < this.lists.length; i++) {
            ListCursor cursor = new ListCursor(this.lists[i], i);
            // Lists with no images never enter the queue.
            if (cursor.advance()) this.pending.add(cursor);
        }
    }

    @Override
    public IImage getImage(int index) {
        if ((index < 0) || (index > getCount())) {
            throw new IndexOutOfBoundsException("index " + index
                    + " out of range max is " + getCount());
        }

        Arrays.fill(this.consumed, 0);
        int firstKnown = 0;
        // Replays the runs. With runs (list 0, 2), (list 1, 1), (list 0, 3) and index 4: the first
        // two runs cover indices 0 to 2 and leave consumed[0]=2, so the third run maps to list 0
        // position 4-3+2=3.
        for (int i = 0, n = this.runCount; i < n; ++i) {
            int runLength = (int) (this.runs[i] & 0xffffffffffffffffL);
            int listIndex = (int) (this.runs[i] >> 32);
            if (firstKnown + runLength > index) {
                return this.lists[listIndex].getImage(
                        index - firstKnown + this.consumed[listIndex]);
            }
            this.consumed[listIndex] += runLength;
            firstKnown += runLength;
        }

        // Index lies past every merged entry, so merging continues one image at a time; each entry
        // taken extends the runs until index is reached.
        while (true) {
            ListCursor p = nextEntry();
            if (p == null) break;
            if (firstKnown == index) {
                IImage image = p.image;
                // Advance and requeue before returning so this list's next image stays in the
                // merge.
                if (p.advance()) this.pending.add(p);
                return image;
            }
            if (p.advance()) this.pending.add(p);
            ++firstKnown;
        }

        // Reached when every list runs out before index.
        return null;
    }

    @Override
    public IImage getImageForUri(Uri uri) {
        // Lists are tried in array order; the first non-null match wins.
        for (IImageList list : this.lists) {
            IImage e = list.getImageForUri(uri);
            if (e != null) return e;
        }
        return null;
    }

    public final ListCursor nextEntry() {
        ListCursor next = this.pending.poll();
        if (next == null) return null;
        int index = next.listIndex;
        // Same list as the previous entry: add 1 to the low 32 bits, which hold the run length.
        if (index == this.lastListIndex) {
            int top = this.runCount - 1;
            this.runs[top] += 1L;
        } else {
            this.lastListIndex = index;
            if (this.runs.length == this.runCount) {
                long[] temp = this.runs;
                this.runs = new long[this.runCount * 2];
                System.arraycopy(temp, 0, this.runs, 0, this.runCount);
            }
            // New run: list index in the high bits, length 1.
            this.runs[(this.runCount++)] = ((long) this.lastListIndex << 32 | 1L);
        }
        return next;
    }

    @Override
    public void close() {
        for (int i = 0, n = this.lists.length; i < n; ++i)
            this.lists[i].close();
    }

    @Override
    public HashMap<String, String> getBucketIds() {
        HashMap<String, String> map = new HashMap<>();
        for (IImageList list : this.lists)
            map.putAll(list.getBucketIds());


        return map;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (IImageList list : this.lists)
            count += list.getCount();


        return count;
    }

    public static class ListCursor {
        public IImage image;
        public long sortKey;
        public final IImageList list;
        public int listIndex;
        public int position = -1;

        public ListCursor(IImageList list, int index) {
            this.list = list;
            this.listIndex = index;
        }

        public boolean advance() {
            // Position starts at -1, so the first call loads image 0; returns false once the last
            // image has been loaded.
            if (this.position >= this.list.getCount() - 1) return false;
            this.position += 1;
            this.image = this.list.getImage(this.position);


            // The date taken is cached as the key the comparators order by.
            this.sortKey = this.image.getDateTaken();

            return true;
        }
    }

    public static class AscendingComparator implements Comparator<ImageListUber.ListCursor> {
        @Override
        public int compare(ImageListUber.ListCursor a, ImageListUber.ListCursor b) {
            if (a.sortKey != b.sortKey)
                return (a.sortKey < b.sortKey) ? -1 : 1;


            // Equal dates fall back to list order, so the lower list index comes first.
            return a.listIndex - b.listIndex;
        }
    }

    public static class DescendingComparator implements Comparator<ImageListUber.ListCursor> {
        @Override
        public int compare(ImageListUber.ListCursor a, ImageListUber.ListCursor b) {
            if (a.sortKey != b.sortKey)
                return (a.sortKey < b.sortKey) ? 1 : -1;


            return a.listIndex - b.listIndex;
        }
    }
}
