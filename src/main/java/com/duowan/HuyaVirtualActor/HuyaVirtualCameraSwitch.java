/*
 * Holds three string settings (client type, screen type and camera type) as a JCE struct under
 * tags 0, 1 and 2. writeTo and readFrom use the same tag order. The Parcelable methods wrap that
 * encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a
 * new instance. equals and hashCode compare and hash the three fields together.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVirtualCameraSwitch extends JceStruct implements Cloneable, Parcelable {
    /**
     * All three fields start as empty strings, so a default instance writes all three tags; only
     * fields set to null are left out.
     */
    public String clientType = "";
    public String screenType = "";
    public String cameraType = "";

    public HuyaVirtualCameraSwitch() {
    }

    public HuyaVirtualCameraSwitch(String clientType, String screenType, String cameraType) {
        this.clientType = clientType;
        this.screenType = screenType;
        this.cameraType = cameraType;
    }

    /**
     * Object.clone copies the three references; String is immutable, so the copy behaves as
     * independent of the original.
     */
    public Object clone() {
        try {
            return (HuyaVirtualCameraSwitch) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.clientType, "clientType");
        jceDisplayer.display(this.screenType, "screenType");
        jceDisplayer.display(this.cameraType, "cameraType");
    }

    /**
     * Requires the exact same class, not a subclass, and then equality of all three strings
     * through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HuyaVirtualCameraSwitch.class != obj.getClass()) {
            return false;
        }
        HuyaVirtualCameraSwitch huyaVirtualCameraSwitch = (HuyaVirtualCameraSwitch) obj;
        if (JceUtil.equals(this.clientType, huyaVirtualCameraSwitch.clientType) && JceUtil.equals(this.screenType, huyaVirtualCameraSwitch.screenType) && JceUtil.equals(this.cameraType, huyaVirtualCameraSwitch.cameraType)) {
            return true;
        }
        return false;
    }

    public String getCameraType() {
        return this.cameraType;
    }

    public String getClientType() {
        return this.clientType;
    }

    public String getScreenType() {
        return this.screenType;
    }

    /**
     * Field order counts: swapping the screenType and cameraType values changes the result even
     * though the same strings are involved.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.clientType), JceUtil.hashCode(this.screenType), JceUtil.hashCode(this.cameraType)});
    }

    /**
     * Read order and tags 0, 1 and 2 mirror writeTo; false marks each tag as optional, so a stream
     * missing one still decodes.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setClientType(jceInputStream.readString(0, false));
        setScreenType(jceInputStream.readString(1, false));
        setCameraType(jceInputStream.readString(2, false));
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    /**
     * Each field is written only when non-null; for example clientType "a", screenType null and
     * cameraType "c" produce tags 0 and 2 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String clientType = this.clientType;
        if (clientType != null) {
            jceOutputStream.write(clientType, 0);
        }
        String screenType = this.screenType;
        if (screenType != null) {
            jceOutputStream.write(screenType, 1);
        }
        String cameraType = this.cameraType;
        if (cameraType != null) {
            jceOutputStream.write(cameraType, 2);
        }
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualCameraSwitch";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualCameraSwitch";
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HuyaVirtualCameraSwitch> CREATOR = new Parcelable.Creator<HuyaVirtualCameraSwitch>() {
        // Expects the byte array written by writeToParcel; nothing else is read from the Parcel
        // here.
        public HuyaVirtualCameraSwitch createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            HuyaVirtualCameraSwitch huyaVirtualCameraSwitch = new HuyaVirtualCameraSwitch();
            huyaVirtualCameraSwitch.readFrom(jceInputStream);
            return huyaVirtualCameraSwitch;
        }

        public HuyaVirtualCameraSwitch[] newArray(int size) {
            return new HuyaVirtualCameraSwitch[size];
        }
    };

    /**
     * flags is ignored; no file descriptors are written, matching describeContents returning 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
