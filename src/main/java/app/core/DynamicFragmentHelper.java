/*
 * Tracks recyclable fragments in a singleton cache keyed by the hash of each fragment's tag, so
 * lookups can skip FragmentManager and recycled fragments can be dropped from it. Fragments join
 * the cache in onFragmentCreated2 and leave it in onFragmentDestroy2. The live page's lifecycle
 * calls clear the cache and create or release the LiveFragmentState that removeFromLive and
 * updateLivePosition forward to. Getters try the cache first and then the manager. All methods are
 * static and reach state through getInstance, and because isEnabled always returns true its guards
 * never block.
 */
package app.core;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;
import com.dallevex.mtp.utils.FP;

/**
 * 动态回收不可见Fragment工具类 <br/>
 * 使用: <br/>
 * <br/>
 * 1.接口: <br/>
 * {@link com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment}<br/>
 * <br/>
 * 2.Fragment生命周期内进行相关操作 <br/>
 * {@link DynamicFragmentHelper#onFragmentCreated2(IDynamicallyRecyclableFragment)}<br/>
 * {@link DynamicFragmentHelper#onFragmentDestroy2(IDynamicallyRecyclableFragment)}<br/>
 * {@link DynamicFragmentHelper#removeFragmentByTag(String)}<br/>
 * {@link DynamicFragmentHelper#removeFromLive(IDynamicallyRecyclableFragment)}<br/>
 * <br/>
 * 3.获取Fragment, 禁止从FragmentManager中getFragment, 替换为{@link DynamicFragmentHelper#getFragmentFromHelperOrManager(FragmentManager, String)} <br/>
 */
public class DynamicFragmentHelper {

    /**
     * Keys are String.hashCode values, so two different tags with equal hashes share one slot, and
     * the later put replaces the earlier fragment.
     */
    public SparseArray<IDynamicallyRecyclableFragment> fragmentCache = new SparseArray(15);

    /**
     * Null until onLiveFragmentCreated2 runs and again after onLiveFragmentDestroy2; every reader
     * checks it for null first.
     */
    public LiveFragmentState liveState;

