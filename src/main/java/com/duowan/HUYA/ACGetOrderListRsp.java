/*
 * Holds a paged order-list reply: a list of ACOrderInfo, a long time value and a more-results
 * flag, carried as JCE tags 0 to 2. writeTo and readFrom must agree on those tag numbers. The
 * Parcelable path reuses them: writeToParcel encodes the whole struct to one JCE byte array, and
 * CREATOR decodes it with readFrom. readFrom depends on the static cache_tOrderList prototype,
 * which is built on first use and then shared by all instances, to tell the stream what element
 * type the list holds.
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

public class ACGetOrderListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<ACOrderInfo> tOrderList = null;
    public long lNextGetTime = 0L;
    public boolean bHasMore = true;

    public ACGetOrderListRsp() {
    }

    public ACGetOrderListRsp(ArrayList<ACOrderInfo> tOrderList, long lNextGetTime, boolean bHasMore) {
        this.tOrderList = tOrderList;
        this.lNextGetTime = lNextGetTime;
        this.bHasMore = bHasMore;
    }

    public String className() {
        return "HUYA.ACGetOrderListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetOrderListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tOrderList, "tOrderList");
        jceDisplayer.display(this.lNextGetTime, "lNextGetTime");
        jceDisplayer.display(this.bHasMore, "bHasMore");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never compares equal to
        // this one, even with matching fields.
        if (obj == null || ACGetOrderListRsp.class != obj.getClass()) {
            return false;
        }
        ACGetOrderListRsp other = (ACGetOrderListRsp) obj;
        return JceUtil.equals(this.tOrderList, other.tOrderList) && JceUtil.equals(this.lNextGetTime, other.lNextGetTime) && JceUtil.equals(this.bHasMore, other.bHasMore);
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines the three field hashes in the same order that equals checks them, so equal
        // structs hash equally. Arrays.hashCode folds as 31*h+x from h=1, so field hashes 1, 2 and
        // 3 give ((31+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tOrderList), JceUtil.hashCode(this.lNextGetTime), JceUtil.hashCode(this.bHasMore)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The one-element list is a type prototype that gives the reader a sample ACOrderInfo for
        // decoding each entry. It is created once and then shared by every later readFrom call.
        if (cache_tOrderList == null) {
            cache_tOrderList = new ArrayList<>();
            cache_tOrderList.add(new ACOrderInfo());
        }
        this.tOrderList = (ArrayList) jceInputStream.read(cache_tOrderList, 0, false);
        // The primitive reads pass the field's current value in as the default for an optional
        // tag, so a freshly built instance keeps 0 and true when tags 1 and 2 are absent.
        this.lNextGetTime = jceInputStream.read(this.lNextGetTime, 1, false);
        this.bHasMore = jceInputStream.read(this.bHasMore, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ACOrderInfo> tOrderList = this.tOrderList;
        // A null list is skipped rather than written, which leaves tag 0 out of the output, while
        // the two primitives are always written.
        if (tOrderList != null) {
            jceOutputStream.write(tOrderList, 0);
        }
        jceOutputStream.write(this.lNextGetTime, 1);
        jceOutputStream.write(this.bHasMore, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries only the JCE byte encoding and the flags are ignored, so the reading
        // side must decode through readFrom in the matching CREATOR.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static ArrayList<ACOrderInfo> cache_tOrderList;
    public static final Parcelable.Creator<ACGetOrderListRsp> CREATOR = new Parcelable.Creator<ACGetOrderListRsp>() {
        @Override // android.os.Parcelable.Creator
        public ACGetOrderListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetOrderListRsp rsp = new ACGetOrderListRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public ACGetOrderListRsp[] newArray(int size) {
            return new ACGetOrderListRsp[size];
        }
    };
}
