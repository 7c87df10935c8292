/*
 * Keeps a process-wide record of navigation paths: the current path (cref), the page before it
 * (ref), the live-room path (channelCref) and the page before entering it (prevChannelCref). Most
 * interface updates route through updateCrefAndHierarchy, which moves cref into ref only when the
 * first path segment changes. changePage instead always shifts pages unless the current cref
 * already starts with the new one.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IHuyaRefTracer;

public class RefTracer implements IHuyaRefTracer {

    public static final RefTracer INSTANCE = new RefTracer();

    public String ref = "首页/推荐";
    public String cref = "首页/推荐";
    public String prevChannelCref = "";
    public String channelCref = "";

    public static RefTracer getInstance() {
        return INSTANCE;
    }

    /**
     * 更新Ref，上一页为cref
     */
    @Override
    public void updateRef(String cref) {
        // Both this method and updateCRef pass hierarchy -1, so the whole previous cref becomes
        // ref.
        updateCref(cref, -1);
    }

    @Override
    public void updateCRef(String cref) {
        updateCref(cref, -1);
    }

    @Override
    public void bindRefLabel(RefLabel refLabel) {
        updateRef(refLabel.getCRef());
    }

    @Override
    public void addRefParams(String name, Object... args) {
        updateRef(String.format(name, args));
    }

    /**
     * 切换页面：当前cref成为ref，并更新cref
     */
    @Override
    public void changePage(String cref) {
        //当前cref以新的cref开头时忽略
        if (this.cref.startsWith(cref)) {
            // Example: with cref "A/B", changePage("A") returns here and no field changes.
            return;
        }

        //上一页面为当前的cref
        ref = this.cref;

        //进入直播间时记录进入前的页面
        if (isLiveRoomRef(cref)) {
            // The old cref must be saved before the assignment below overwrites it.
            prevChannelCref = this.cref;
        }

        this.cref = cref;

        //直播间页面记为频道cref
        if (isLiveRoomRef(cref)) {
            channelCref = cref;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("HuyaRefTracer", "[changePage]:cref=%s,ref=%s, channelCref=%s, channelRef=%s", this.cref, ref, channelCref, prevChannelCref);
        }
    }

    /*
     * 设置ref
     */
    public void setRef(String ref) {
        this.ref = ref;
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaRefTracer", "[setRef]:ref=%s", this.ref);
        }
    }

    /**
     * 更新cref，切换容器页面时存储cref到上一个页面的ref
     *
     * @param hierarchy 取cref前几个层级作为ref，小于等于0表示取整个cref
     */
    public void updateCref(String cref, int hierarchy) {
        updateCrefAndHierarchy(cref, hierarchy, false);
    }

    /**
     * 获取ref
     */
    @Override
    public String getRef() {
        return ref;
    }

    public static String getFirstSegment(String path) {
        // "A/B/C" gives "A"; a path with no slash is returned whole.
        int first = path.indexOf("/");
        if (first < 0) {
            return path;
        }
        return path.substring(0, first);
    }

    public void updateCrefAndHierarchy(String cref, int hierarchy, boolean force) {
        //忽略频道内的cref变动
        String fromName = getFirstSegment(this.cref);
        String toName = getFirstSegment(cref);
        // Example: moving from "A/B" to "A/C" keeps ref unchanged, while moving to "D/E" sets ref
        // to "A/B" (hierarchy -1). force skips the check.
        if (force || !fromName.equals(toName)) {
            ref = getRefByHierarchy(this.cref, hierarchy);
            if (isLiveRoomRef(cref)) {
                prevChannelCref = this.cref;
            }
        }
        // cref is replaced in every case, even when ref stays.
        this.cref = cref;
        if (isLiveRoomRef(cref)) {
            channelCref = cref;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("HuyaRefTracer", "[updateCrefAndHierarchyRef]:cref=%s,ref=%s, channelCref=%s, channelRef=%s", this.cref, ref, channelCref, prevChannelCref);
        }
    }

    @Override
    public void addRefs(String... path) {
        updateRef(TextUtils.join("/", path));
    }

    /**
     * hierarchy 2 on "A/B/C" gives "A/B". With fewer levels than requested, debug builds crash and
     * release builds return the whole cref.
     */
    public final String getRefByHierarchy(String cref, int hierarchy) {
        if (hierarchy <= 0) {
            return cref;
        }
        String[] refLevel = cref.split("/");
        if (refLevel.length < hierarchy) {
            ArkUtils.crashIfDebug("get Ref hierarchy error, ref=%s, hierarchyIndex=%d", cref, hierarchy);
            return cref;
        } else {
            String[] ref = new String[hierarchy];
            System.arraycopy(refLevel, 0, ref, 0, hierarchy);
            return TextUtils.join("/", ref);
        }
    }

    /**
     * 判断是否为容器的直播间ref
     */
    public final boolean isLiveRoomRef(String cref) {
        // Any cref with the live-room prefix counts, unless it ends with the back marker.
        return cref.startsWith("直播间") && !cref.endsWith("返回");
    }

    @Override
    public void updateLiveCRef(String cref) {
        // Only the channel path changes here; cref, ref and prevChannelCref stay as they were.
        channelCref = cref;

        if (ArkValue.debuggable()) {
            KLog.debug("HuyaRefTracer", "[updateLiveCRef]:channelCref=%s", channelCref);
        }
    }

    @Override
    public void updateLiveRoutes(String prevChannelCref, String channelCref) {
        this.prevChannelCref = prevChannelCref;
        this.channelCref = channelCref;
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaRefTracer", "[updateLiveRoutes]:channelCref=%s, channelRef=%s", this.channelCref, this.prevChannelCref);
        }
    }

    @Override
    public String getCRef() {
        return cref;
    }
}
