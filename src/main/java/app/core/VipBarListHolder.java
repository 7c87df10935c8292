package app.core;

import com.duowan.HUYA.VipBarItem;

import java.util.ArrayList;

/**
 * A pushed vip bar list: total count, items, fans badge name and badge logo.
 */
public class VipBarListHolder {
    public long count;
    public ArrayList<VipBarItem> vipBarItems;
    public String badgeName;
    public String vLogo;

    public VipBarListHolder(long count, ArrayList<VipBarItem> vipBarItems, String badgeName, String vLogo) {
        this.count = count;
        this.vipBarItems = vipBarItems;
        this.badgeName = badgeName;
        this.vLogo = vLogo;
    }
}
