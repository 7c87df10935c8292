package app.core;

import com.duowan.HYAction.PersonalPage;

public final class PersonalPageParams {
    /**
     * The values are read once, when the class loads, from a single PersonalPage instance.
     */
    public static final PersonalPage personalPage = new PersonalPage();
    public static final String uid = personalPage.uid;
    public static final String mtskillid = personalPage.mtskillid;
    public static final String srcType = personalPage.src_type;
    /**
     * The order source the personal page passes on; it travels as the page's src_type.
     */
    public static final String TARGET_SRC_TYPE = srcType;
    /**
     * The personal page tab to open; no hyaction parameter carries it.
     */
    public static final String TAB_INDEX = "tab_index";
}
