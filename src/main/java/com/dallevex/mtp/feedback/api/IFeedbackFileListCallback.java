/*
 * Returns the files that match the time range from start to end.
 */
package com.dallevex.mtp.feedback.api;

import java.io.File;
import java.util.List;

public interface IFeedbackFileListCallback {
    List<File> getFileList(long start, long end);
}
