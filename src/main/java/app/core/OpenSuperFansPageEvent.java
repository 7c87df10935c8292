package app.core;

/**
 * 切到超粉页：SuperFansPresenter 按 BadgeEvent.OpenFansBadgeFragment 的参数发出，
 * HYRNSuperFansEvents 转给 RN 的 SwitchToSuperFansPage
 */
public class OpenSuperFansPageEvent {
    public final int pageSelect;
    public final boolean selectYearPackage;
    public final int autoPay;
    public final int sourceType;
    public final int tabSelect;
    public final long selectUid;

    public OpenSuperFansPageEvent(int pageSelect, boolean selectYearPackage, int autoPay, int sourceType, int tabSelect, long selectUid) {
        this.pageSelect = pageSelect;
        this.selectYearPackage = selectYearPackage;
        this.autoPay = autoPay;
        this.sourceType = sourceType;
        this.tabSelect = tabSelect;
        this.selectUid = selectUid;
    }
}
