/*
 * Carries a request of seven fields and converts it to and from the Jce binary format: four
 * strings, a string list, and the nested QosDeviceInfo and QosCapacity structs. writeTo and
 * readFrom walk the fields in tag order, from sQosMenu at 0 to sQosFrom at 6, and must agree on
 * every tag. Three static cache fields serve as the type templates the stream reads the list and
 * the nested structs against. They are built on the first readFrom and shared by all instances.
 * Parcels carry the writeTo bytes as one array, which CREATOR decodes through readFrom.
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

public class QosCreateReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QosCreateReq> CREATOR = new Creator<QosCreateReq>() {
        // Decodes only the single byte array that writeToParcel wrote, building a fresh request
        // through readFrom.
        public QosCreateReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            QosCreateReq qosCreateReq = new QosCreateReq();
            qosCreateReq.readFrom(jceInputStream);
            return qosCreateReq;
        }

        public QosCreateReq[] newArray(int size) {
            return new QosCreateReq[size];
        }
    };
    /**
     * Static templates shared by every instance. Each is created on the first readFrom that finds
     * it null and reused after that, and the nested structs at tags 4 and 5 are read against them.
     */
    public static QosCapacity cache_tQosCapacity;
    public static QosDeviceInfo cache_tQosDeviceInfo;
    /**
     * Holds one empty string so the list read at tag 3 has a String element as its type sample;
     * that sample element is not request data.
     */
    public static ArrayList<String> cache_vDestIp;
    public QosCapacity tQosCapacity = null;
    public QosDeviceInfo tQosDeviceInfo = null;
    public String sPrivateIpv4 = "";
    public String sPublicIpv4 = "";
    public String sQosFrom = "";
    public String sQosMenu = "";
    public ArrayList<String> vDestIp = null;

    /**
     * Routes each field's initial value back through its setter, leaving the strings at "" and the
     * list and the nested structs null.
     */
    public QosCreateReq() {
        setSQosMenu(this.sQosMenu);
        setSPrivateIpv4(this.sPrivateIpv4);
        setSPublicIpv4(this.sPublicIpv4);
        setVDestIp(this.vDestIp);
        setTQosDeviceInfo(this.tQosDeviceInfo);
        setTQosCapacity(this.tQosCapacity);
        setSQosFrom(this.sQosFrom);
    }

    public QosCreateReq(String sQosMenu, String sPrivateIpv4, String sPublicIpv4, ArrayList<String> vDestIp, QosDeviceInfo tQosDeviceInfo, QosCapacity tQosCapacity, String sQosFrom) {
        setSQosMenu(sQosMenu);
        setSPrivateIpv4(sPrivateIpv4);
        setSPublicIpv4(sPublicIpv4);
        setVDestIp(vDestIp);
        setTQosDeviceInfo(tQosDeviceInfo);
        setTQosCapacity(tQosCapacity);
        setSQosFrom(sQosFrom);
    }

    public void setSQosMenu(String sQosMenu) {
        this.sQosMenu = sQosMenu;
    }

    public void setSPrivateIpv4(String sPrivateIpv4) {
        this.sPrivateIpv4 = sPrivateIpv4;
    }

    public void setSPublicIpv4(String sPublicIpv4) {
        this.sPublicIpv4 = sPublicIpv4;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this request
     * and in its next encoding.
     */
    public void setVDestIp(ArrayList<String> vDestIp) {
        this.vDestIp = vDestIp;
    }

    public void setTQosDeviceInfo(QosDeviceInfo tQosDeviceInfo) {
        this.tQosDeviceInfo = tQosDeviceInfo;
    }

    public void setTQosCapacity(QosCapacity tQosCapacity) {
        this.tQosCapacity = tQosCapacity;
    }

    public void setSQosFrom(String sQosFrom) {
        this.sQosFrom = sQosFrom;
    }

    public String getSQosMenu() {
        return this.sQosMenu;
    }

    public String getSPrivateIpv4() {
        return this.sPrivateIpv4;
    }

    public String getSPublicIpv4() {
        return this.sPublicIpv4;
    }

    public ArrayList<String> getVDestIp() {
        return this.vDestIp;
    }

    public QosDeviceInfo getTQosDeviceInfo() {
        return this.tQosDeviceInfo;
    }

    public QosCapacity getTQosCapacity() {
        return this.tQosCapacity;
    }

    public String getSQosFrom() {
        return this.sQosFrom;
    }

    /**
     * Shallow copy through Object.clone: vDestIp and both nested structs are shared with the copy,
     * so changing one of them affects both requests. The result is null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires an exact class match, so a subclass never compares equal.
            if (QosCreateReq.class != o.getClass()) {
                return false;
            }
            QosCreateReq qosCreateReq = (QosCreateReq) o;
            return JceUtil.equals(this.sQosMenu, qosCreateReq.sQosMenu) && JceUtil.equals(this.sPrivateIpv4, qosCreateReq.sPrivateIpv4) && JceUtil.equals(this.sPublicIpv4, qosCreateReq.sPublicIpv4) && JceUtil.equals(this.vDestIp, qosCreateReq.vDestIp) && JceUtil.equals(this.tQosDeviceInfo, qosCreateReq.tQosDeviceInfo) && JceUtil.equals(this.tQosCapacity, qosCreateReq.tQosCapacity) && JceUtil.equals(this.sQosFrom, qosCreateReq.sQosFrom);
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same seven fields that equals compares, in tag order, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sQosMenu), JceUtil.hashCode(this.sPrivateIpv4), JceUtil.hashCode(this.sPublicIpv4), JceUtil.hashCode(this.vDestIp), JceUtil.hashCode(this.tQosDeviceInfo), JceUtil.hashCode(this.tQosCapacity), JceUtil.hashCode(this.sQosFrom)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSQosMenu(jceInputStream.readString(0, false));
        setSPrivateIpv4(jceInputStream.readString(1, false));
        setSPublicIpv4(jceInputStream.readString(2, false));
        // The template is filled only while it is null, so the first call builds a one-element
        // list and every later call reuses that same list.
        if (cache_vDestIp == null) {
            cache_vDestIp = new ArrayList<>();
            cache_vDestIp.add("");
        }
        // The raw (ArrayList) cast narrows the stream's result to the field's list type before it
        // passes through the setter.
        setVDestIp((ArrayList) jceInputStream.read(cache_vDestIp, 3, false));
        if (cache_tQosDeviceInfo == null) {
            cache_tQosDeviceInfo = new QosDeviceInfo();
        }
        setTQosDeviceInfo(jceInputStream.read(cache_tQosDeviceInfo, 4, false));
        if (cache_tQosCapacity == null) {
            cache_tQosCapacity = new QosCapacity();
        }
        setTQosCapacity(jceInputStream.read(cache_tQosCapacity, 5, false));
        setSQosFrom(jceInputStream.readString(6, false));
    }

    /**
     * Every field is a reference and each one is skipped when null, so a request with all fields
     * null encodes to nothing; the nested structs are written inside tags 4 and 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sQosMenu != null) {
            jceOutputStream.write(this.sQosMenu, 0);
        }
        if (this.sPrivateIpv4 != null) {
            jceOutputStream.write(this.sPrivateIpv4, 1);
        }
        if (this.sPublicIpv4 != null) {
            jceOutputStream.write(this.sPublicIpv4, 2);
        }
        if (this.vDestIp != null) {
            jceOutputStream.write(this.vDestIp, 3);
        }
        if (this.tQosDeviceInfo != null) {
            jceOutputStream.write(this.tQosDeviceInfo, 4);
        }
        if (this.tQosCapacity != null) {
            jceOutputStream.write(this.tQosCapacity, 5);
        }
        if (this.sQosFrom != null) {
            jceOutputStream.write(this.sQosFrom, 6);
        }
    }

    /**
     * flags is ignored; the request goes into the parcel as one Jce-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.QosCreateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCreateReq";
    }

    /**
     * Appends each field under its name at the given level, in tag order, with the list and the
     * nested structs passed to JceDisplayer as they are.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sQosMenu, "sQosMenu");
        jceDisplayer.display(this.sPrivateIpv4, "sPrivateIpv4");
        jceDisplayer.display(this.sPublicIpv4, "sPublicIpv4");
        jceDisplayer.display(this.vDestIp, "vDestIp");
        jceDisplayer.display(this.tQosDeviceInfo, "tQosDeviceInfo");
        jceDisplayer.display(this.tQosCapacity, "tQosCapacity");
        jceDisplayer.display(this.sQosFrom, "sQosFrom");
    }
}
