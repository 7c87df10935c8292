/*
 * Holds a reply made of a long, an int and a list of ACEvaluateListItem, and moves it to and from
 * JCE tagged bytes. The fields use tags 0, 1 and 3; neither readFrom nor writeTo uses tag 2. The
 * Parcelable members wrap the same encoding: writeToParcel stores the bytes from writeTo, and
 * CREATOR decodes them with readFrom. A static one-element sample list, shared by all instances,
 * lets readFrom know which element type to build.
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

public class ACGetUselessEvaluateListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element list built on the first read. Its single item shows the decoder that entries are
     * ACEvaluateListItem, because Java generics do not keep that type at run time.
     */
    public static ArrayList<ACEvaluateListItem> cache_tEvList;
    public long lNextGetTime = 0;
    public int bHasMore = 0;
    public ArrayList<ACEvaluateListItem> tEvList = null;

    public ACGetUselessEvaluateListRsp() {
    }

    /**
     * Appends the three fields by name, in tag order.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lNextGetTime, "lNextGetTime");
        jceDisplayer.display(this.bHasMore, "bHasMore");
        jceDisplayer.display(this.tEvList, "tEvList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (ACGetUselessEvaluateListRsp.class != obj.getClass()) {
            return false;
        }
        ACGetUselessEvaluateListRsp aCGetUselessEvaluateListRsp = (ACGetUselessEvaluateListRsp) obj;
        return JceUtil.equals(this.lNextGetTime, aCGetUselessEvaluateListRsp.lNextGetTime) && JceUtil.equals(this.bHasMore, aCGetUselessEvaluateListRsp.bHasMore) && JceUtil.equals(this.tEvList, aCGetUselessEvaluateListRsp.tEvList);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares. The cast to Object selects JceUtil's
        // general object overload for the list.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lNextGetTime)), Integer.valueOf(JceUtil.hashCode(this.bHasMore)), Integer.valueOf(JceUtil.hashCode((Object) this.tEvList))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.lNextGetTime = jceInputStream.read(this.lNextGetTime, 0, false);
        this.bHasMore = jceInputStream.read(this.bHasMore, 1, false);
        // The sample list is created only once, and it has to contain one element before it is
        // handed to the reader.
        if (cache_tEvList == null) {
            cache_tEvList = new ArrayList<>();
            cache_tEvList.add(new ACEvaluateListItem());
        }
        // Reads from tag 3 to match writeTo. Changing the tag on only one side would stop the list
        // from being decoded.
        this.tEvList = (ArrayList) jceInputStream.read(cache_tEvList, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lNextGetTime, 0);
        jceOutputStream.write(this.bHasMore, 1);
        ArrayList<ACEvaluateListItem> tEvList = this.tEvList;
        // A null list is skipped, so a reply with tEvList null writes only tags 0 and 1.
        if (tEvList != null) {
            jceOutputStream.write(tEvList, 3);
        }
    }

    public ACGetUselessEvaluateListRsp(long lNextGetTime, int bHasMore, ArrayList<ACEvaluateListItem> tEvList) {
        this.lNextGetTime = lNextGetTime;
        this.bHasMore = bHasMore;
        this.tEvList = tEvList;
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            // Returns null rather than throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACGetUselessEvaluateListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUselessEvaluateListRsp";
    }

    /**
     * flags is ignored; the Parcel receives exactly the bytes that writeTo produces.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetUselessEvaluateListRsp> CREATOR = new Creator<ACGetUselessEvaluateListRsp>() {
        public ACGetUselessEvaluateListRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            ACGetUselessEvaluateListRsp aCGetUselessEvaluateListRsp = new ACGetUselessEvaluateListRsp();
            // The bytes are wrapped before readFrom runs, because that call decodes from them.
            jceInputStream.warp(createByteArray);
            aCGetUselessEvaluateListRsp.readFrom(jceInputStream);
            return aCGetUselessEvaluateListRsp;
        }

        public ACGetUselessEvaluateListRsp[] newArray(int size) {
            return new ACGetUselessEvaluateListRsp[size];
        }
    };
}
