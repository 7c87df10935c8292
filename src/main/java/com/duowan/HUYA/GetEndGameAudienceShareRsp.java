/*
 * Holds a response made of a list of UserRecItem entries and two int fields, and converts it to
 * and from the JCE tagged binary format. writeTo emits the list as tag 0 and the ints as tags 1
 * and 2, and readFrom reads those same tags back. The Parcelable methods carry that byte encoding
 * inside an Android Parcel. A static cache_vItems list is built on the first readFrom and then
 * shared by every instance as the element template.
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

public class GetEndGameAudienceShareRsp extends JceStruct implements Cloneable, Parcelable {
    public int iHasMore;
    public int iPopUp;
    @Nullable
    public ArrayList<UserRecItem> vItems = null;

    public GetEndGameAudienceShareRsp() {
        this.iHasMore = 0;
        this.iPopUp = 0;
    }

    /**
     * Parameters come in tag order, and the list is stored by reference rather than copied.
     */
    public GetEndGameAudienceShareRsp(ArrayList<UserRecItem> vItems, int iHasMore, int iPopUp) {
        this.iHasMore = 0;
        this.iPopUp = 0;
        this.vItems = vItems;
        this.iHasMore = iHasMore;
        this.iPopUp = iPopUp;
    }

    /**
     * Returns whatever super.clone() gives, or null if that throws CloneNotSupportedException;
     * this method itself does not duplicate vItems.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vItems, "vItems");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iPopUp, "iPopUp");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEndGameAudienceShareRsp.class != obj.getClass()) {
            return false;
        }
        GetEndGameAudienceShareRsp getEndGameAudienceShareRsp = (GetEndGameAudienceShareRsp) obj;
        return JceUtil.equals(this.vItems, getEndGameAudienceShareRsp.vItems) && JceUtil.equals(this.iHasMore, getEndGameAudienceShareRsp.iHasMore) && JceUtil.equals(this.iPopUp, getEndGameAudienceShareRsp.iPopUp);
    }

    /**
     * Combines the three field hashes h0, h1, h2 with Arrays.hashCode as 31*(31*(31+h0)+h1)+h2, so
     * three zero hashes give 29791; it hashes exactly the fields equals compares, so equal objects
     * hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iPopUp)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The one-element list holding a blank UserRecItem tells the stream which element type to
        // build; it is created once and reused by all instances.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new UserRecItem());
        }
        this.vItems = (ArrayList) jceInputStream.read(cache_vItems, 0, false);
        // Tags are read as optional (false) with the current value passed as the fallback, so a
        // missing tag leaves the field unchanged, which is 0 on a fresh instance.
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        this.iPopUp = jceInputStream.read(this.iPopUp, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is left out entirely, so tag 0 is absent from the output, while both ints
        // are written every time, even at 0.
        if (this.vItems != null) {
            jceOutputStream.write(this.vItems, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        jceOutputStream.write(this.iPopUp, 2);
    }

    public String className() {
        return "HUYA.GetEndGameAudienceShareRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEndGameAudienceShareRsp";
    }

    public static ArrayList<UserRecItem> cache_vItems;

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

    public static final Creator<GetEndGameAudienceShareRsp> CREATOR = new Creator<GetEndGameAudienceShareRsp>() {

        @Override
        public GetEndGameAudienceShareRsp createFromParcel(Parcel _oParcel) {
            byte[] _abyte0 = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(_abyte0);

            GetEndGameAudienceShareRsp _oT = new GetEndGameAudienceShareRsp();
            _oT.readFrom(_ois);
            return _oT;
        }

        @Override
        public GetEndGameAudienceShareRsp[] newArray(int size) {
            return new GetEndGameAudienceShareRsp[size];
        }

    };
}
