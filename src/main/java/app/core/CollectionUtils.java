package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 安全集合工具类，异常时调用 crashIfDebug 并返回默认值
 */
public class CollectionUtils {

    /**
     * add set元素<br/>
     *
     * @param list    Set名称
     * @param element 添加元素
     * @return true - 添加成功<br/>
     * false - 失败
     */
    public static <E, S extends Set<E>> boolean add(@org.jetbrains.annotations.NotNull S list, E element) {

        boolean result = false;

        try {
            result = list.add(element);

        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }

        return result;
    }


    /**
     * 所有集合添加元素<br/>
     *
     * @param list       Set名称
     * @param collection 添加集合元素
     * @param defaultValue         出错时的返回值
     * @return true - 添加成功<br/>
     * false - 失败
     */
    public static <E, S extends Set<E>> boolean addAll(@org.jetbrains.annotations.NotNull S list, Collection collection, boolean defaultValue) {

        boolean result = defaultValue;

        try {
            result = list.addAll(collection);

        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }

        return result;

    }

    /**
     * 清空指定集合元素
     *
     * @param list Set名称
     */
    public static <E, S extends Set<E>> void clear(@org.jetbrains.annotations.NotNull S list) {
        try {
            list.clear();

        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }
    }

    /**
     * 判断集合中是否包含指定元素<br/>
     *
     * @param list    Set名称
     * @param element 要查找的元素
     * @param defaultValue      出错时的返回值
     * @return 如果包含指定元素，返回true,否则返回false
     */
    public static <E, S extends Set<E>> boolean contains(@org.jetbrains.annotations.NotNull S list, E element, boolean defaultValue) {

        boolean result = defaultValue;

        try {
            result = list.contains(element);
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }

        return result;

    }

    /**
     * 判断集合中是否包含另一集合的所有元素
     *
     * @param list  要判断的集合
     * @param collection 要查找的元素集合
     * @return 全部包含返回true，否则或出错返回false
     */
    public static <E, S extends Set<E>> boolean containsAll(@org.jetbrains.annotations.NotNull S list, Collection<?> collection) {

        boolean result = false;

        try {
            result = list.containsAll(collection);
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }

        return result;

    }

    /**
     * Set的Iterator<br/>
     *
     * @param list Set名称
     * @return 返回指定Set的迭代器，出错时返回空迭代器
     */
    public static <E, C extends Set<E>> Iterator<E> iterator(@NonNull C list) {

        Iterator<E> result = Collections.emptyIterator();

        try {
            result = list.iterator();
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }

        return result;

    }

    /**
     * 如果在指定的集合中存在元素[element],则移除它<br/>
     *
     * @param list    Set名称
     * @param element 从list中移除的元素
     * @return true 移除成功
     * false 移除失败
     */
    public static <E, S extends Set<E>> boolean remove(@org.jetbrains.annotations.NotNull S list, E element) {

        boolean result = false;

        try {
            result = list.remove(element);
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }
        return result;
    }

    /**
     * 从当前集合中移除元素<br/>
     *
     * @param list       Set名称
     * @param collection 从list中移除的集合
     * @return true 移除成功
     * false 移除失败
     */
    public static <E, S extends Set<E>> boolean removeAll(@org.jetbrains.annotations.NotNull S list, Collection<?> collection) {

        boolean result = false;
        try {
            result = list.removeAll(collection);
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }
        return result;
    }

    /**
     * 只保留集合中存在于collection的元素，其余的移除<br/>
     *
     * @param list       Set名称
     * @param collection collection 名称
     * @return true - 集合有变化， false - 无变化或出错
     */
    public static <E, S extends Set<E>> boolean retainAll(@org.jetbrains.annotations.NotNull S list, Collection<?> collection) {
        boolean result = false;
        try {
            result = list.retainAll(collection);
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }
        return result;
    }

    /**
     * Set的元素数目<br/>
     *
     * @param list Set名称
     * @return 返回当前set中的个数，set为null或操作失败时返回0。
     */
    public static <E, C extends Set<E>> int size(C list) {

        int result = 0;

        if (list == null) {
            return result;
        }

        try {
            result = list.size();
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }

        return result;

    }

    /**
     * 转换当前Set到一个对象数组<br/>
     *
     * @param list Set名称
     * @return 返回转换后的数组，如果出错，则返回null
     */
    public static <E, S extends Set<E>> Object[] toArray(@org.jetbrains.annotations.NotNull S list) {

        Object[] result = null;

        try {
            result = list.toArray();
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }

        return result;
    }


    /**
     * 将当前的集合转换存入array类型的数组<br/>
     *
     * @param list  Set名称
     * @param array 目标数组
     * @return 转换数组正常，则返回转换后的数组，否则返回null
     */
    public static <T, S extends Set<T>> T[] toArray(@org.jetbrains.annotations.NotNull S list, T[] array) {
        T[] result = null;

        try {
            result = list.toArray(array);
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }
        return result;

    }

    /**
     * Set的快照<br/>
     *
     * @param list Set名称
     * @return 返回指定Set元素的副本列表，遍历时可修改原Set，出错时返回空列表
     */
    public static <E, S extends Set<E>> List<E> getSnapshot(@NonNull S list) {

        List<E> result = new ArrayList<>();

        try {
            result.addAll(list);
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "SetEx");
        }

        return result;

    }

}
