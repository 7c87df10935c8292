/*
 * Pairs an int scene code with a scene string as a JCE struct at tags 0 and 1, carried through
 * Android Parcels as those same bytes. MomentIntertactionItem nests it at tag 19 and keeps a
 * static blank instance of it as its read template. writeTo and readFrom must keep the same tags,
 * since the Parcel path relies on both.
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

import java.util.Arrays;

public class MomentIntertactionScene extends JceStruct implements Cloneable, Parcelable {
    /**
     * The default is -1 rather than 0, so a fresh instance read from a stream that lacks tag 0
     * keeps -1 as its scene code.
     */
    public int iScene = -1;
    @Nullable
    public String sScene = "";

    public MomentIntertactionScene() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iScene, "iScene");
        jceDisplayer.display(this.sScene, "sScene");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MomentIntertactionScene.class != obj.getClass()) {
            return false;
        }
        MomentIntertactionScene momentIntertactionScene = (MomentIntertactionScene) obj;
        // Both fields must match; sScene is compared with JceUtil.equals and may be null.
        return JceUtil.equals(this.iScene, momentIntertactionScene.iScene) && JceUtil.equals(this.sScene, momentIntertactionScene.sScene);
    }

    public int hashCode() {
        // The hash covers the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iScene), JceUtil.hashCode(this.sScene)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iScene = jceInputStream.read(this.iScene, 0, false);
        // readString takes no default, so sScene comes from the stream alone.
        this.sScene = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iScene, 0);
        // A null sScene is left out, so the stream then holds only tag 0.
        String sScene = this.sScene;
        if (sScene != null) {
            jceOutputStream.write(sScene, 1);
        }
    }

    public MomentIntertactionScene(int iScene, String sScene) {
        this.iScene = iScene;
        this.sScene = sScene;
    }

    public String className() {
        return "HUYA.MomentIntertactionScene";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentIntertactionScene";
    }

    public int describeContents() {
        return 0;
    }

    static public final Parcelable.Creator<MomentIntertactionScene> CREATOR = new Parcelable.Creator<MomentIntertactionScene>() {
        // Decodes the stored byte array into a new instance through readFrom.
        public MomentIntertactionScene createFromParcel(Parcel parcel) { byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MomentIntertactionScene __resultObj = new MomentIntertactionScene();
            __resultObj.readFrom(jceInputStream);
            return __resultObj;
        }

        public MomentIntertactionScene[] newArray(int size) {
            return new MomentIntertactionScene[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Only the JCE bytes go into the Parcel; flags is not used.
        writeTo(jceOutputStream);  
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
