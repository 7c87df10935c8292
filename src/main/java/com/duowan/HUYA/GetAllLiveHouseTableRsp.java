/*
 * Holds a map from long keys to lists of TabInfo, stored at JCE tag 1, and passes it through
 * Android parcels as that encoding. No field uses tag 0. writeTo writes the map only when it is
 * non-null, and readFrom reads it back as not required from the same tag. Decoding the nested map
 * needs a static sample map with one key and a one-element list, which is built on the first read
 * and shared by every instance.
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
import java.util.HashMap;
import java.util.Map;

public class GetAllLiveHouseTableRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<Long, ArrayList<TabInfo>> vAllLiveHouseTab1 = null;

    public GetAllLiveHouseTableRsp() {
    }

    public GetAllLiveHouseTableRsp(Map<Long, ArrayList<TabInfo>> vAllLiveHouseTab1) {
        this.vAllLiveHouseTab1 = vAllLiveHouseTab1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so the parcel stores the tag 1 map as one byte array.
        JceOutputStream jce_ost = new JceOutputStream();
        writeTo(jce_ost);
        parcel.writeByteArray(jce_ost.toByteArray());
    }

    public static final Parcelable.Creator<GetAllLiveHouseTableRsp> CREATOR = new Parcelable.Creator<GetAllLiveHouseTableRsp>() {
        public GetAllLiveHouseTableRsp createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream jce_ist = new JceInputStream();
            jce_ist.warp(_bytes);
            GetAllLiveHouseTableRsp _galhrR = new GetAllLiveHouseTableRsp();
            _galhrR.readFrom(jce_ist);
            return _galhrR;
        }

        public GetAllLiveHouseTableRsp[] newArray(int size) {
            return new GetAllLiveHouseTableRsp[size];
        }
    };

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same map, and the lists inside it, with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetAllLiveHouseTableRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAllLiveHouseTableRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.vAllLiveHouseTab1, "vAllLiveHouseTab1");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !GetAllLiveHouseTableRsp.class.equals(o.getClass())) {
            return false;
        }
        GetAllLiveHouseTableRsp _galhrR = (GetAllLiveHouseTableRsp) o;
        // Equality depends only on the map, which is compared through JceUtil.
        return JceUtil.equals(this.vAllLiveHouseTab1, _galhrR.vAllLiveHouseTab1);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vAllLiveHouseTab1)});
    }

    @Override
    public void readFrom(JceInputStream jce_is) {
        // The sample map nests a one-element list under a single Long key, so the stream learns
        // both the key type and the TabInfo element type. It is filled once and then reused
        // statically.
        if (cache_vAllLiveHouseTab1 == null) {
            cache_vAllLiveHouseTab1 = new HashMap();
            Long _long = 0l;
            java.util.ArrayList<TabInfo> listT = new java.util.ArrayList<>();
            listT.add(new TabInfo());

            cache_vAllLiveHouseTab1.put(_long, listT);
        }
        // Tag 1 here must match the tag in writeTo. Reading tag 0 would find nothing, since no
        // field is written there.
        this.vAllLiveHouseTab1 = (Map) jce_is.read(cache_vAllLiveHouseTab1, 1, false);
    }

    public static Map<Long, ArrayList<TabInfo>> cache_vAllLiveHouseTab1;

    @Override
    public void writeTo(JceOutputStream jce_os) {
        // A null map writes no tag, so the reader receives nothing at tag 1.
        if (this.vAllLiveHouseTab1 != null) {
            jce_os.write(this.vAllLiveHouseTab1, 1);
        }
    }
}
