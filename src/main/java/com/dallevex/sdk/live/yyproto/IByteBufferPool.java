package com.dallevex.sdk.live.yyproto;

import java.nio.ByteBuffer;

/**
 * Pool of reusable ByteBuffers; a buffer from newBuffer can be larger than asked for, so callers
 * should respect limit rather than capacity.
 */
public interface IByteBufferPool {
	/** 
	 * 申请一个大小至少为 size 的 Bytebuffer，{@code ByteBuffer.capacity() >= size}
	 * @param size 所需的大小
	 * @return 所申请到的 Bytebuffer
	 */
	public ByteBuffer newBuffer(final int size);
	
	/**
	 * 归还一个Bytebuffer到Pool中，Byttebuffer将在Pool的管理下进行分配获复用。
	 */
	public void freeBuffer(ByteBuffer buffer);
	
	/**
     * 获取 ByteBufferPool 中，可分配的内存量（bytes）
	 */
	public int totalSize();

	/**
	 * Reset内部存储
	 */
	public void clear();
}
