package app.core;

import com.duowan.kiwi.listframe.lizard.ILZViewTypeManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each template URL its own view type, counting up from the initial type, so items of the
 * same template share view holders; the URL is looked up again from the view type when a holder
 * is created.
 */
public class DynamicViewTypeManager implements ILZViewTypeManager {

    public final Map<String, Integer> mUrlToType = new HashMap<>();
    public final Map<Integer, String> mTypeToUrl = new HashMap<>();
    public int mNextType;

    public DynamicViewTypeManager(int initialType) {
        mNextType = initialType;
    }

    @Override
    public synchronized int getItemViewType(String url) {
        Integer type = mUrlToType.get(url);
        if (type == null) {
            type = mNextType++;
            mUrlToType.put(url, type);
            mTypeToUrl.put(type, url);
        }
        return type;
    }

    @Override
    public synchronized String getUrl(int viewType) {
        return mTypeToUrl.get(viewType);
    }
}
