/*
 * Holds one page of subscriber entries and a flag for whether more remain, and converts them to
 * and from the JCE tagged binary format. writeTo and readFrom set the wire layout: the list is at
 * tag 0 and the flag at tag 1. The Parcelable methods reuse them by putting the encoded bytes into
 * a Parcel and decoding them back, so both paths share one format. The static cache_vSubscribers
 * is shared by every instance and is built on the first readFrom.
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

public class SubscriberListRsp extends JceStruct implements Cloneable, Parcelable {
    public SubscriberListRsp() {
    }

    public SubscriberListRsp(ArrayList<SubscriberStat> vSubscribers, boolean bHasMore) {
        this.vSubscribers = vSubscribers;
        this.bHasMore = bHasMore;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SubscriberListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vSubscribers, "vSubscribers");
        jceDisplayer.display(this.bHasMore, "bHasMore");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a
        // SubscriberListRsp.
        if (obj == null || SubscriberListRsp.class != obj.getClass()) {
            return false;
        }
        SubscriberListRsp subscriberListRsp = (SubscriberListRsp) obj;
        return JceUtil.equals(this.vSubscribers, subscriberListRsp.vSubscribers) && JceUtil.equals(this.bHasMore, subscriberListRsp.bHasMore);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscriberListRsp";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1. It uses the same two fields
        // as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vSubscribers), JceUtil.hashCode(this.bHasMore)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The cached list holds one prototype element that tells the stream which type to decode
        if (cache_vSubscribers == null) {
            cache_vSubscribers = new ArrayList<>();
            cache_vSubscribers.add(new SubscriberStat());
        }
        // The unchecked cast relies on the prototype element in the cache to make the decoded
        // elements SubscriberStat.
        this.vSubscribers = (ArrayList) jceInputStream.read(cache_vSubscribers, 0, false);
        // The current flag value is passed as the fallback for an optional tag.
        this.bHasMore = jceInputStream.read(this.bHasMore, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SubscriberStat> vSubscribers = this.vSubscribers;
        // A null list is left out entirely, so tag 0 is missing from the output rather than
        // written as an empty list.
        if (vSubscribers != null) {
            jceOutputStream.write(vSubscribers, 0);
        }
        // The flag is a primitive and is always written, even when false.
        jceOutputStream.write(this.bHasMore, 1);
    }

    public static final Parcelable.Creator<SubscriberListRsp> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<SubscriberListRsp>() {
            @Override // android.os.Parcelable.Creator
            public SubscriberListRsp createFromParcel(Parcel parcel) {
                JceInputStream jceInputStream = new JceInputStream();
                // The parcel must hold the byte array written by writeToParcel. Decoding uses the
                // same tags as encoding, so any tag change must be made in writeTo and readFrom
                // together.
                jceInputStream.warp(parcel.createByteArray());
                SubscriberListRsp subscriberListRsp = new SubscriberListRsp();
                subscriberListRsp.readFrom(jceInputStream);
                return subscriberListRsp;
            }

            @Override // android.os.Parcelable.Creator
            public SubscriberListRsp[] newArray(int size) {
                return new SubscriberListRsp[size];
            }
        };
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Encodes through writeTo and stores the result as a single byte array. The flags argument
        // is not consulted.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Nullable
    public ArrayList<SubscriberStat> vSubscribers = null;
    /**
     * Starts as true, and readFrom passes this value as its fallback at tag 1.
     */
    public boolean bHasMore = true;
    /**
     * Shared by all instances and filled lazily by readFrom. Only the type of its single element
     * is used.
     */
    public static ArrayList<SubscriberStat> cache_vSubscribers;
}
