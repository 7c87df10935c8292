package com.duowan.kiwi.webp;

/**
 * Source of decoded animation frames for the renderer.
 */
public interface WebpDecoder {

	/**
	 * 获取webp的frame数据
	 *
	 * @return 返回解码后的数据
	 */
	WebpFrameData getFrameData();

	/**
	 * 释放解码器
	 */
	void closeDecoder();
}
