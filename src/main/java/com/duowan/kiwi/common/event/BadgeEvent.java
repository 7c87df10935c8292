package com.duowan.kiwi.common.event;

/**
 * 粉丝徽章相关事件
 */
public class BadgeEvent {

    /**
     * 打开粉丝徽章面板；pageSelect 与 tabSelect 原样交给徽章/超粉页
     */
    public static class OpenFansBadgeFragment {

        public enum PageSelected {
            DEFAULT(0),
            ANCHOR_FANS(1),
            MY_FANS_LABEL(2),
            SUPER_FANS(3),
            MATCH_BADGE_TAB(4),
            KPL_MATCH_PASS(5);

            private final int value;

            PageSelected(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        public int pageSelect = PageSelected.DEFAULT.getValue();
        public boolean openSuperFansPage;
        public boolean selectYearPackage;
        public int autoPay;
        public int sourceType;
        public int tabSelect;
        public long selectUid;
        public long presenterUid;

        public OpenFansBadgeFragment() {
        }

        public OpenFansBadgeFragment(PageSelected pageSelected) {
            this.pageSelect = pageSelected.getValue();
        }

        public OpenFansBadgeFragment(boolean openSuperFansPage) {
            this.openSuperFansPage = openSuperFansPage;
        }

        public OpenFansBadgeFragment(boolean openSuperFansPage, boolean selectYearPackage) {
            this.openSuperFansPage = openSuperFansPage;
            this.selectYearPackage = selectYearPackage;
        }

        public OpenFansBadgeFragment(int pageSelect, boolean selectYearPackage) {
            this.pageSelect = pageSelect;
            this.selectYearPackage = selectYearPackage;
        }

        public OpenFansBadgeFragment(PageSelected pageSelected, boolean selectYearPackage, int autoPay, int sourceType, int tabSelect) {
            this(pageSelected.getValue(), selectYearPackage, autoPay, sourceType, tabSelect, 0);
        }

        public OpenFansBadgeFragment(int pageSelect, boolean selectYearPackage, int autoPay, int sourceType, int tabSelect, long selectUid) {
            this.pageSelect = pageSelect;
            this.selectYearPackage = selectYearPackage;
            this.autoPay = autoPay;
            this.sourceType = sourceType;
            this.tabSelect = tabSelect;
            this.selectUid = selectUid;
        }
    }
}
