/*
 * Holds an optional list of ExpressionEmoticonBaseInfo entries under JCE tag 0, with Android
 * parcel support built on the same encoding. writeToParcel runs writeTo and stores the bytes, and
 * CREATOR reverses that through readFrom. Decoding the list needs a static one-element sample
 * list, which is created on the first read and shared by every instance after that.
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

public class GetAllExpressionEmoticonRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public java.util.ArrayList<ExpressionEmoticonBaseInfo> vInfo = null;

    public GetAllExpressionEmoticonRsp() {
    }

    public GetAllExpressionEmoticonRsp(java.util.ArrayList<ExpressionEmoticonBaseInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so the parcel contents and the JCE encoding stay identical.
        JceOutputStream jce_ost = new JceOutputStream();
        writeTo(jce_ost);
        parcel.writeByteArray(jce_ost.toByteArray());
    }

    public static final Parcelable.Creator<GetAllExpressionEmoticonRsp> CREATOR = new Parcelable.Creator<GetAllExpressionEmoticonRsp>() {
        public GetAllExpressionEmoticonRsp createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream jce_ist = new JceInputStream();
            jce_ist.warp(_bytes);
            GetAllExpressionEmoticonRsp _gaeerR = new GetAllExpressionEmoticonRsp();
            _gaeerR.readFrom(jce_ist);
            return _gaeerR;
        }

        public GetAllExpressionEmoticonRsp[] newArray(int size) {
            return new GetAllExpressionEmoticonRsp[size];
        }
    };

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original point to the same vInfo list, so edits to
            // its elements show in both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetAllExpressionEmoticonRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAllExpressionEmoticonRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.vInfo, "vInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !GetAllExpressionEmoticonRsp.class.equals(o.getClass())) {
            return false;
        }
        GetAllExpressionEmoticonRsp _gaeerR = (GetAllExpressionEmoticonRsp) o;
        // Only vInfo is compared. With the exact-class check above, two responses are equal when
        // their lists compare equal through JceUtil.
        return JceUtil.equals(this.vInfo, _gaeerR.vInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo)});
    }

    @Override
    public void readFrom(JceInputStream jce_is) {
        // The sample list holds one default element so the stream knows to build
        // ExpressionEmoticonBaseInfo items. Because it is static, it is filled once and reused by
        // later reads across all instances.
        if (cache_vInfo == null) {
            cache_vInfo = new java.util.ArrayList<>();
            cache_vInfo.add(new ExpressionEmoticonBaseInfo());
        }
        // Tag 0 is read as not required, mirroring writeTo, which writes nothing when vInfo is
        // null.
        this.vInfo = (java.util.ArrayList) jce_is.read(cache_vInfo, 0, false);
    }

    public static java.util.ArrayList<ExpressionEmoticonBaseInfo> cache_vInfo;

    @Override
    public void writeTo(JceOutputStream jce_os) {
        // A null list is omitted entirely rather than written as empty, so a reader cannot tell a
        // null list from a missing tag.
        if (this.vInfo != null) {
            jce_os.write(this.vInfo, 0);
        }
    }
}
