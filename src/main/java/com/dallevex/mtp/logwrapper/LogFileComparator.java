/*
 * Orders files by their last-modified timestamp, either oldest first or newest first, depending on
 * the sort type fixed at construction.
 */
package com.dallevex.mtp.logwrapper;

import java.io.File;
import java.util.Comparator;

public class LogFileComparator implements Comparator<File> {

    public static final int ASC_SORT_BY_LAST_MODIFIED_TIME = 0;
    public static final int DESC_SORT_BY_LAST_MODIFIED_TIME = 1;

    public int sortType;

    public LogFileComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public int compare(File logA, File logB) {
        // Any sortType other than 0 sorts newest first, so 1 and also 7 both give descending
        // order. Equal timestamps compare as 0 in both directions.
        if (sortType != 0) {
            if (logA.lastModified() > logB.lastModified()) return -1;
            else if (logA.lastModified() == logB.lastModified()) return 0;
            else return 1;
        } else {
            if (logA.lastModified() < logB.lastModified()) return -1;
            else if (logA.lastModified() == logB.lastModified()) return 0;
            else return 1;
        }
    }
}
