/*
 * Loads a list of icon URLs one at a time and gives the collected bitmaps to a listener when the
 * list runs out. loadCurrentIcon asks IconImageLoader for the first URL, passing this loader, and
 * onIconLoaded adds the result, removes that URL and loads the next.
 */
package com.dallevex.live.utils.image;

import android.graphics.Bitmap;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.IconImageLoader;

/**
 * 用于加载多个Icon，loader加入listener中，加载完毕后刷新数据
 */
public class IconListLoader {
    public List<String> urls = null;
    public IconListLoader.Listener listener = null;
    public List<Bitmap> bitmaps= new ArrayList<>();

    public IconListLoader(List<String> urls, IconListLoader.Listener listener) {
        this.urls = urls;
        this.listener = listener;
    }

    public void loadCurrentIcon(){
        // A null or empty list ends at once with a null list, not an empty one.
        if(FP.empty(urls)){
            if(listener != null){
                listener.onEnd(null);
            }
            return;
        }
        final String url = urls.get(0);
        IconImageLoader.getInstance().loadIcon(ArkValue.gContext, url, this);

    }

    public void onIconLoaded(final Bitmap bitmap){
        if (null != bitmap) {
            bitmaps.add(bitmap);
        }

        // With three URLs, two removals leave one, so the third result calls onEnd; null bitmaps
        // are skipped, so the list can be shorter than the URLs, and the caller's list is emptied
        // down to one entry.
        if(FP.empty(urls) || urls.size() <= 1){
            if(listener != null){
                listener.onEnd(bitmaps);
            }
        }else {
            urls.remove(0);
            loadCurrentIcon();
        }
    }

    public interface Listener{
        void onEnd(List<Bitmap> bitmaps);
    }
}
