/*
 * Wraps a single nullable list of EndGameRecItem and moves it through the JCE tagged format under
 * tag 0. writeTo and readFrom are the two halves of that encoding. The Parcelable methods reuse
 * them by putting the encoded bytes into a Parcel as one byte array. The static cache_vItem list
 * is created on the first decode and shared by all instances as the element-type template.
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

public class GetEndGameRecListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<EndGameRecItem> vItem = null;

    public GetEndGameRecListRsp() {
    }

    public GetEndGameRecListRsp(ArrayList<EndGameRecItem> vItem) {
        this.vItem = vItem;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.vItem, "vItem");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEndGameRecListRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vItem, ((GetEndGameRecListRsp) obj).vItem);
    }

    /**
     * With a single field, Arrays.hashCode gives 31 + h, where h is the list's JceUtil hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built once as a list with one blank EndGameRecItem, and passed to the stream as the
        // template for the element type of tag 0.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new EndGameRecItem());
        }
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 0, false);
    }

    public static ArrayList<EndGameRecItem> cache_vItem = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        // When vItem is null this method writes no bytes at all.
        if (this.vItem != null) {
            jceOutputStream.write(this.vItem, 0);
        }
    }

    public String className() {
        return "HUYA.GetEndGameRecListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEndGameRecListRsp";
    }

    @java.lang.Override
    public int describeContents() {
        return 0;
    }

    @java.lang.Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEndGameRecListRsp> CREATOR = new Creator<GetEndGameRecListRsp>() {

        @Override
        public GetEndGameRecListRsp createFromParcel(Parcel _oParcel) {
            byte[] _abyte0 = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(_abyte0);

            GetEndGameRecListRsp _oT = new GetEndGameRecListRsp();
            _oT.readFrom(_ois);
            return _oT;
        }

        @Override
        public GetEndGameRecListRsp[] newArray(int size) {
            return new GetEndGameRecListRsp[size];
        }

    };
}
