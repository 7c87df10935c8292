/*
 * Carries one ranked entry as a JCE struct: an int rank, an avatar URL string and four long
 * values. writeTo and readFrom use the same tags 0 through 5 in field order, so a written item
 * reads back field for field. equals and hashCode cover the same six fields. The avatar string is
 * the only reference field, and writeTo leaves its tag out when it is null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterCardRankItem extends JceStruct implements Cloneable {
    public long lUid = 0;
    public long sNick = 0;
    public String sAvatarUrl = "";
    public int iRank = 0;
    public long lCollected = 0;
    public long lTotal = 0;

    /**
     * Passing each field's initial value back to its setter leaves the numbers at 0 and sAvatarUrl
     * as the empty string.
     */
    public FetterCardRankItem() {
        setLUid(this.lUid);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setIRank(this.iRank);
        setLCollected(this.lCollected);
        setLTotal(this.lTotal);
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.lCollected, "lCollected");
        jceDisplayer.display(this.lTotal, "lTotal");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps equals symmetric, because a
        // subclass instance is never equal to this type.
        if (obj == null || FetterCardRankItem.class != obj.getClass()) {
            return false;
        }
        FetterCardRankItem fetterCardRankItem = (FetterCardRankItem) obj;
        return JceUtil.equals(this.lUid, fetterCardRankItem.lUid) && JceUtil.equals(this.sNick, fetterCardRankItem.sNick) && JceUtil.equals(this.sAvatarUrl, fetterCardRankItem.sAvatarUrl) && JceUtil.equals(this.iRank, fetterCardRankItem.iRank) && JceUtil.equals(this.lCollected, fetterCardRankItem.lCollected) && JceUtil.equals(this.lTotal, fetterCardRankItem.lTotal);
    }

    public int getIRank() {
        return this.iRank;
    }

    public long getLCollected() {
        return this.lCollected;
    }

    public long getLTotal() {
        return this.lTotal;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public long getSNick() {
        return this.sNick;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields that equals compares, in the same order, so items that are
        // equal get the same hash; Arrays.hashCode starts at 1 and multiplies the running value by
        // 31 before adding each field hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.lCollected), JceUtil.hashCode(this.lTotal)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current field value as the fallback for an absent
        // optional tag; on a reused item, a stream without tag 3 leaves iRank as it was.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setSNick(jceInputStream.read(this.sNick, 1, false));
        // Unlike the numeric reads, the string read is given no current value to fall back on.
        setSAvatarUrl(jceInputStream.readString(2, false));
        setIRank(jceInputStream.read(this.iRank, 3, false));
        setLCollected(jceInputStream.read(this.lCollected, 4, false));
        setLTotal(jceInputStream.read(this.lTotal, 5, false));
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public void setLCollected(long lCollected) {
        this.lCollected = lCollected;
    }

    public void setLTotal(long lTotal) {
        this.lTotal = lTotal;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        // Accepts null, in which case writeTo leaves tag 2 out.
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSNick(long sNick) {
        this.sNick = sNick;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.sNick, 1);
        // Because of the null check, a null avatar leaves tag 2 absent on the wire, while tags 0,
        // 1, 3, 4 and 5 are written on every call.
        String sAvatarUrl = this.sAvatarUrl;
        if (sAvatarUrl != null) {
            jceOutputStream.write(sAvatarUrl, 2);
        }
        jceOutputStream.write(this.iRank, 3);
        jceOutputStream.write(this.lCollected, 4);
        jceOutputStream.write(this.lTotal, 5);
    }

    public FetterCardRankItem(long lUid, long sNick, String sAvatarUrl, int iRank, long lCollected, long lTotal) {
        setLUid(lUid);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIRank(iRank);
        setLCollected(lCollected);
        setLTotal(lTotal);
    }

    /**
     * Returns the type name qualified by HUYA only; fullClassName adds the com.duowan prefix.
     */
    public String className() {
        return "HUYA.FetterCardRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FetterCardRankItem";
    }
}
