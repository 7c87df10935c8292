package com.dallevex.live.leaf.cloudreport;

import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the extra processing nodes (such as the leaf media process) that the cloud stream report
 * of a session type lists between an input and an output stream.
 */
public class ComCloudReportMgr {

    private static final String TAG = "ComCloudReportMgr";

    private static final ComCloudReportMgr sInstance = new ComCloudReportMgr();

    public static ComCloudReportMgr getInstance() {
        return sInstance;
    }

    public static class ExtraNode {
        public final CloudReportType type;
        public final String name;
        public final String desc;
        public final String inputStream;
        public final String outputStream;
        public final boolean enable;

        public ExtraNode(CloudReportType type, String name, String desc, String inputStream, String outputStream, boolean enable) {
            this.type = type;
            this.name = name;
            this.desc = desc;
            this.inputStream = inputStream;
            this.outputStream = outputStream;
            this.enable = enable;
        }
    }

    private final List<ExtraNode> mExtraNodes = new ArrayList<>();

    /**
     * A node of the same type and name is replaced.
     */
    public synchronized void addExtraNode(CloudReportType type, String name, String desc, String inputStream, String outputStream, boolean enable) {
        removeNode(type, name, null);
        mExtraNodes.add(new ExtraNode(type, name, desc, inputStream, outputStream, enable));
        L.info(TAG, "addExtraNode " + type + " " + name + " " + inputStream + " -> " + outputStream);
    }

    /**
     * Removes the node of this type and name whose output is outputStream.
     */
    public synchronized void removeExtraNode(CloudReportType type, String name, String outputStream) {
        removeNode(type, name, outputStream);
        L.info(TAG, "removeExtraNode " + type + " " + name + " " + outputStream);
    }

    private void removeNode(CloudReportType type, String name, String outputStream) {
        Iterator<ExtraNode> it = mExtraNodes.iterator();
        while (it.hasNext()) {
            ExtraNode node = it.next();
            if (node.type == type && equals(node.name, name) && (outputStream == null || equals(node.outputStream, outputStream))) {
                it.remove();
            }
        }
    }

    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
