/*
 * Response structure for home navigation, encoded as JCE tags 0 to 3. It holds a map of sections
 * keyed by integer, a left section list, a focused section id and a favourite section list.
 * readFrom relies on three static prototype collections, each built on first use with one empty
 * MSectionInfo sample so the stream knows the element types, and then shared by every instance.
 * writeTo mirrors readFrom tag for tag, skipping null collections but always writing
 * iFocusSectionId. Parcel transport and CREATOR move the encoded bytes as one byte array and
 * rebuild the struct with readFrom.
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

public class GetAppHomeNaviRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * These prototype lists and the map below are only passed to the stream as type samples in
     * readFrom.
     */
    public static ArrayList<MSectionInfo> cache_vFavorSections;
    public static ArrayList<MSectionInfo> cache_vLeftSections;
    public static Map<Integer, MSectionInfo> cache_vRightSections;
    /**
     * A Map from an Integer key to MSectionInfo, encoded at tag 0. A null value means the tag is
     * left out of the stream.
     */
    @Nullable
    public Map<Integer, MSectionInfo> vRightSections = null;
    @Nullable
    public ArrayList<MSectionInfo> vLeftSections = null;
    /**
     * This field is a primitive, so it is always encoded at tag 2, as 0 when unset.
     */
    public int iFocusSectionId = 0;
    @Nullable
    public ArrayList<MSectionInfo> vFavorSections = null;

    /**
     * All collections start null and iFocusSectionId starts at 0.
     */
    public GetAppHomeNaviRsp() {
    }

    public GetAppHomeNaviRsp(Map<Integer, MSectionInfo> vRightSections, ArrayList<MSectionInfo> vLeftSections, int iFocusSectionId, ArrayList<MSectionInfo> vFavorSections) {
        this.vRightSections = vRightSections;
        this.vLeftSections = vLeftSections;
        this.iFocusSectionId = iFocusSectionId;
        this.vFavorSections = vFavorSections;
    }

    public String className() {
        return "HUYA.GetAppHomeNaviRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAppHomeNaviRsp";
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // Shallow copy: the clone shares the same map and list objects, so changing a list
            // through one instance changes it for both.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vRightSections, "vRightSections");
        _os.display(this.vLeftSections, "vLeftSections");
        _os.display(this.iFocusSectionId, "iFocusSectionId");
        _os.display(this.vFavorSections, "vFavorSections");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (GetAppHomeNaviRsp.class != obj.getClass()) {
            return false;
        } else {
            GetAppHomeNaviRsp other = (GetAppHomeNaviRsp) obj;
            // Collections are compared through JceUtil.equals in tag order, and the first mismatch
            // ends the check.
            return !JceUtil.equals(this.vRightSections, other.vRightSections) ? false : (!JceUtil.equals(this.vLeftSections, other.vLeftSections) ? false : (!JceUtil.equals(this.iFocusSectionId, other.iFocusSectionId) ? false : JceUtil.equals(this.vFavorSections, other.vFavorSections)));
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes as ((((31 + a) * 31 + b) * 31 + c) * 31 +
        // d). The order of the fields matters, and int overflow wraps silently.
        int[] _hash = new int[]{JceUtil.hashCode(this.vRightSections), JceUtil.hashCode(this.vLeftSections), JceUtil.hashCode(this.iFocusSectionId), JceUtil.hashCode(this.vFavorSections)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vRightSections == null) {
            cache_vRightSections = new HashMap();
            // The sample entry, key 0 with an empty MSectionInfo, gives the stream the Integer key
            // type and the struct value type for tag 0. The key's value plays no other role.
            Integer key = 0;
            MSectionInfo rightInfo = new MSectionInfo();
            cache_vRightSections.put(key, rightInfo);
        }

        this.vRightSections = (Map) _is.read(cache_vRightSections, 0, false);
        // Each prototype is checked separately, so each one is created independently on first
        // decode.
        if (cache_vLeftSections == null) {
            cache_vLeftSections = new ArrayList();
            MSectionInfo leftInfo = new MSectionInfo();
            cache_vLeftSections.add(leftInfo);
        }

        this.vLeftSections = (ArrayList) _is.read(cache_vLeftSections, 1, false);
        // The current value is passed in as the default for optional tag 2.
        this.iFocusSectionId = _is.read(this.iFocusSectionId, 2, false);
        if (cache_vFavorSections == null) {
            cache_vFavorSections = new ArrayList();
            MSectionInfo favorInfo = new MSectionInfo();
            cache_vFavorSections.add(favorInfo);
        }

        this.vFavorSections = (ArrayList) _is.read(cache_vFavorSections, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null collections are skipped, but an empty collection that is not null is still written.
        if (this.vRightSections != null) {
            _os.write(this.vRightSections, 0);
        }

        if (this.vLeftSections != null) {
            _os.write(this.vLeftSections, 1);
        }

        _os.write(this.iFocusSectionId, 2);
        if (this.vFavorSections != null) {
            _os.write(this.vFavorSections, 3);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAppHomeNaviRsp> CREATOR = new Creator<GetAppHomeNaviRsp>() {
        @Override
        public GetAppHomeNaviRsp createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            // Decoding reads the four tags back in the same order that writeTo wrote them.
            jis.warp(source.createByteArray());
            GetAppHomeNaviRsp tmpGetAppHomeNaviRsp = new GetAppHomeNaviRsp();
            tmpGetAppHomeNaviRsp.readFrom(jis);
            return tmpGetAppHomeNaviRsp;
        }

        @Override
        public GetAppHomeNaviRsp[] newArray(int size) {
            return new GetAppHomeNaviRsp[size];
        }
    };
}
