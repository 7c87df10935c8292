package com.duowan.kiwi.tipoff.api;

/**
 * Collects string keys for click and status events around muting and reporting. Most keys are
 * slash-separated paths naming a screen, an element and an action. Nested interfaces group them as
 * plain labels and as portrait and landscape keys.
 */
public interface ReportConstant {
    String CLICK_MUTE = "Click/UserCard/Gag";
    String CLICK_MUTE_CONFIRM = "Click/UserCard/Gag/SecondConfirm/GagTime";

    String CLICK_PHONESHOWLIVE_SETTING_GAP_AND_REPORT_SWITCHTAB = "Click/PhoneShowLive/Setting/GagandReport/SwitchTab";
    String CLICK_PHONESHOWLIVE_SETTING_GAGANDREPORT_ILLEGALTEXTTAB_GAGTIME = "Click/PhoneShowLive/Setting/GagandReport/IllegalTextTab/GagTime";
    String CLICK_PHONESHOWLIVE_USERCARD_GAGTIME = "Click/PhoneShowLive/UserCard/GagTime";

    String REPORT_BARRAGE_LOST_TIMES = "Status/HorizontalLive/LostBarrage";

    /**
     * These are plain labels rather than slash paths, naming report and mute sources and tabs.
     */
    interface ReportAndMute {
        String Convention = "Convention";
        String InformationTip = "InformationTip";
        String Shortcut = "Shortcut";
        String TabReportLive = "ReportLive";
        String TabReportText = "ReportText";
        String TabIllegalText = "IllegalText";
        String TabGab = "Gag";
    }

    interface Portrait {
        String CLICK_REPORTED_TAB_TIME = "Click/VerticalLive/IllegalTextTab/GagTime";
        String CLICK_REPORTED_MUTE_BUTTON = "Click/VerticalLive/IllegalTextTab/Gag";
    }

    /**
     * Some landscape keys carry a HorizontalLive prefix and others have no screen prefix. The
     * string itself is the key, so each value must stay exactly as written.
     */
    interface Landscape {
        String CLICK_MUTE_TAB = "Click/GagAndRoport/SwitchTab";
        String CLICK_MUTE_TAB_TIME = "Click/GagTab/Gag/GagTime";
        String CLICK_MUTE_BUTTON = "Click/GagTab/Gag";

        String CLICK_REPORTED_TAB_TIME = "Click/HorizontalLive/IllegalTextTab/GagTime";
        String CLICK_REPORTED_MUTE_BUTTON = "Click/HorizontalLive/IllegalTextTab/Gag";

        String CLICK_REPORT_TAB = "Click/ReportTextOrLive/SwitchTab";
        String CLICK_REPORT_BUTTON = "Click/ReportTextTab/Report";
    }


}
