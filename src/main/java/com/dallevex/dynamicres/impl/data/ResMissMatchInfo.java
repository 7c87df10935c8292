/*
 * Result of matching resources: an error code, a map from string key to missing zip names, and a
 * map to matched file paths. Both constructors copy non-empty input maps into the instance's own
 * maps through MapEx.putAll, and isMatched reports success only for ALL_OK. copy carries the error
 * code and the missing map from one instance to another.
 */
package com.dallevex.dynamicres.impl.data;

import com.dallevex.dynamicres.impl.hyex.MapEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ResMissMatchInfo {
    /**
     * 当前的错误码
     */
    public DyResLoadErrCode mErrCode = DyResLoadErrCode.ERR_UNKNOWN;
    /**
     * 缺失的资源 Zip 包 -- key : groupName , value : List<缺失的资源名字>
     */
    public Map<String, List<String>> mMissResZipNameMap = new HashMap<>(0);

    /**
     * 已经匹配成功且准备注入 apk 中的 资源文件路径
     */
    public Map<String, List<String>> mMatchResPathListMap = new HashMap<>(0);

    public DyResLoadErrCode getErrCode() {
        return mErrCode;
    }

    @NotNull
    public Map<String, List<String>> getMissResZipNameMap() {
        return mMissResZipNameMap;
    }

    public Map<String, List<String>> getMatchResPathListMap() {
        return mMatchResPathListMap;
    }

    /**
     * 当前所有的资源全部匹配完成
     * @return true 结果符合预期
     */
    public boolean isMatched() {
        // A null code or any code other than ALL_OK yields false.
        return DyResLoadErrCode.ALL_OK == mErrCode;
    }

    public ResMissMatchInfo(DyResLoadErrCode errCode , Map<String, List<String>> matchMap) {
        mErrCode = errCode;
        // A null or empty map is skipped and the instance keeps its own empty map; the caller's
        // map object itself is not stored.
        if (matchMap != null && matchMap.size() > 0) {
            MapEx.putAll(mMatchResPathListMap, matchMap);
        }
    }

    public ResMissMatchInfo(DyResLoadErrCode errCode, Map<String, List<String>> matchMap, Map<String, List<String>> missMap) {
        mErrCode = errCode;
        if (missMap != null && missMap.size() > 0) {
            MapEx.putAll(mMissResZipNameMap, missMap);
        }

        if (matchMap != null && matchMap.size() > 0) {
            MapEx.putAll(mMatchResPathListMap, matchMap);
        }
    }

    /**
     * 资源信息拷贝
     *
     * @param from 数据源
     * @param to   数据目的
     */
    public static void copy(@NotNull ResMissMatchInfo from, @NotNull ResMissMatchInfo to) {
        // ResMissMatchInfo does not override equals, so this is an identity check that skips
        // copying an instance onto itself.
        if (from == null || to == null || to.equals(from)) {
            return;
        }
        to.mErrCode = from.getErrCode();
        // The target gets a new missing-zip map filled from the source; its matched-path map is
        // left as it was.
        to.mMissResZipNameMap = new HashMap<>(0);
        MapEx.putAll(to.mMissResZipNameMap, from.getMissResZipNameMap());
    }

    @Override
    public String toString() {
        return "ResMissMatchInfo{" +
                "mErrCode=" + mErrCode +
                ", mMissResZipNameMap=" + mMissResZipNameMap +
                ", mMatchResPathListMap=" + mMatchResPathListMap +
                '}';
    }
}
