/*
 * Holds a response made of a list of UserRecItem entries, an int flag and a byte context, and
 * converts it to and from JCE tags 0 to 2. The Parcelable methods carry the bytes from writeTo,
 * and CREATOR decodes them with readFrom. Static cache_ fields, made on the first read and shared
 * by every instance, tell the stream what types to decode.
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

public class MGetHomePageLikeListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<UserRecItem> vItems = null;
    public int iHasMore = 0;
    @Nullable
    public byte[] vContext = null;

    public MGetHomePageLikeListRsp() {
    }

    /**
     * Keeps the list and array references as given, without copying them.
     */
    public MGetHomePageLikeListRsp(ArrayList<UserRecItem> vItems, int iHasMore, byte[] vContext) {
        this.vItems = vItems;
        this.iHasMore = iHasMore;
        this.vContext = vContext;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vItems, "vItems");
        jd.display(this.iHasMore, "iHasMore");
        jd.display(this.vContext, "vContext");
    }

    /**
     * Requires the exact class, then compares the three fields through JceUtil in tag order.
     */
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || MGetHomePageLikeListRsp.class != myObj.getClass()) {
            return false;
        }
        MGetHomePageLikeListRsp myJceDef = (MGetHomePageLikeListRsp) myObj;
        return JceUtil.equals(this.vItems, myJceDef.vItems) && JceUtil.equals(this.iHasMore, myJceDef.iHasMore) && JceUtil.equals(this.vContext, myJceDef.vContext);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal responses give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.vContext)});
    }

    public String className() {
        return "HUYA.MGetHomePageLikeListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetHomePageLikeListRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares vItems and vContext with this object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reads tags 0 to 2, all optional; iHasMore takes its current value as the default, so it
     * stays unchanged when tag 1 is absent.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // A list with one UserRecItem tells the stream the element type of tag 0; it is built once
        // and kept for all later reads.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new UserRecItem());
        }
        this.vItems = (ArrayList) _is.read(cache_vItems, 0, false);
        this.iHasMore = _is.read(this.iHasMore, 1, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 2, false);
    }

    /**
     * Null list or byte fields are left out, while iHasMore is always written at tag 1, even when
     * it is 0.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.vItems != null) {
            _os.write(this.vItems, 0);
        }
        _os.write(this.iHasMore, 1);
        if (this.vContext != null) {
            _os.write(this.vContext, 2);
        }
    }

    /**
     * Shared by every instance and used only as decoding prototypes, never as response data.
     */
    public static ArrayList<UserRecItem> cache_vItems = null;
    public static byte[] cache_vContext = null;
    /**
     * Decodes the byte array written by writeToParcel back into a new response through readFrom.
     */
    public static final Creator<MGetHomePageLikeListRsp> CREATOR = new Creator<MGetHomePageLikeListRsp>() {
        @Override // android.os.Parcelable.Creator
        public MGetHomePageLikeListRsp createFromParcel(Parcel _aParcel) {
            byte[] _bbs = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bbs);
            MGetHomePageLikeListRsp _tmpJceST = new MGetHomePageLikeListRsp();
            _tmpJceST.readFrom(_jis);
            return _tmpJceST;
        }

        @Override // android.os.Parcelable.Creator
        public MGetHomePageLikeListRsp[] newArray(int _aLength) {
            return new MGetHomePageLikeListRsp[_aLength];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the response with writeTo and stores it in the parcel as one byte array.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _aParcel, int _aFlag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _aParcel.writeByteArray(_jos.toByteArray());
    }
}
