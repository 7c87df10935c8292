/*
 * Wraps a native parse context: the constructor passes the bytes to native init, getContext
 * returns the parsed LZMetaNodeContext, and dispose frees native memory.
 */
package com.dallevex.lizard.nodemanager;

import com.dallevex.lizard.type.LZMetaNodeContext;

/**
 * 这个是用来加载样式的类,对接底层的C++层,把数据文件数据转换成Java结构
 */
public class LZLoader {

    /**
     * Native handle; while nonzero, finalize calls dispose and then zeroes it.
     */
    public long cpp_context_ptr;

    /**
     * LZLoader init way
     * @param data  需要传入Byte数组
     * @param len   传入的长度
     */
    public LZLoader(byte[] data, int len) {
        init(data,len);
    }

    @Override
    public void finalize() throws Throwable {
        if (cpp_context_ptr != 0) {
            dispose();
            cpp_context_ptr = 0;
        }
        super.finalize();
    }

    public native LZMetaNodeContext getContext();

    public native void init(byte[] data, int len);

    public native void dispose();
}
