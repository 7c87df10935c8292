/*
 * Process-wide, lazily created list of decoded WebP frames, kept in insertion order and read back
 * by index.
 */
package com.duowan.live.webp;

import com.dallevex.webp.WebpFrameData;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录解析到内存的帧数据
 */
public class WebpFrameDataList {

    public static WebpFrameDataList mInstance;

    /**
     * Creates the instance on the first call; later calls return the same one.
     */
    public static WebpFrameDataList getInstance() {
        if (mInstance == null) {
            mInstance = new WebpFrameDataList();
        }
        return mInstance;
    }

    public List<WebpFrameData> list = new ArrayList<>();

    public int getSize(){
        return list.size();
    }

    public void put(WebpFrameData webpFrameData){
        list.add(webpFrameData);
    }

    public WebpFrameData get(int position) {
        return list.get(position);
    }
}
