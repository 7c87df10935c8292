/*
 * Helpers for the gift top bar. find and forEach walk a list or array, catch exceptions from the
 * callback and hand them to ArkUtils.crashIfDebug. match checks whether a top bar tab refers to a
 * prop tab by its id string. safeGet reads a list index and returns a default when the list is
 * null or the index is out of range.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GiftTopBarTab;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class TopBarUtils {
    private static final String TAG = "TopItemBarUtils";

    /**
     * 处理/安全的find，结合kotlin函数一起用
     * <p>
     *
     * @param list    需要遍历的集合
     * @param function 需要处理的逻辑
     * @param <E>     集合中每个元素的类型
     * @param <C>     集合的类型
     * @return 找到的item
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public static <E, C extends List<E>> E find(@Nullable C list, Function1<E, Boolean> function) {
        try {
            // FP.size sets the loop bound, and a null list gives no iterations.
            for (int i = 0; i < FP.size(list); i++) {
                E currentItem = list == null ? null : ListUtils.get(list, i, null);
                // Null items reach the predicate. A predicate that returns null fails on unboxing,
                // and that exception goes to the catch, so find returns null.
                if (function.invoke(currentItem)) {
                    return currentItem;
                }
            }
        } catch (Exception e) {
            // After this call, the method falls through and returns null.
            ArkUtils.crashIfDebug(e, TAG);
        }

        return null;
    }

    /**
     * 处理/安全的forEach，结合kotlin函数一起用
     *
     * @param array    需要遍历的集合
     * @param function 方法
     * @param <T>      集合中每个元素的类型
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static <T> void forEach(@Nullable T[] array, Function2<Integer, T, Unit> function) {
        try {
            for (int i = 0; i < FP.size(array); i++) {
                // Passes the index first and then the element; null elements reach the function as
                // they are.
                function.invoke(i, array == null ? null : SafeArrays.get(array, i, null));
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG);
        }
    }

    /**
     * 判断这两个tab是否对应的上
     *
     * @param giftTopBarTab topbar的item
     * @param propTab       道具拉收回的道具item
     * @return true代表对应的上，false代表对应不上
     */
    public static boolean match(@Nullable GiftTopBarTab giftTopBarTab, @Nullable PropTab propTab) {
        PropTab mTabItem = propTab;
        GiftTopBarTab giftTopBarTabItem = giftTopBarTab;
        // The prop id is turned into "tab_" plus the id and compared with sTabId. Id 5 matches
        // "tab_5", and id -10000 is compared as "tab_32". A null tab or an empty sTabId gives
        // false.
        return giftTopBarTabItem != null && !FP.empty(giftTopBarTabItem.sTabId) && mTabItem != null && ("tab_" + (mTabItem.id == -10000 ? 32 : mTabItem.id)).equals(
                giftTopBarTabItem.sTabId);
    }

    /**
     * 安全的get操作
     *
     * @param list             列表
     * @param index                顺序
     * @param emptyDefaultItem 如果不存在，返回的默认值
     * @param <E>              元素类型
     * @param <C>              列表类型，必须是List
     * @return 找到的item
     */
    public static <E, C extends List<E>> E safeGet(@Nullable C list, int index, E emptyDefaultItem) {
        try {
            // Checking the bounds first means out-of-range indexes, such as -1 or size, return the
            // default without calling ListUtils.
            if (list != null && index >= 0 && index < list.size()) {
                return ListUtils.get(list, index, emptyDefaultItem);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, TAG);
        }
        // Also reached after an exception is caught, so the default is returned in that case too.
        return emptyDefaultItem;
    }
}
