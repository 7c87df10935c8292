/*
 * Wraps a response that carries one field: a list of DrawDownResource entries under JCE tag 0.
 * writeToParcel encodes it with writeTo and stores the bytes in the parcel, and CREATOR reverses
 * this through readFrom on a new instance. The static cache_vDrawDownResource is a one-element
 * prototype list, built on the first decode and shared by every instance. It only tells the stream
 * which element type to decode.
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
import java.util.Collection;

public class GetDrawDownResourceRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDrawDownResourceRsp> CREATOR = new Parcelable.Creator<GetDrawDownResourceRsp>() {
        // Expects exactly the byte array produced by writeToParcel and decodes it as JCE.
        public GetDrawDownResourceRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDrawDownResourceRsp getDrawDownResourceRsp = new GetDrawDownResourceRsp();
            getDrawDownResourceRsp.readFrom(jceInputStream);
            return getDrawDownResourceRsp;
        }

        public GetDrawDownResourceRsp[] newArray(int size) {
            return new GetDrawDownResourceRsp[size];
        }
    };
    /**
     * Shared element-type prototype, filled lazily in readFrom and never used as the decoded
     * result.
     */
    public static ArrayList<DrawDownResource> cache_vDrawDownResource;
    @Nullable
    public ArrayList<DrawDownResource> vDrawDownResource = null;

    public GetDrawDownResourceRsp() {
    }

    public GetDrawDownResourceRsp(ArrayList<DrawDownResource> vDrawDownResource) {
        this.vDrawDownResource = vDrawDownResource;
    }

    public String className() {
        return "HUYA.GetDrawDownResourceRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((Collection) this.vDrawDownResource, "vDrawDownResource");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal, and the lists are then compared
        // through JceUtil.equals.
        if (obj == null || obj.getClass() != GetDrawDownResourceRsp.class) {
            return false;
        }
        return JceUtil.equals(this.vDrawDownResource, ((GetDrawDownResourceRsp) obj).vDrawDownResource);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDrawDownResourceRsp";
    }

    public int hashCode() {
        // Wraps the single list hash in an array so the hash is built the same way as in the
        // multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vDrawDownResource)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The one DrawDownResource in the list shows the stream what element type tag 0 contains.
        if (cache_vDrawDownResource == null) {
            cache_vDrawDownResource = new ArrayList<>();
            cache_vDrawDownResource.add(new DrawDownResource());
        }
        // Tag 0 is optional, so a stream without the list does not throw; the decoded list
        // replaces the field.
        this.vDrawDownResource = (ArrayList) jceInputStream.read((Object) cache_vDrawDownResource, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is not written, so a reader finds tag 0 absent.
        if (this.vDrawDownResource != null) {
            jceOutputStream.write((Collection) this.vDrawDownResource, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused, and the parcel receives the JCE bytes as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
