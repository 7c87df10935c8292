/*
 * Pairs a list of LiveBoxInfo entries (tag 0) with a GetUserLevelTaskListRsp (tag 1) and encodes
 * both in the JCE format. Its Parcelable support is built on that same encoding. Both fields are
 * assigned through setVBox and setTTaskRsp, in readFrom as well as in the constructors, and equals
 * and hashCode use exactly these two fields.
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

public class LiveBoxTaskModule extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the bytes stored by writeToParcel by calling readFrom on a new instance.
     */
    public static final Creator<LiveBoxTaskModule> CREATOR = new Creator<LiveBoxTaskModule>() {

        @Override
        public LiveBoxTaskModule createFromParcel(Parcel parcel) {
            LiveBoxTaskModule liveBoxTaskModule = new LiveBoxTaskModule();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            liveBoxTaskModule.readFrom(jceInputStream);
            return liveBoxTaskModule;
        }

        @Override
        public LiveBoxTaskModule[] newArray(int size) {
            return new LiveBoxTaskModule[size];
        }
    };
    /**
     * Static prototypes created lazily in readFrom and shared by every instance. The reader uses
     * them to know what type to build for tags 1 and 0.
     */
    public static GetUserLevelTaskListRsp cache_tTaskRsp;
    public static ArrayList<LiveBoxInfo> cache_vBox;
    public GetUserLevelTaskListRsp tTaskRsp = null;
    public ArrayList<LiveBoxInfo> vBox = null;

    public String className() {
        return "HUYA.LiveBoxTaskModule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxTaskModule";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read before tag 1, the same order writeTo uses. The list prototype holds one
        // empty LiveBoxInfo as its element sample.
        if (cache_vBox == null) {
            cache_vBox = new ArrayList<>();
            cache_vBox.add(new LiveBoxInfo());
        }
        setVBox((ArrayList) jceInputStream.read(cache_vBox, 0, false));
        if (cache_tTaskRsp == null) {
            cache_tTaskRsp = new GetUserLevelTaskListRsp();
        }
        // Both results go through the setters, so readFrom replaces the fields rather than merging
        // into them.
        setTTaskRsp(jceInputStream.read(cache_tTaskRsp, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when non-null. With the defaults of the no-argument
        // constructor, nothing is written at all.
        ArrayList<LiveBoxInfo> vBox = this.vBox;
        if (vBox != null) {
            jceOutputStream.write(vBox, 0);
        }
        GetUserLevelTaskListRsp getUserLevelTaskListRsp = this.tTaskRsp;
        if (getUserLevelTaskListRsp != null) {
            jceOutputStream.write(getUserLevelTaskListRsp, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vBox, "vBox");
        jceDisplayer.display(this.tTaskRsp, "tTaskRsp");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxTaskModule.class != obj.getClass()) {
            return false;
        }
        LiveBoxTaskModule liveBoxTaskModule = (LiveBoxTaskModule) obj;
        // Both fields must match through JceUtil.equals for the objects to be equal, mirroring the
        // fields hashed in hashCode.
        if (!JceUtil.equals(this.vBox, liveBoxTaskModule.vBox) || !JceUtil.equals(this.tTaskRsp, liveBoxTaskModule.tTaskRsp)) {
            return false;
        }
        return true;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public LiveBoxTaskModule() {
        // Passes the null field defaults through the setters, so a fresh instance has both fields
        // null.
        setVBox(this.vBox);
        setTTaskRsp(this.tTaskRsp);
    }

    public void setVBox(ArrayList<LiveBoxInfo> vBox) {
        this.vBox = vBox;
    }

    public ArrayList<LiveBoxInfo> getVBox() {
        return this.vBox;
    }

    public void setTTaskRsp(GetUserLevelTaskListRsp tTaskRsp) {
        this.tTaskRsp = tTaskRsp;
    }

    public GetUserLevelTaskListRsp getTTaskRsp() {
        return this.tTaskRsp;
    }

    public LiveBoxTaskModule(ArrayList<LiveBoxInfo> vBox, GetUserLevelTaskListRsp rsp) {
        setVBox(vBox);
        setTTaskRsp(rsp);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of vBox and tTaskRsp in that order, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBox), JceUtil.hashCode(this.tTaskRsp)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
