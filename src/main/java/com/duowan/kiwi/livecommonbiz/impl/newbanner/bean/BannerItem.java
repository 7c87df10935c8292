/*
 * Holds one downloadable banner: its id, download URL, MD5 and a relative resource path derived as
 * id + "/" + md5. Equality and hashing use id, url and md5; resPath is left out because it follows
 * from them.
 */
package com.duowan.kiwi.livecommonbiz.impl.newbanner.bean;

public class BannerItem implements IBannerItem {

    public long id;
    public String url;
    public String fileMd5;
    public String resPath;

    public BannerItem(long id, String url, String fileMd5) {
        this.id = id;
        this.url = url;
        this.fileMd5 = fileMd5;
        // For example id 7 and md5 "ab12" give "7/ab12", so each content version of a banner has
        // its own path.
        this.resPath = String.valueOf(id) + "/" + fileMd5;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMd5() {
        return fileMd5;
    }

    @Override
    public String getResPath() {
        return resPath;
    }

    @Override
    public String toString() {
        return "BannerItem{"
                + "id=" + id
                + ", url='" + url + '\''
                + ", fileMd5='" + fileMd5 + '\''
                + ", resPath='" + resPath + '\''
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check, so a subclass instance never equals a BannerItem.
        if (o == null || BannerItem.class != o.getClass()) return false;

        BannerItem that = (BannerItem) o;

        if (id != that.id) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return fileMd5 != null ? fileMd5.equals(that.fileMd5) : that.fileMd5 == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, then mixes in url and
        // md5 with the usual 31 multiplier.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (fileMd5 != null ? fileMd5.hashCode() : 0);
        return result;
    }
}
