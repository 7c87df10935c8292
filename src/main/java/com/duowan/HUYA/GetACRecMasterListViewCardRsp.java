/*
 * Holds one page of a master-list result: a message string, a list of ViewCard entries, an integer
 * more-pages flag and a tracing string under JCE tags 0 to 3. readFrom and writeTo share that tag
 * layout. Parcel transport stores the JCE encoding as one byte array and rebuilds it with
 * readFrom.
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

public class GetACRecMasterListViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0. It defaults to an empty string, but readFrom replaces it with whatever readString
     * returns for that tag.
     */
    @Nullable
    public String sMessage = "";
    /**
     * card数组
     */
    @Nullable
    public ArrayList<ViewCard> vCard = null;
    /**
     * 是否还有更多
     */
    public int iHasMore = 0;
    /**
     * 打点参数
     */
    @Nullable
    public String sTracing = "";

    public GetACRecMasterListViewCardRsp() {
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if a
     * CloneNotSupportedException occurs.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.vCard, "vCard");
        _os.display(this.iHasMore, "iHasMore");
        _os.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal.
        if (o == null || GetACRecMasterListViewCardRsp.class != o.getClass()) {
            return false;
        }

        GetACRecMasterListViewCardRsp other = (GetACRecMasterListViewCardRsp) o;
        return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.vCard, other.vCard)
                && JceUtil.equals(this.iHasMore, other.iHasMore) && JceUtil.equals(this.sTracing, other.sTracing);
    }

    /**
     * Combines the four JceUtil field hashes through Arrays.hashCode, matching the fields that
     * equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vCard),
                JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.sTracing)});
    }

    /**
     * Shared template holding one blank ViewCard so the stream knows the element type of the tag 1
     * list. It is created on the first readFrom and reused afterwards.
     */
    public static ArrayList<ViewCard> cache_vCard;

    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        if (null == cache_vCard) {
            cache_vCard = new ArrayList<>();
            ViewCard card = new ViewCard();
            cache_vCard.add(card);
        }
        this.vCard = _is.read(cache_vCard, 1, false);
        // The existing iHasMore is the fallback, so a stream without tag 2 leaves it at 0 on a
        // fresh object.
        this.iHasMore = _is.read(this.iHasMore, 2, false);
        this.sTracing = _is.readString(3, false);
    }

    /**
     * Null string and list fields are omitted. An empty vCard list is still written, because only
     * null is checked.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.vCard) {
            _os.write(this.vCard, 1);
        }
        // Always written, so a reader gets an explicit 0 rather than a missing tag.
        _os.write(this.iHasMore, 2);
        if (null != this.sTracing) {
            _os.write(this.sTracing, 3);
        }
    }

    /**
     * Serialises with writeTo and stores the bytes as one array; flags is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Keeps the caller's list reference instead of copying it, so edits to that list show in this
     * response.
     */
    public GetACRecMasterListViewCardRsp(String sMessage, ArrayList<ViewCard> vCard, int iHasMore, String sTracing) {
        this.sMessage = sMessage;
        this.vCard = vCard;
        this.iHasMore = iHasMore;
        this.sTracing = sTracing;
    }

    public String className() {
        return "HUYA.GetACRecMasterListViewCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRecMasterListViewCardRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<GetACRecMasterListViewCardRsp> CREATOR = new Creator<GetACRecMasterListViewCardRsp>() {
        // Reads the byte array, wraps it in a JceInputStream and decodes it into a fresh instance
        // with readFrom.
        public GetACRecMasterListViewCardRsp createFromParcel(Parcel parcel) {
            byte[] src = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(src);
            GetACRecMasterListViewCardRsp result = new GetACRecMasterListViewCardRsp();
            result.readFrom(_is);
            return result;
        }

        public GetACRecMasterListViewCardRsp[] newArray(int size) {
            return new GetACRecMasterListViewCardRsp[size];
        }
    };
}