    // 注意不要泄漏manager
    public static void removeFragment2(FragmentManager manager, String tag, int tagHashCode) {
        // The cache entry is removed first, so it is dropped even when manager is null or holds no
        // fragment with this tag.
        DynamicFragmentHelper.getInstance().fragmentCache.remove(tagHashCode);
        if (manager == null) {
            return;
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if(fragment!=null) {

            // Allowing state loss lets the removal go ahead after the host's state has been saved,
            // but the removal may then not survive a state restore.
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            KLog.info(_TAG, "=====removeFragment()======%s", tag);
        }
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isRecyclable(IDynamicallyRecyclableFragment fragment) {
        return fragment.isDynamicallyRecyclable();

    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call.
         */
        public static DynamicFragmentHelper instance = new DynamicFragmentHelper();

        public static DynamicFragmentHelper getInstance() {
            return instance;
        }
    }

    public static DynamicFragmentHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final String _TAG = "DynamicallyRecyclableFragmentHelper";

    /**
     * 更新不可见可回收Fragment
     */
    public static void updateLivePosition(int position) {

        if (isEnabled()) {

            if (DynamicFragmentHelper.getInstance().liveState != null) {
                DynamicFragmentHelper.getInstance().liveState.updatePosition(position);
            }
        }
    }

    public static void onLiveFragmentCreated2(int position) {
        KLog.info(_TAG, "=====onLiveFragmentCreated()====");
        // Starting a live page empties the cache and installs a fresh state that starts at the
        // given position.
        DynamicFragmentHelper.getInstance().fragmentCache.clear();
        DynamicFragmentHelper.getInstance().liveState = new LiveFragmentState();

        DynamicFragmentHelper.getInstance().liveState.updatePosition(position);
    }

    public static void onLiveFragmentDestroy2() {
        KLog.info(_TAG, "=====onLiveFragmentDestroy()====");
        // After this call, position updates and removeFromLive have no effect until a new live
        // page is created.
        DynamicFragmentHelper.getInstance().fragmentCache.clear();

        if (DynamicFragmentHelper.getInstance().liveState != null) {
            DynamicFragmentHelper.getInstance().liveState.release();
            DynamicFragmentHelper.getInstance().liveState = null;
        }
    }

    public static int tagHash(String tag) {
        // A null tag would throw here, which is why callers reject empty tags before hashing.
        return tag.hashCode();
    }

    /**
     * 通知直播页状态移除该Fragment
     * @param fragment
     */
    public static void removeFromLive(IDynamicallyRecyclableFragment fragment) {

        if (isEnabled()) {

            // Only recyclable fragments are forwarded, and only while a live state exists.
            if (isRecyclable(fragment)) {

                if (DynamicFragmentHelper.getInstance().liveState != null) {
                    DynamicFragmentHelper.getInstance().liveState.remove(fragment.getTag());
                }

            }

        }
    }

    public static void removeFragmentByTag(String tag) {

        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // An empty cache returns at once, so nothing is removed from the manager either.
        if(FP.empty(DynamicFragmentHelper.getInstance().fragmentCache)) {
            return;
        }
        int tagHash = tagHash(tag);
        IDynamicallyRecyclableFragment fragment = DynamicFragmentHelper.getInstance().fragmentCache.get(tagHash);
        if (fragment == null) {
            return;
        }

        // Uses the fragment's own manager; if that manager is null, only the cache entry is
        // dropped.
        removeFragment2(fragment.getFragmentManager(), tag, tagHash);
    }

    /**
     * 只能从动态创建的Fragment中取 <br/>
     * 注意: 当没有命中缓存时, 若FragmentManager中存在同tag的可回收Fragment, 会将其移除 <br/>
     * @param fragmentManager
     * @param tag
     * @param <T>
     * @return fragment, maybe null, 要自行做判空处理
     */
    public static <T extends IDynamicallyRecyclableFragment> T getWithRemoveIfHelperNotExist(FragmentManager fragmentManager, String tag) {

        if (isEnabled()) {
            T fragment = getOnlyFromHelperFragmentList(tag);

            // A cache hit is returned as it is. On a miss the method returns null every time,
            // after removing any recyclable fragment with the same tag from the manager.
            if (fragment != null) {
                return fragment;
            }

            if (fragmentManager == null) {
                return null;
            }

            removeIfRecyclable(fragmentManager, tag);

        }
        return null;
    }

    public static void removeIfRecyclable(FragmentManager fragmentManager, String tag) {
        Fragment findFragment = fragmentManager.findFragmentByTag(tag);
        // A fragment that lacks the interface, or that reports itself as not recyclable, is left
        // in place.
        if(findFragment instanceof IDynamicallyRecyclableFragment) {

            if (((IDynamicallyRecyclableFragment) findFragment).isDynamicallyRecyclable()) {

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    KLog.error(
                            _TAG,
                            "======removeIfHasOnAddBefore=====%s",
                            tag
                    );
                    transaction.remove(findFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * 只能从动态创建的Fragment中取 <br/>
     * 取出时不会从FragmentManager中尝试获取<br/>
     * @param tag
     * @param <T>
     * @return fragment, maybe null, 要自行做判空处理
     */
    @Nullable
    public static  <T extends IDynamicallyRecyclableFragment> T getOnlyFromHelperFragmentList(String tag) {

        if (isEnabled()) {

            if (TextUtils.isEmpty(tag)) {
                return null;
            }

            int tagHash = tagHash(tag);
            IDynamicallyRecyclableFragment fragment = DynamicFragmentHelper.getInstance().fragmentCache.get(tagHash);
            if (fragment != null) {
                // Unchecked cast: a cached fragment of another type shows up as a
                // ClassCastException at the caller's assignment.
                return ((T)fragment);
            }
        }
        return null;

    }

    // maybe null
    public static <T extends IDynamicallyRecyclableFragment> T getFragmentFromHelperOrManager(FragmentManager fragmentManager, String tag) {

        // 1.从Helper中取
        IDynamicallyRecyclableFragment fragment = getOnlyFromHelperFragmentList(tag);
        if (fragment != null) {
            return ((T)fragment);
        }

        // 2.从Manager中取
        if (fragmentManager != null) {
            Fragment t = fragmentManager.findFragmentByTag(tag);
            if (t instanceof IDynamicallyRecyclableFragment) {

                IDynamicallyRecyclableFragment recyclable = (IDynamicallyRecyclableFragment) t;
                // A recyclable fragment found in the manager is cached under its own tag, so the
                // next lookup hits the cache. A non-recyclable one is returned but not cached.
                if (isRecyclable(recyclable)) {
                    // 创建完成放入集合中区
                    if (isEnabled()) {
                        DynamicFragmentHelper.getInstance().fragmentCache.put(tagHash(t.getTag()), recyclable);
                    }
                }

                return ((T) recyclable);
            }
        }

        // A manager fragment that lacks the interface also yields null.
        return null;

    }

    public static void onFragmentDestroy2(IDynamicallyRecyclableFragment fragment) {

        if (isEnabled()) {

            if (isRecyclable(fragment)) {

                KLog.info(_TAG, "=====onFragmentDestroy()======%s", fragment.getTag());

                if (TextUtils.isEmpty(fragment.getTag()) ) {
                    return;
                }
                int tagHash = tagHash(fragment.getTag());
                IDynamicallyRecyclableFragment fromHelperFragment = DynamicFragmentHelper.getInstance().fragmentCache.get(tagHash);
                // The identity check removes only the entry for this exact instance, so destroying
                // an old copy can't evict a newer fragment cached under the same tag.
                if (fromHelperFragment == fragment) {
                    DynamicFragmentHelper.getInstance().fragmentCache.remove(tagHash);
                } else if (fromHelperFragment != null) {
                    KLog.info(_TAG, "=====onFragmentDestroy(): happen remove exception======");
                } else {
                    KLog.info(_TAG, "=====onFragmentDestroy(): helper has none ======");
                }

            }
        }
    }

    public static void onFragmentCreated2(IDynamicallyRecyclableFragment fragment) {
        if (isEnabled()) {

            if (isRecyclable(fragment)) {

                KLog.info(_TAG, "=====onFragmentCreated()======%s", fragment.getTag());

                // Only real Fragment subclasses can be passed to a transaction's remove, so other
                // implementers are reported through crashIfDebug and never cached.
                if (!(fragment instanceof Fragment)) {

                    ArkUtils.crashIfDebug(_TAG, "=======%s Class implements IDynamicallyRecyclableFragment must be a real Fragment Class=========", fragment.getClass().getSimpleName());
                    return;
                }

                // A recyclable fragment without a tag could never be found by tag, so it is
                // removed from its manager instead of being cached.
                if (TextUtils.isEmpty(fragment.getTag())) {

                    KLog.error(
                            _TAG,
                            "====****%s is dynamically recyclable, but it's fragmentTag is null, so do remove action****====",
                            fragment.getClass().getSimpleName()
                    );

                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    if (fragmentManager == null) {
                        return;
                    }

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (transaction != null) {
                        transaction.remove((Fragment) fragment).commitAllowingStateLoss();
                    }
                } else {

                    // A later fragment with the same tag replaces the earlier cache entry.
                    DynamicFragmentHelper.getInstance().fragmentCache.put(tagHash(fragment.getTag()), fragment);
                }
            }
        }
    }
}
