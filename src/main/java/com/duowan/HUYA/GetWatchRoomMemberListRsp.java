/*
 * Holds a paged list response: a result code, an error message, a total, a list of
 * WatchRoomMemberItem entries, an owner uid and a more-pages int, mapped to JCE tags 0 to 5.
 * writeTo and readFrom walk these tags in the same order. The Parcelable methods wrap that same
 * byte encoding rather than writing each field to the parcel. The static cache_vItem is built
 * lazily on the first readFrom and is shared by all instances.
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

public class GetWatchRoomMemberListRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";
    public long lTotal = 0L;
    @Nullable
    public ArrayList<WatchRoomMemberItem> vItem = null;
    public long lOwnerUid = 0L;
    public int iHasMore = 0;

    public GetWatchRoomMemberListRsp() {
    }

    @Override
    public Object clone() {
        // Returns the object from super.clone(), or null if CloneNotSupportedException is thrown.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public GetWatchRoomMemberListRsp(int iRetCode, String sErrMsg, long lTotal, ArrayList<WatchRoomMemberItem> vItem, long lOwnerUid, int iHasMore) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.lTotal = lTotal;
        this.vItem = vItem;
        this.lOwnerUid = lOwnerUid;
        this.iHasMore = iHasMore;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses exact class equality, so subclasses never compare equal. All six fields must match,
        // and vItem is handed to JceUtil.equals as a whole list.
        if (obj != null && GetWatchRoomMemberListRsp.class == obj.getClass()) {
            GetWatchRoomMemberListRsp getWatchRoomMemberListRsp = (GetWatchRoomMemberListRsp) obj;
            return JceUtil.equals(this.iRetCode, getWatchRoomMemberListRsp.iRetCode) && JceUtil.equals(this.sErrMsg, getWatchRoomMemberListRsp.sErrMsg) && JceUtil.equals(this.lTotal, getWatchRoomMemberListRsp.lTotal) && JceUtil.equals(this.vItem, getWatchRoomMemberListRsp.vItem) && JceUtil.equals(this.lOwnerUid, getWatchRoomMemberListRsp.lOwnerUid) && JceUtil.equals(this.iHasMore, getWatchRoomMemberListRsp.iHasMore);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field, including the two longs and the list, is hashed through JceUtil.hashCode;
        // the results are then combined in tag order by Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lTotal), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iHasMore)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are always written, even when they are zero. Only sErrMsg and vItem are
        // skipped when null, so a response whose vItem is null carries tags 0, 1, 2, 4 and 5 but
        // no tag 3.
        jceOutputStream.write(this.iRetCode, 0);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
        jceOutputStream.write(this.lTotal, 2);
        ArrayList<WatchRoomMemberItem> vItem = this.vItem;
        if (vItem != null) {
            jceOutputStream.write(vItem, 3);
        }
        jceOutputStream.write(this.lOwnerUid, 4);
        jceOutputStream.write(this.iHasMore, 5);
    }

    /**
     * Shared by every instance of this class. After the first readFrom it holds one sample
     * WatchRoomMemberItem.
     */
    public static ArrayList<WatchRoomMemberItem> cache_vItem;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value, which becomes the result if that
        // tag is absent.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        this.sErrMsg = jceInputStream.readString(1, false);
        this.lTotal = jceInputStream.read(this.lTotal, 2, false);
        // This one-element list is what the stream is given for tag 3, as the element template. It
        // is built only once, on the first read, and reused for every later decode.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new WatchRoomMemberItem());
        }
        this.vItem = jceInputStream.read(cache_vItem, 3, false);
        this.lOwnerUid = jceInputStream.read(this.lOwnerUid, 4, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.lTotal, "lTotal");
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
        jceDisplayer.display(this.iHasMore, "iHasMore");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The JCE bytes become a single byte array in the parcel, and createFromParcel below reads
        // them back in the same form.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetWatchRoomMemberListRsp> CREATOR = new Creator<GetWatchRoomMemberListRsp>() {
        @Override
        public GetWatchRoomMemberListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetWatchRoomMemberListRsp getWatchRoomMemberListRsp = new GetWatchRoomMemberListRsp();
            getWatchRoomMemberListRsp.readFrom(jceInputStream);
            return getWatchRoomMemberListRsp;
        }

        @Override
        public GetWatchRoomMemberListRsp[] newArray(int size) {
            return new GetWatchRoomMemberListRsp[size];
        }
    };

    /**
     * Returns the JCE-style name without the Java package prefix; fullClassName below returns the
     * package-qualified name.
     */
    public String className() {
        return "HUYA.GetWatchRoomMemberListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchRoomMemberListRsp";
    }
}
