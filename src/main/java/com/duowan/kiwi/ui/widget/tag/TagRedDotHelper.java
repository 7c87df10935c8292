/*
 * Decides whether a red dot should show for filter tag nodes, my-page entry rows and quick tags,
 * by comparing each item's current timestamp with the one recorded when it was last clicked. The
 * records live in one in-memory map keyed by id. That map is loaded from Config through Gson when
 * the singleton is created, and every click handler writes it back in full. Entry-row keys carry
 * the MY_PAGE_ENTRY_ROW prefix, while filter node ids and quick tag ids share the unprefixed key
 * space.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MyPageEntryRow;
import com.duowan.HUYA.QuickTag;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import app.core.MapUtils;

public class TagRedDotHelper {
    public static final String SP_KEY_TAG_RED_DOT = "tag_red_dot";
    public static final String TAG = "TagRedDotHelper";
    /**
     * 标签是否小红点的数据
     */
    public HashMap<String, Long> mTagRedDotMap = new HashMap<>();

    /**
     * The instance is built when this holder class is first initialized, normally through
     * getInstance, and that is when the stored map is read.
     */
    public static class SingletonHolder {
        public static final TagRedDotHelper INSTANCE = new TagRedDotHelper();

        public static TagRedDotHelper getInstance() {
            return INSTANCE;
        }
    }

    public static TagRedDotHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Reads through BaseApp.gContext, so that context must be set before the first getInstance
     * call.
     */
    private TagRedDotHelper() {
        mTagRedDotMap = restoreSubIdData(BaseApp.gContext);
    }

    @NonNull
    private HashMap<String, Long> restoreSubIdData(Context context) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Long>>() {
        }.getType();
        // With no saved preference the string is empty, the parse below yields null, and a fresh
        // empty map is returned instead.
        String json = Config.getInstance(context).getString(SP_KEY_TAG_RED_DOT, "");
        HashMap<String, Long> map = gson.fromJson(json, type);
        if (map == null) {
            return new HashMap<>();
        } else {
            return map;
        }
    }

    private void saveSubIdData(@NonNull Context context, @NonNull HashMap<String, Long> data) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Long>>() {
        }.getType();
        // The whole map is serialized on each save, so the stored JSON mirrors the in-memory state
        // after every click.
        String json = gson.toJson(data, type);
        Config.getInstance(context).setString(SP_KEY_TAG_RED_DOT, json);
    }

    /**
     * 判断节点是是否包含小红点，如果子节点包含红点，则认为他自己也包含。
     *
     * @param filterTagNode the filterTag node
     * @return is contain red dot
     */
    public boolean isContainRedDot(FilterTagNode filterTagNode) {
        if (filterTagNode == null || filterTagNode.getFilterTag() == null) {
            return false;
        }

        if (isNeedShowRedDot(filterTagNode)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "isContainRedDot:" + filterTagNode.getFilterId() + " is a red dot");
            }
            return true;
        }

        // Hero tags skip their direct children's own state and scan each child's children instead;
        // other types scan only the direct children. Neither path goes deeper than that.
        if (filterTagNode.getFilterTag().iType == TagType.HERO) {
            return isHeroTagContainRedDot(filterTagNode);
        } else {
            return isNormalTagContainRedDot(filterTagNode);
        }
    }

    /**
     * 判断当前节点或直系子节点是否需要显示小红点。
     */
    public boolean needShowRedDotByDirectChildren(FilterTagNode filterTagNode) {
        // Checks only the node and its immediate children, whatever the tag type.
        if (isNeedShowRedDot(filterTagNode)) return true;

        if (!FP.empty(filterTagNode.getChildFilterNode())) {
            for (FilterTagNode childTreeNode : filterTagNode.getChildFilterNode()) {
                if (isNeedShowRedDot(childTreeNode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断当前节点是否需要显示小红点
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isNeedShowRedDot(FilterTagNode node) {
        // An item with no id, no tag or a non-positive time never shows a dot, even when the map
        // has no entry for it.
        if (node == null || FP.empty(node.getFilterId()) || node.getFilterTag() == null ||
                node.getFilterTag().iTime <= 0) {
            return false;
        }

        long firstActivedTime = node.getFilterTag().iTime;
        // Example: with iTime 200 and nothing stored, the dot shows. After handleNodeClicked
        // stores 200, the test 200 > 200 is false and the dot hides. If the tag later carries 300,
        // then 300 > 200 and the dot shows again.
        Long time = MapUtils.get(mTagRedDotMap, node.getFilterId(), null);

        // null 或者等于0，表示还没有点击过，需要显示小红点
        if (time == null || time == 0) {
            return true;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "node " + node.getFilterId() + " fresh time:" + firstActivedTime + ",stored time:" + time);
        }

        // 之前点击过，时间小于最新时间，需要显示小红点
        return firstActivedTime > time;
    }

    public boolean isNeedShowRedDot(MyPageEntryRow item) {
        if (item == null || FP.empty(item.sId) || item.lRedTime <= 0) {
            return false;
        }

        long firstActivedTime = item.lRedTime;
        // Uses the same prefixed key that handleNodeClicked writes for entry rows; the 0 default
        // lands in the never-clicked branch.
        Long time = MapUtils.get(mTagRedDotMap, MY_PAGE_ENTRY_ROW + item.sId, 0L);

        // null 或者等于0，表示还没有点击过，需要显示小红点
        if (time == null || time == 0) {
            return true;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "myPageEntryRow " + item.lRedTime + " fresh time:" + firstActivedTime + ",stored time:" + time);
        }

        // 之前点击过，时间小于最新时间，需要显示小红点
        return firstActivedTime > time;
    }

    public boolean isNeedShowRedDot(QuickTag quickTag) {
        if (quickTag == null || FP.empty(quickTag.sId) || quickTag.iTime <= 0) {
            return false;
        }

        long firstActivedTime = quickTag.iTime;
        // Quick tags use their raw id, so a quick tag and a filter node with the same id share one
        // record.
        Long time = MapUtils.get(mTagRedDotMap, quickTag.sId, 0L);

        // null 或者等于0，表示还没有点击过，需要显示小红点
        if (time == null || time == 0) {
            return true;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "quickTag " + quickTag.iTime + " fresh time:" + firstActivedTime + ",stored time:" + time);
        }

        // 之前点击过，时间小于最新时间，需要显示小红点
        return firstActivedTime > time;
    }

    /**
     * Returns true as soon as any listed node is itself marked; children are not examined.
     */
    public boolean isNeedShowRedDot(List<FilterTagNode> itemList) {
        if (FP.empty(itemList)) {
            return false;
        }

        for (FilterTagNode node : itemList) {
            if (isNeedShowRedDot(node)) return true;
        }

        return false;
    }

    private boolean isNormalTagContainRedDot(@NonNull FilterTagNode filterTagNode) {
        return isChildContainRedDot(filterTagNode);
    }

    /**
     * Marked when any direct child has a marked child of its own.
     */
    private boolean isHeroTagContainRedDot(@NonNull FilterTagNode filterTagNode) {
        for (FilterTagNode heroChildNode : filterTagNode.getChildFilterNode()) {
            if (isChildContainRedDot(heroChildNode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断子节点是否包含小红点。
     *
     * @param node the mFilterTag node
     * @return the boolean
     */
    private boolean isChildContainRedDot(FilterTagNode node) {
        // Only the direct children are tested, not the node itself.
        if (node == null || FP.empty(node.getChildFilterNode())) {
            return false;
        }

        FilterTagNode foundHasRedDotNode =
                FP.find(new FP.Pred<FilterTagNode>() {
                    @Override
                    public boolean pred(FilterTagNode filterTagNode) {
                        return isNeedShowRedDot(filterTagNode);
                    }
                }, node.getChildFilterNode());

        if (foundHasRedDotNode != null) {
            return true;
        }

        return false;
    }

    public void handleNodeClicked(FilterTagNode node) {
        if (node == null || node.getFilterId() == null || node.getFilterTag() == null) {
            return;
        }

        // Stores the tag's current time, not the click time, so the dot returns only when a later
        // tag time exceeds it.
        long firstTime = node.getFilterTag().iTime;
        MapUtils.put(mTagRedDotMap, node.getFilterId(), firstTime);
        saveSubIdData(BaseApp.gContext, mTagRedDotMap);
    }

    public void handleNodeClicked(MyPageEntryRow item) {
        if (item == null || TextUtils.isEmpty(item.sId)) {
            return;
        }


        long firstTime = item.lRedTime;
        // The prefix keeps entry-row ids from clashing with filter node or quick tag ids in the
        // shared map.
        MapUtils.put(mTagRedDotMap, MY_PAGE_ENTRY_ROW + item.sId, firstTime);
        saveSubIdData(BaseApp.gContext, mTagRedDotMap);
    }

    public void handleNodeClicked(QuickTag quickTag) {
        if (quickTag == null || quickTag.sId == null) {
            return;
        }

        long firstTime = quickTag.iTime;
        MapUtils.put(mTagRedDotMap, quickTag.sId, firstTime);
        saveSubIdData(BaseApp.gContext, mTagRedDotMap);
    }

    public static final String MY_PAGE_ENTRY_ROW = "MyPageEntryRow";
}
