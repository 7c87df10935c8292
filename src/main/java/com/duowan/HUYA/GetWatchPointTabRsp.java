/*
 * Holds a reply carrying a list of WatchPointTabItem entries and an int iFocusPos, and converts it
 * to and from the Jce tagged binary form. writeTo emits the list at tag 0 only when it is non-null
 * and always emits iFocusPos at tag 1, and readFrom reads the same tags back. Android Parcel
 * transport reuses that encoding: writeToParcel stores the Jce bytes as one byte array, and
 * CREATOR rebuilds an instance by wrapping those bytes and calling readFrom, so both paths stay in
 * step only while the tag numbers match.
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

public class GetWatchPointTabRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetWatchPointTabRsp> CREATOR = new Parcelable.Creator<GetWatchPointTabRsp>() {
        public GetWatchPointTabRsp createFromParcel(Parcel parcel) {
            // The array written by writeToParcel is read back whole and handed to a fresh
            // instance's readFrom, so the field order here is fixed entirely by the tags.
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetWatchPointTabRsp getWatchPointTabRsp = new GetWatchPointTabRsp();
            getWatchPointTabRsp.readFrom(inputStream);
            return getWatchPointTabRsp;
        }

        public GetWatchPointTabRsp[] newArray(int size) {
            return new GetWatchPointTabRsp[size];
        }
    };
    /**
     * Shared by all instances and built on the first readFrom; its single element tells the stream
     * which element type the list at tag 0 holds.
     */
    public static ArrayList<WatchPointTabItem> cache_vTab;
    @Nullable
    public ArrayList<WatchPointTabItem> vTab = null;
    public int iFocusPos = 0;

    public GetWatchPointTabRsp() {
    }

    public GetWatchPointTabRsp(ArrayList<WatchPointTabItem> vTab, int iFocusPos) {
        this.vTab = vTab;
        this.iFocusPos = iFocusPos;
    }

    public String className() {
        return "HUYA.GetWatchPointTabRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchPointTabRsp";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<WatchPointTabItem> vTab = this.vTab;
        // A null list is left out rather than written, so a struct with vTab null and iFocusPos 3
        // encodes only tag 1 carrying 3.
        if (vTab != null) {
            jceOutputStream.write(vTab, 0);
        }
        jceOutputStream.write(this.iFocusPos, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vTab == null) {
            cache_vTab = new ArrayList<>();
            cache_vTab.add(new WatchPointTabItem());
        }
        // The false flag marks tag 0 as optional on read.
        this.vTab = (ArrayList) jceInputStream.read(cache_vTab, 0, false);
        this.iFocusPos = jceInputStream.read(this.iFocusPos, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vTab, "vTab");
        jceDisplayer.display(this.iFocusPos, "iFocusPos");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetWatchPointTabRsp.class != obj.getClass()) {
            return false;
        }
        GetWatchPointTabRsp getWatchPointTabRsp = (GetWatchPointTabRsp) obj;
        if (!JceUtil.equals(this.vTab, getWatchPointTabRsp.vTab) || !JceUtil.equals(this.iFocusPos, getWatchPointTabRsp.iFocusPos)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTab), JceUtil.hashCode(this.iFocusPos)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
