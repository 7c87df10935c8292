/*
 * Response struct with three lists: two of UserRecItem at tags 0 and 1, and one of SubscriberStat
 * at tag 2. writeTo emits the non-null lists in tag order. readFrom reads them back in the same
 * order, each through its own lazily created prototype list. writeToParcel and CREATOR move the
 * same JCE bytes through an Android Parcel, and equals and hashCode cover all three lists.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetSubscribeWidgetRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<UserRecItem> vSubscribeItem;
    @Nullable
    public ArrayList<UserRecItem> vRecItem;
    @Nullable
    public ArrayList<SubscriberStat> vUnLiveSubscribers;
     /**
      * Static one-element prototypes, one per list field, shared by every instance. Each element
      * tells the stream which type to decode for its tag.
      */
     public static ArrayList<UserRecItem> cache_vSubscribeItem;
     public static ArrayList<UserRecItem> cache_vRecItem;
     public static ArrayList<SubscriberStat> cache_vUnLiveSubscribers;

    public GetSubscribeWidgetRsp() {
        this.vSubscribeItem = null;
        this.vRecItem = null;
        this.vUnLiveSubscribers = null;
    }

    /**
     * Takes the lists by reference, so later changes the caller makes to them show in this object.
     */
    public GetSubscribeWidgetRsp(ArrayList<UserRecItem> vSubscribeItem,
            ArrayList<UserRecItem> vRecItem, ArrayList<SubscriberStat> vUnLiveSubscribers) {
        this.vSubscribeItem = null;
        this.vRecItem = null;
        this.vUnLiveSubscribers = null;
        this.vSubscribeItem = vSubscribeItem;
        this.vRecItem = vRecItem;
        this.vUnLiveSubscribers = vUnLiveSubscribers;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * The struct travels as one JCE byte array, and flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetSubscribeWidgetRsp> CREATOR = new Creator<GetSubscribeWidgetRsp>() {
        // Decodes the byte array from writeToParcel into a default instance via readFrom.
        public GetSubscribeWidgetRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSubscribeWidgetRsp r = new GetSubscribeWidgetRsp();
            r.readFrom(is);
            return r;
        }

        public GetSubscribeWidgetRsp[] newArray(int size) {
            return new GetSubscribeWidgetRsp[size];
        }
    };

    /**
     * Each list is written only when non-null. For example, with only vRecItem set, the output
     * carries tag 1 alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vSubscribeItem) {
            _os.write(this.vSubscribeItem, 0);
        }
        if (null != this.vRecItem) {
            _os.write(this.vRecItem, 1);
        }
        if (null != this.vUnLiveSubscribers) {
            _os.write(this.vUnLiveSubscribers, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.vSubscribeItem, "vSubscribeItem");
        ds.display(this.vRecItem, "vRecItem");
        ds.display(this.vUnLiveSubscribers, "vUnLiveSubscribers");
    }

    /**
     * Checks tags 0, 1 and 2 in order and stops at the first unequal list. Only an object of this
     * exact class can match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetSubscribeWidgetRsp.class != o.getClass()) {
            return false;
        } else {
            GetSubscribeWidgetRsp t = (GetSubscribeWidgetRsp) o;
            return !JceUtil.equals(this.vSubscribeItem, t.vSubscribeItem) ? false
                    : (!JceUtil.equals(this.vRecItem, t.vRecItem) ? false
                            : JceUtil.equals(this.vUnLiveSubscribers, t.vUnLiveSubscribers));
        }
    }

    /**
     * Combines the three list hashes in the same order that equals checks them.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.hashCode(this.vSubscribeItem), JceUtil.hashCode(this.vRecItem),
                JceUtil.hashCode(this.vUnLiveSubscribers)};
        return Arrays.hashCode(i);

    }

    /**
     * Each prototype list is built once per class while still null, and all three tags are read
     * with the required flag false.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_vSubscribeItem) {
            cache_vSubscribeItem = new ArrayList<UserRecItem>();
            cache_vSubscribeItem.add(new UserRecItem());
        }
        this.vSubscribeItem = _is
                .read(cache_vSubscribeItem, 0, false);
        if (null == cache_vRecItem) {
            cache_vRecItem = new ArrayList<UserRecItem>();
            cache_vRecItem.add(new UserRecItem());
        }
        this.vRecItem = _is.read(cache_vRecItem, 1, false);
        if (null == cache_vUnLiveSubscribers) {
            cache_vUnLiveSubscribers = new ArrayList<SubscriberStat>();
            cache_vUnLiveSubscribers.add(new SubscriberStat());
        }
        this.vUnLiveSubscribers = _is.read(cache_vUnLiveSubscribers,
                2, false);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribeWidgetRsp";
    }

    public String className() {
        return "HUYA.GetSubscribeWidgetRsp";
    }
}
