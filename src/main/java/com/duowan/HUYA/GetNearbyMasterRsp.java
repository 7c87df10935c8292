/*
 * Returns a list of NearbyMasterInfo entries at tag 0 and a context string at tag 1, and converts
 * them to and from the JCE tagged format. The constructors and readFrom set fields through the
 * setters. writeToParcel stores the bytes from writeTo in the Parcel as a single array. CREATOR
 * wraps that array in a JceInputStream and calls readFrom on a new instance. A static one-element
 * list, built on the first decode and shared afterwards, tells the reader what type each list
 * entry decodes to.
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

public class GetNearbyMasterRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Holds one NearbyMasterInfo, used only as the element prototype for tag 0.
     */
    public static ArrayList<NearbyMasterInfo> cache_vMasters;
    /**
     * Empty by default, so a new instance still writes tag 1.
     */
    public String sContext = "";
    public ArrayList<NearbyMasterInfo> vMasters = null;

    public String className() {
        return "HUYA.GetNearbyMasterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetNearbyMasterRsp";
    }

    /**
     * Matches the field initializers: vMasters is null and sContext is empty.
     */
    public GetNearbyMasterRsp() {
        setVMasters(null);
        setSContext(this.sContext);
    }

    /**
     * The list is stored as given, not copied, so later changes to it show up in this response.
     */
    public GetNearbyMasterRsp(ArrayList<NearbyMasterInfo> vMasters, String sContext) {
        setVMasters(vMasters);
        setSContext(sContext);
    }

    public ArrayList<NearbyMasterInfo> getVMasters() {
        return this.vMasters;
    }

    public void setVMasters(ArrayList<NearbyMasterInfo> vMasters) {
        this.vMasters = vMasters;
    }

    public String getSContext() {
        return this.sContext;
    }

    public void setSContext(String sContext) {
        this.sContext = sContext;
    }

    /**
     * Returns the superclass clone; a CloneNotSupportedException is dropped and null is returned.
     */
    public Object clone() {
        Object obj;
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        obj = cloned;
        return obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetNearbyMasterRsp.class == obj.getClass()) {
                GetNearbyMasterRsp getNearbyMasterRsp = (GetNearbyMasterRsp) obj;
                // Compares the list first, then the string; either mismatch gives false.
                if (!JceUtil.equals(this.vMasters, getNearbyMasterRsp.vMasters) || !JceUtil.equals(this.sContext, getNearbyMasterRsp.sContext)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // With list hash a and context hash b, this is 961 + 31a + b; for example, a=1 and b=1
        // give 993.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMasters), JceUtil.hashCode(this.sContext)});
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vMasters, "vMasters");
        jceDisplayer.display(this.sContext, "sContext");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped, so a decoder finds no tag 0.
        if (this.vMasters != null) {
            jceOutputStream.write(this.vMasters, 0);
        }
        if (this.sContext != null) {
            jceOutputStream.write(this.sContext, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vMasters == null) {
            // The prototype list is created and given its single element only once, the first time
            // any instance decodes.
            cache_vMasters = new ArrayList();
            cache_vMasters.add(new NearbyMasterInfo());
        }
        // Tag 0 is optional and is read before tag 1 to keep the ascending order that writeTo
        // uses.
        setVMasters((ArrayList) jceInputStream.read(cache_vMasters, 0, false));
        setSContext(jceInputStream.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel carries only these encoded bytes, which createFromParcel decodes with
        // readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetNearbyMasterRsp> CREATOR = new Creator<GetNearbyMasterRsp>() {
        public GetNearbyMasterRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetNearbyMasterRsp getNearbyMasterRsp = new GetNearbyMasterRsp();
            // Starts from the default state, then readFrom assigns both fields through the
            // setters.
            getNearbyMasterRsp.readFrom(jceInputStream);
            return getNearbyMasterRsp;
        }

        public GetNearbyMasterRsp[] newArray(int size) {
            return new GetNearbyMasterRsp[size];
        }
    };
}
