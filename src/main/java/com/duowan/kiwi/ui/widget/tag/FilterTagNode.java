/*
 * Models one filter tag in a tree by wrapping a FilterTag with its id, a list of child nodes and a
 * link to its parent. Equality and hashing use only the id, so two nodes with the same id but
 * different tag data count as equal. Parcelling writes the id, the tag and the children in turn,
 * recursing into the children. The parent link is not written; the Parcel constructor reattaches
 * each child to the rebuilt node instead. A static factory builds the special "more" node, which
 * is recognised by its fixed id.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FilterTag;
import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 过滤标签节点
 *
 */
public class FilterTagNode implements Serializable, Parcelable, NoProguard {
    /**
     * Id that newAllHeroTag assigns and that isAllHeroTag checks for.
     */
    public static final String TAG_ID_ALL_HERO = "all_hero";
    
    /**
     * 子节点
     */
    @NonNull
    public List<FilterTagNode> mChildFilterTags = new ArrayList<>();
    
    /**
     * 当前节点的标签数据
     */
    @NonNull
    public final FilterTag mFilterTag;
    @NonNull
    public final String mFilterId;
    /**
     * 父节点
     */
    public FilterTagNode mParentNode;
    
    public FilterTagNode(@NonNull String filterId, @NonNull FilterTag filterTag) {
        this.mFilterId = filterId;
        this.mFilterTag = filterTag;
    }
    
    public static boolean isAllHeroTag(FilterTagNode node) {
        // A null node gives false; TextUtils.equals also copes with a null id.
        return node != null && TextUtils.equals(node.mFilterId, TAG_ID_ALL_HERO);
    }
    
    /**
     * 构造“更多”节点
     */
    public static FilterTagNode newAllHeroTag() {
        // Sets each listed field to an empty string or to zero, apart from the id and the display
        // name.
        FilterTag initAllHeroNode = new FilterTag();
        initAllHeroNode.sId = TAG_ID_ALL_HERO;
        initAllHeroNode.sName = "\u66f4\u591a"; // "更多"
        initAllHeroNode.sParentTagId = "";
        initAllHeroNode.iLBS = 0;
        initAllHeroNode.sAction = "";
        initAllHeroNode.iTime = 0;
        initAllHeroNode.sImage = "";
        initAllHeroNode.iType = 0;
        initAllHeroNode.iSubscription = 0;
        initAllHeroNode.iAddAnchor = 0;
        initAllHeroNode.sBack = "";
        initAllHeroNode.sTextColor = "";
        initAllHeroNode.sDesc = "";
        return new FilterTagNode(TAG_ID_ALL_HERO, initAllHeroNode);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        if (o == null || FilterTagNode.class != o.getClass()) {
            return false;
        }
        
        FilterTagNode node = (FilterTagNode) o;
        // Only the id is compared; the tag data, children and parent do not affect equality.
        return mFilterId.equals(node.mFilterId);
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(mFilterId);
    }
    
    public void setChildFilterTags(@NonNull List<FilterTagNode> childFilterTags) {
        // Stores the given list as it is; the children's parent links are not set here.
        mChildFilterTags = childFilterTags;
    }
    
    public List<FilterTagNode> getChildFilterNode() {
        return mChildFilterTags;
    }
    
    @NonNull
    public FilterTag getFilterTag() {
        return mFilterTag;
    }
    
    @NonNull
    public String getFilterId() {
        return mFilterId;
    }
    
    public void setParentNode(FilterTagNode parentNode) {
        mParentNode = parentNode;
    }
    
    public FilterTagNode getParentNode() {
        return mParentNode;
    }

    /**
     * 获取标签图标类型
     */
    public int getTagIconType(){
        // With no image the result is 0; with an image, iType 0 gives 2, iType 1 gives 1, and any
        // other iType gives 0.
        int iconType = 0;
        if(!TextUtils.isEmpty(mFilterTag.sImage)){
            if(mFilterTag.iType == 0)
                iconType = 2;
            else if(mFilterTag.iType == 1)
                iconType = 1;
        }
        return iconType;
    }

    @Override
    public String toString() {
        return "FilterTagNode{" +
                "mFilterTag=" + mFilterTag +
                '}';
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, tag, children) must match the read order in the Parcel constructor.
        dest.writeString(mFilterId);
        dest.writeParcelable(mFilterTag, flags);
        dest.writeTypedList(mChildFilterTags);
    }
    
    public FilterTagNode(Parcel in) {
        mFilterId = in.readString();
        mFilterTag = in.readParcelable(FilterTag.class.getClassLoader());
        // Children are rebuilt recursively through CREATOR; each has just had its own children
        // reattached to it.
        mChildFilterTags = in.createTypedArrayList(CREATOR);
        if (FP.empty(mChildFilterTags)) {
            return;
        }
        for (FilterTagNode childNode : mChildFilterTags) {
            childNode.setParentNode(this);
        }
    }
    
    public static final Creator<FilterTagNode> CREATOR = new Creator<FilterTagNode>() {
        @Override
        public FilterTagNode createFromParcel(Parcel source) {
            return new FilterTagNode(source);
        }
        
        @Override
        public FilterTagNode[] newArray(int size) {
            return new FilterTagNode[size];
        }
    };
}
