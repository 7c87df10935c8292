/*
 * Copies a byte array into an Android MemoryFile and returns a duplicated ParcelFileDescriptor for
 * it, so the data can be shared through a file descriptor. Both handles stay in fields until
 * release closes them, so each createDescriptor call should be paired with a release.
 */
package app.core;

import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.lang.reflect.Method;

/**
 * 共享内存方式交换数据
 */
public class SharedMemoryBuffer {

    public MemoryFile memoryFile;
    public ParcelFileDescriptor fileDescriptor;

    /**
     * 使用共享内存机制生成文件描述
     */
    public ParcelFileDescriptor createDescriptor(byte[] data) {
        ParcelFileDescriptor fd = null;
        if (data != null) {
            try {
                memoryFile = new MemoryFile("UnityMediaBuffer", data.length);
                // The descriptor is obtained by reflection; any exception from here on is logged
                // and null is returned.
                Method method = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
                FileDescriptor descriptor = (FileDescriptor) method.invoke(memoryFile);
                fileDescriptor = ParcelFileDescriptor.dup(descriptor);
                // 不允许系统回收这块内存
                memoryFile.allowPurging(false);
                memoryFile.writeBytes(data, 0, 0, data.length);
                fd = fileDescriptor;
            } catch (Exception e) {
                UnityLog2.error("UnityInfo", "dataFlow error : " + e);
            }
        }
        return fd;
    }

    /**
     * 释放文件描述
     */
    public void release() {
        try {
            if (fileDescriptor != null) {
                fileDescriptor.close();
                fileDescriptor = null;
            }
            // Closes the descriptor first, then the memory file; nulling both makes a second call
            // do nothing.
            if (memoryFile != null) {
                memoryFile.close();
                memoryFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
