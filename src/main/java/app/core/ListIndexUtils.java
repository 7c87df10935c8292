/*
 * Computes 1-based ranks of items in list data and returns -1 when an item is not found. An item
 * is counted only among entries of its own runtime class, and a collection also by the class of
 * its first element, so the result is a rank within that type rather than the list position.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullListFragment;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.Reflect;

import java.util.Collection;
import java.util.List;

public class ListIndexUtils {
    /**
     * Reads the fragment's mAdapter field and then that adapter's mObjects field by reflection;
     * any failure is logged and yields null.
     */
    public static List<Object> getObjects(PullListFragment fragment) {
        try {
            return (List) Reflect.on((ArkAdapter) Reflect.on(fragment).get("mAdapter")).get("mObjects");
        } catch (Exception e) {
            KLog.error(fragment, e.getMessage());
            return null;
        }
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public static int indexOfCollectionItem(List<?> list, Collection collection) {
        if (FP.empty(collection)) {
            return -1;
        }
        Object item = CollectionEx.iterator(collection).next();
        Class clazz = item.getClass();
        int index = 1;
        for (int i = 0; i < list.size(); i++) {
            if (ListUtils.get(list, i, null) != null && collection.getClass().equals(ListUtils.get(list, i, null).getClass())) {
                Collection tempList = (Collection) ListUtils.get(list, i, null);
                if (tempList.size() != 0 && clazz.equals(CollectionEx.iterator(tempList).next().getClass())) {
                    if (collection.equals(ListUtils.get(list, i, null))) {
                        return index;
                    }
                    index++;
                }
            }
        }
        return -1;
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public static int indexOfItem(List<Object> list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (ListUtils.get(list, i, null) == item) {
                return i + 1;
            }
        }
        return -1;
    }

    public static int indexOfItemWithType(List<?> list, Object item) {
        if (item instanceof Collection) {
            return indexOfCollectionItem(list, (Collection) item);
        }
        return indexOfSingleItem(list, item);
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public static int indexOfSingleItem(List<?> list, Object item) {
        if (item == null) {
            return -1;
        }
        int index = 1;
        for (int i = 0; i < list.size(); i++) {
            if (ListUtils.get(list, i, null) != null && item.getClass().equals(ListUtils.get(list, i, null).getClass())) {
                if (ListUtils.get(list, i, null).equals(item)) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }
}
