/*
 * Plain data holder for a resource description: a version code, group names, main extra strings
 * and a map from string keys to group details, each detail holding zip entries with business id,
 * md5, name, path, url and extra string pairs. Collections start as empty mutable instances, and
 * every setter stores the given reference as is, so a caller's list is shared and null can replace
 * the default. The nested toString overrides print the whole tree on one line.
 */
package com.dallevex.dynamicres.impl.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DyResInfo {

    /**
     * Readable and writable either directly or through the accessors; neither path validates the
     * value.
     */
    public int versionCode;
    /**
     * 当前 group 列表
     */
    public List<String> groupList = new ArrayList<String>();

    public List<String> mainExtraInfo = new ArrayList<String>();
    /**
     * A HashMap, so a null key is allowed, iteration order does not follow insertion order, and
     * nothing here ties its keys to the entries of groupList.
     */
    public Map<String, GroupDetailBean> groupDetailMap = new HashMap<String, GroupDetailBean>();

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public List<String> getGroupList() {
        return groupList;
    }

    /**
     * Stores the argument itself; later changes to the caller's list show up here, and null
     * replaces the default empty list.
     */
    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    public List<String> getMainExtraInfo() {
        return mainExtraInfo;
    }

    public void setMainExtraInfo(List<String> mainExtraInfo) {
        this.mainExtraInfo = mainExtraInfo;
    }

    public Map<String, GroupDetailBean> getGroupDetailMap() {
        return groupDetailMap;
    }

    public void setGroupDetailMap(Map<String, GroupDetailBean> groupDetailMap) {
        this.groupDetailMap = groupDetailMap;
    }

    @Override
    public String toString() {
        // The printed label is DyResJsonInfo rather than the class name, so log searches have to
        // use that label.
        return "DyResJsonInfo{"
                + "versionCode=" + versionCode
                + ", groupList=" + groupList
                + ", mainExtraInfo=" + mainExtraInfo
                + ", groupDetailMap=" + groupDetailMap
                + '}';
    }

    /**
     * Details for one group: its zip entries in list order plus free-form extra strings, both
     * starting empty.
     */
    public static class GroupDetailBean {
        public List<GroupZipListBean> groupZipList = new ArrayList<GroupZipListBean>();
        public List<String> groupExtraInfo = new ArrayList<String>();

        public List<GroupZipListBean> getGroupZipList() {
            return groupZipList;
        }

        public void setGroupZipList(List<GroupZipListBean> groupZipList) {
            this.groupZipList = groupZipList;
        }

        public List<String> getGroupExtraInfo() {
            return groupExtraInfo;
        }

        public void setGroupExtraInfo(List<String> groupExtraInfo) {
            this.groupExtraInfo = groupExtraInfo;
        }

        @Override
        public String toString() {
            return "GroupDetailBean{"
                    + "groupZipList=" + groupZipList
                    + ", groupExtraInfo=" + groupExtraInfo
                    + '}';
        }

        /**
         * All fields are plain strings without defaults except the extra-info map, so unset ones
         * print as null in toString.
         */
        public static class GroupZipListBean {
            public String businessId;
            public String zipMd5;
            public String zipName;
            public String zipPath;
            public String url;
            /**
             * The field is capitalized while its accessors are getItemExtraInfo and
             * setItemExtraInfo, so mapping by field name sees ItemExtraInfo and mapping by
             * accessor sees itemExtraInfo.
             */
            public Map<String, String> ItemExtraInfo = new HashMap<String, String>();

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public String getZipMd5() {
                return zipMd5;
            }

            public void setZipMd5(String zipMd5) {
                this.zipMd5 = zipMd5;
            }

            public String getZipName() {
                return zipName;
            }

            public void setZipName(String zipName) {
                this.zipName = zipName;
            }

            public String getZipPath() {
                return zipPath;
            }

            public void setZipPath(String zipPath) {
                this.zipPath = zipPath;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public Map<String, String> getItemExtraInfo() {
                return ItemExtraInfo;
            }

            public void setItemExtraInfo(Map<String, String> itemExtraInfo) {
                this.ItemExtraInfo = itemExtraInfo;
            }

            @Override
            public String toString() {
                // String fields are wrapped in single quotes, so a null prints as 'null' and an
                // empty one as ''.
                return "GroupZipListBean{"
                        + "businessId='" + businessId + '\''
                        + ", zipMd5='" + zipMd5 + '\''
                        + ", zipName='" + zipName + '\''
                        + ", zipPath='" + zipPath + '\''
                        + ", url='" + url + '\''
                        + ", ItemExtraInfo=" + ItemExtraInfo
                        + '}';
            }
        }
    }
}
