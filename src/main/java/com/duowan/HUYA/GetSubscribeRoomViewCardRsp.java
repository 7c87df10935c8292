/*
 * Holds a response made of a message string, a list of ViewGroup entries and a tracing string, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom use the same tags: 0
 * for sMessage, 1 for vGroup and 2 for sTracing. A change to one of them must be mirrored in the
 * other. Android Parcel transport reuses that format: writeToParcel encodes the fields into one
 * byte array, and CREATOR decodes such an array back through readFrom. equals and hashCode cover
 * the same three fields.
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

public class GetSubscribeRoomViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage;
    /**
     * Shared one-element prototype list, built lazily in readFrom. Its single ViewGroup tells the
     * stream which element type to decode for tag 1. It is static, so every instance reads through
     * the same list.
     */
    public static ArrayList<ViewGroup> cache_vGroup;
    public ArrayList<ViewGroup> vGroup;
    public String sTracing;

    /**
     * Leaves both strings empty and vGroup null. A default instance passed to writeTo therefore
     * emits tags 0 and 2 but no tag 1.
     */
    public GetSubscribeRoomViewCardRsp() {
        this.sMessage = "";
        this.vGroup = null;
        this.sTracing = "";
        setSMessage("");
        setVGroup(this.vGroup);
        setSTracing(this.sTracing);
    }

    public GetSubscribeRoomViewCardRsp(String sMessage, ArrayList<ViewGroup> vGroup,
            String sTracing) {
        this.sMessage = "";
        this.vGroup = null;
        this.sTracing = "";
        setSMessage(sMessage);
        setVGroup(vGroup);
        setSTracing(sTracing);
    }

    /**
     * Delegates to super.clone and returns null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * The whole struct goes into the parcel as a single byte array, and flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetSubscribeRoomViewCardRsp> CREATOR = new Creator<GetSubscribeRoomViewCardRsp>() {
        // Reads the one byte array that writeToParcel wrote, then fills a freshly constructed
        // default instance from it.
        public GetSubscribeRoomViewCardRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSubscribeRoomViewCardRsp r = new GetSubscribeRoomViewCardRsp();
            r.readFrom(is);
            return r;
        }

        public GetSubscribeRoomViewCardRsp[] newArray(int size) {
            return new GetSubscribeRoomViewCardRsp[size];
        }
    };

    /**
     * A null field is left out of the output instead of being written, so a reader sees that tag
     * as absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.vGroup) {
            _os.write(this.vGroup, 1);
        }
        if (null != this.sTracing) {
            _os.write(this.sTracing, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.sMessage, "sMessage");
        ds.display(this.vGroup, "vGroup");
        ds.display(this.sTracing, "sTracing");
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass instance gives false.
     * Fields are compared in tag order, and the first mismatch ends the check.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetSubscribeRoomViewCardRsp.class != o.getClass()) {
            return false;
        } else {
            GetSubscribeRoomViewCardRsp t = (GetSubscribeRoomViewCardRsp) o;
            return !JceUtil.equals(this.sMessage, t.sMessage) ? false
                    : (!JceUtil.equals(this.vGroup, t.vGroup) ? false
                            : JceUtil.equals(this.sTracing, t.sTracing));
        }
    }

    /**
     * Hashes the same three fields that equals compares, in the same order, so equal instances get
     * equal hashes.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup),
                JceUtil.hashCode(this.sTracing)};
        return Arrays.hashCode(i);

    }
    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String m) {
        sMessage = m;
    }

    public ArrayList<ViewGroup> getVGroup() {
        return vGroup;
    }

    public void setVGroup(ArrayList<ViewGroup> v) {
        vGroup = v;
    }

    public String getSTracing() {
        return sTracing;
    }

    public void setSTracing(String s) {
        sTracing = s;
    }

    public void readFrom(JceInputStream _is) {
        this.setSMessage(_is.readString(0, false));
        if (null == cache_vGroup) {
            cache_vGroup = new ArrayList<ViewGroup>();
            cache_vGroup.add(new ViewGroup());
        }
        // All three reads pass false for the required flag, so none of the tags must be present in
        // the input.
        this.setVGroup(_is.read(cache_vGroup, 1, false));
        this.setSTracing(_is.readString(2, false));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribeRoomViewCardRsp";
    }

    public String className() {
        return "HUYA.GetSubscribeRoomViewCardRsp";
    }
}
