/*
 * Holds one response page of swipe recommendations, that is a list of UserRecItem entries plus
 * paging, view, title and trace values, and converts it to and from the tagged JCE binary form
 * with tags 0 through 7. Every field has a plain getter and setter, and both constructors and
 * readFrom assign fields only through those setters. writeTo and readFrom must agree on the tag of
 * each field, and the Parcelable methods reuse them so the object crosses an Android Parcel as one
 * byte array. The static cache_vItems is shared by all instances and is filled on the first read.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveRoomSwipeRecListRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<UserRecItem> vItems = null;
    public int iHasMore = 0;
    public int iViewType = 0;
    public int iRecType = 0;
    public String sTitle = "";
    public String sTraceId = "";
    public int iFlip = 0;
    public String sGuaranteedContext = "";
    /**
     * A prototype list holding one default UserRecItem, created on the first readFrom and reused
     * afterwards to tell the stream the element type of tag 0.
     */
    public static ArrayList<UserRecItem> cache_vItems;

    /**
     * Each setter is a plain assignment, so passing the fields' own values leaves them at their
     * declared defaults: vItems null, the ints 0 and the strings empty.
     */
    public GetLiveRoomSwipeRecListRsp() {
        setVItems((ArrayList) null);
        setIHasMore(this.iHasMore);
        setIViewType(this.iViewType);
        setIRecType(this.iRecType);
        setSTitle(this.sTitle);
        setSTraceId(this.sTraceId);
        setIFlip(this.iFlip);
        setSGuaranteedContext(this.sGuaranteedContext);
    }

    /**
     * vItems is stored as given, not copied, so later changes to the caller's list show up in this
     * response.
     */
    public GetLiveRoomSwipeRecListRsp(ArrayList<UserRecItem> vItems, int iHasMore, int iViewType, int iRecType, String sTitle, String sTraceId, int iFlip, String sGuaranteedContext) {
        this.setVItems(vItems);
        this.setIHasMore(iHasMore);
        this.setIViewType(iViewType);
        this.setIRecType(iRecType);
        this.setSTitle(sTitle);
        this.setSTraceId(sTraceId);
        this.setIFlip(iFlip);
        this.setSGuaranteedContext(sGuaranteedContext);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same vItems list; null comes back
     * only if cloning is refused.
     */
    public Object clone() {
        Object result = null;

        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            return result;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vItems, "vItems");
        displayer.display(this.iHasMore, "iHasMore");
        displayer.display(this.iViewType, "iViewType");
        displayer.display(this.iRecType, "iRecType");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sTraceId, "sTraceId");
        displayer.display(this.iFlip, "iFlip");
        displayer.display(this.sGuaranteedContext, "sGuaranteedContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetLiveRoomSwipeRecListRsp.class != o.getClass()) {
            return false;
        } else {
            GetLiveRoomSwipeRecListRsp other = (GetLiveRoomSwipeRecListRsp) o;
            // Compares the eight fields in declaration order and stops at the first difference.
            return !JceUtil.equals(this.vItems, other.vItems) ? false : (!JceUtil.equals(this.iHasMore, other.iHasMore) ? false : (!JceUtil.equals(this.iViewType, other.iViewType) ? false : (!JceUtil.equals(this.iRecType, other.iRecType) ? false : (!JceUtil.equals(this.sTitle, other.sTitle) ? false : (!JceUtil.equals(this.sTraceId, other.sTraceId) ? false : (!JceUtil.equals(this.iFlip, other.iFlip) ? false : JceUtil.equals(this.sGuaranteedContext, other.sGuaranteedContext)))))));
        }
    }

    public int getIFlip() {
        return this.iFlip;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public int getIRecType() {
        return this.iRecType;
    }

    public int getIViewType() {
        return this.iViewType;
    }

    public String getSGuaranteedContext() {
        return this.sGuaranteedContext;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public String getSTraceId() {
        return this.sTraceId;
    }

    public ArrayList<UserRecItem> getVItems() {
        return this.vItems;
    }

    public int hashCode() {
        // Uses the same eight fields as equals, in the same order, so equal responses hash alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.iRecType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.iFlip), JceUtil.hashCode(this.sGuaranteedContext)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (null == cache_vItems) {
            cache_vItems = new ArrayList();
            UserRecItem item = new UserRecItem();
            cache_vItems.add(item);
        }

        // Tag 0 is decoded against the cached one-element list as a type template, and the false
        // flag lets the tag be missing.
        this.setVItems((ArrayList) stream.read(cache_vItems, 0, false));
        // Each int read passes its current value, which the stream returns when that tag is
        // absent; on the fresh instance built by CREATOR that value is 0.
        this.setIHasMore(stream.read(this.iHasMore, 1, false));
        this.setIViewType(stream.read(this.iViewType, 2, false));
        this.setIRecType(stream.read(this.iRecType, 3, false));
        this.setSTitle(stream.readString(4, false));
        this.setSTraceId(stream.readString(5, false));
        this.setIFlip(stream.read(this.iFlip, 6, false));
        this.setSGuaranteedContext(stream.readString(7, false));
    }

    public void setIFlip(int iFlip) {
        this.iFlip = iFlip;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setIRecType(int iRecType) {
        this.iRecType = iRecType;
    }

    public void setIViewType(int iViewType) {
        this.iViewType = iViewType;
    }

    public void setSGuaranteedContext(String sGuaranteedContext) {
        this.sGuaranteedContext = sGuaranteedContext;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSTraceId(String sTraceId) {
        this.sTraceId = sTraceId;
    }

    public void setVItems(ArrayList<UserRecItem> vItems) {
        this.vItems = vItems;
    }

    /**
     * A null list or a null string is skipped, but the four ints are always written, so even a
     * default response carries tags 1, 2, 3 and 6.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.vItems) {
            stream.write(this.vItems, 0);
        }

        stream.write(this.iHasMore, 1);
        stream.write(this.iViewType, 2);
        stream.write(this.iRecType, 3);
        if (null != this.sTitle) {
            stream.write(this.sTitle, 4);
        }

        if (null != this.sTraceId) {
            stream.write(this.sTraceId, 5);
        }

        stream.write(this.iFlip, 6);
        if (null != this.sGuaranteedContext) {
            stream.write(this.sGuaranteedContext, 7);
        }

    }

    public String className() {
        return "HUYA.GetLiveRoomSwipeRecListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomSwipeRecListRsp";
    }

    /**
     * Decodes the byte array that writeToParcel stored. warp loads it into a JceInputStream, and
     * readFrom fills a new default instance through the setters.
     */
    public static final Creator<GetLiveRoomSwipeRecListRsp> CREATOR = new Creator<GetLiveRoomSwipeRecListRsp>() {
        public GetLiveRoomSwipeRecListRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(data);
            final GetLiveRoomSwipeRecListRsp result = new GetLiveRoomSwipeRecListRsp();
            result.readFrom(_is);
            return result;
        }

        public GetLiveRoomSwipeRecListRsp[] newArray(int size) {
            return new GetLiveRoomSwipeRecListRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the contents travel as one byte array produced by writeTo, in the layout
     * readFrom expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

}
