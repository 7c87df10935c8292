/*
 * Caches decoration views per decoration name so they can be reused once detached from a parent.
 * getChild looks up the list for a producer's name and returns the first cached view with no
 * parent. Otherwise it asks the producer to create one in the app context and appends it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.pubscreen.api.IDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DecorationViewPool {

    private static final int CACHE_SIZE = 30;

    public Map<String, ArrayList<View>> childCache;

    public static DecorationViewPool INSTANCE = new DecorationViewPool();

    public static DecorationViewPool getInstance(){
        return INSTANCE;
    }

    public DecorationViewPool(){
        initCache();
    }

    public void clearCache(){
        if(childCache.size() > 0){
            MapUtils.clear(childCache);
        }
    }

    public final void initCache(){
        childCache = new HashMap<>();
    }

    // Reuses a cached view that is not attached to a parent, otherwise creates and caches a new one.
    @SuppressLint("AvoidExMethodDefaultNull")
    public View getChild(IDecoration producer){
        View resultView = null;
        ArrayList<View> cacheList = MapUtils.get(childCache, producer.getDecorationName(), null);
        if(cacheList == null){
            cacheList = new ArrayList<>(CACHE_SIZE);
        }


        for(View view : cacheList){
            if(view != null && view.getParent() == null) {
                resultView = view;
                break;
            }
        }

        if(resultView == null){
            resultView = producer.createChild(BaseApp.gContext);
            // A null view from the producer is returned without being cached.
            if(resultView != null){
                // The size check runs before the add, so a list can hold up to 31 views. With 31
                // cached, the oldest at index 0 is dropped and the new view appended, leaving 31.
                if(cacheList.size() > CACHE_SIZE){
                    ListUtils.remove(cacheList, 0);
                }
                ListUtils.add(cacheList, resultView);
                MapUtils.put(childCache, producer.getDecorationName(), cacheList);
            }
        }

        return resultView;
    }
}
