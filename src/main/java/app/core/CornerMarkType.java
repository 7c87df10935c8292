/*
 * Defines a fixed table of corner mark kinds, each pairing an integer code with a text label,
 * built once in the static block and stored by slot in the shared VALUES array. Each constructor
 * call writes itself into VALUES at the given index, so the table fills as a side effect of
 * construction and most instances are reachable only through VALUES. SEARCH_SKILL_PBCA1 is the
 * single entry also kept in its own constant. Static initialization runs top to bottom, so VALUES
 * is created before the static block fills it.
 */
package app.core;

/**
 * 角标类型，创建时按序号登记到 VALUES
 */
public final class CornerMarkType {

    /**
     * Public and mutable, so a caller can change the code an entry reports; getCode returns
     * whatever is held at the time.
     */
    public int code;
    /**
     * The default is always overwritten by the constructor argument, which may itself be null.
     */
    public String label = new String();

    /**
     * Registers the new instance at VALUES[index], replacing any entry already in that slot; an
     * index outside 0 to 85 throws ArrayIndexOutOfBoundsException. Example: (50, 950,
     * "CornerMark_SearchSkill_PBCA1") leaves VALUES[50] returning 950 from getCode.
     */
    public CornerMarkType(int index, int code, String label) {
        this.label = label;
        this.code = code;
        // The slot position is independent of the code, so finding an entry by its code means
        // scanning VALUES.
        VALUES[index] = this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the label, e.g. "CornerMark_Card_TEST" for code 99, rather than the code.
        return this.label;
    }
    /**
     * Sized for the indices 0 to 85 used below, so adding an entry needs a larger length. It must
     * stay declared above the static block, because static initializers run in text order and the
     * constructor writes into this array.
     */
    public static CornerMarkType[] VALUES = new CornerMarkType[86];

    /**
     * Final but assigned in the static block instead of at declaration, where it has to be set
     * exactly once.
     */
    public static final CornerMarkType SEARCH_SKILL_PBCA1;

    static {
        // Indices run from 0 to 85 with no gaps, and codes rise with the index, so VALUES ends up
        // ordered by code.
        new CornerMarkType(0,99,"CornerMark_Card_TEST");
        new CornerMarkType(1,100,"CornerMark_Card_ILT");
        new CornerMarkType(2,110,"CornerMark_Card_IRT");
        new CornerMarkType(3,120,"CornerMark_Card_ILB");
        new CornerMarkType(4,130,"CornerMark_Card_IRB");
        new CornerMarkType(5,140,"CornerMark_Card_PLB");
        new CornerMarkType(6,141,"CornerMark_Card_PRB");
        new CornerMarkType(7,150,"CornerMark_Card_PBLA");
        new CornerMarkType(8,160,"CornerMark_Card_MLB");
        new CornerMarkType(9,161,"CornerMark_Card_MRB");
        new CornerMarkType(10,165,"CornerMark_Card_MBL");
        new CornerMarkType(11,166,"CornerMark_Card_MBR");
        new CornerMarkType(12,180,"CornerMark_Card_IPBL_Half");
        new CornerMarkType(13,181,"CornerMark_Card_Avatar");
        new CornerMarkType(14,310,"CornerMark_Item_IRB");
        new CornerMarkType(15,313,"CornerMark_Item_ILT");
        new CornerMarkType(16,320,"CornerMark_Item_PLB");
        new CornerMarkType(17,331,"CornerMark_Item_PRT_1");
        new CornerMarkType(18,332,"CornerMark_Item_PRT_2");
        new CornerMarkType(19,333,"CornerMark_Item_PRT_3");
        new CornerMarkType(20,334,"CornerMark_Item_PRT_4");
        new CornerMarkType(21,335,"CornerMark_Item_PRT_5");
        new CornerMarkType(22,340,"CornerMark_Item_MRT_1");
        new CornerMarkType(23,341,"CornerMark_Item_MRT_2");
        new CornerMarkType(24,521,"CornerMark_Relation_IRB");
        new CornerMarkType(25,531,"CornerMark_Relation_PRT_1");
        new CornerMarkType(26,532,"CornerMark_Relation_PRT_2");
        new CornerMarkType(27,533,"CornerMark_Relation_PRT_3");
        new CornerMarkType(28,541,"CornerMark_Relation_PRC_1");
        new CornerMarkType(29,542,"CornerMark_Relation_PRC_2");
        new CornerMarkType(30,543,"CornerMark_Relation_PRC_3");
        new CornerMarkType(31,550,"CornerMark_Relation_PBLA");
        new CornerMarkType(32,600,"CornerMark_ChatTab_ILT");
        new CornerMarkType(33,601,"CornerMark_ChatTab_ILT_1");
        new CornerMarkType(34,620,"CornerMark_ChatTab_ILB");
        new CornerMarkType(35,621,"CornerMark_ChatTab_ILB_1");
        new CornerMarkType(36,630,"CornerMark_ChatTab_IRB");
        new CornerMarkType(37,650,"CornerMark_ChatTab_PBLA");
        new CornerMarkType(38,651,"CornerMark_ChatTab_PBLA_1");
        new CornerMarkType(39,652,"CornerMark_ChatTab_PBLA_2");
        new CornerMarkType(40,660,"CornerMark_ChatTab_PRT");
        new CornerMarkType(41,670,"CornerMark_ChatTab_PRC");
        new CornerMarkType(42,671,"CornerMark_ChatTab_PRC_1");
        new CornerMarkType(43,672,"CornerMark_ChatTab_PRC_2");
        new CornerMarkType(44,673,"CornerMark_ChatTab_PRC_3");
        new CornerMarkType(45,680,"CornerMark_ChatTab_PRB");
        new CornerMarkType(46,681,"CornerMark_ChatTab_PRB_1");
        new CornerMarkType(47,682,"CornerMark_ChatTab_PRB_2");
        new CornerMarkType(48,810,"CornerMark_SubscribeChatting_PBLA");
        new CornerMarkType(49,811,"CornerMark_SubscribeChatting_IRB");
        // Registered like the rest; the returned reference is also kept so callers can name this
        // entry without going through VALUES[50].
        SEARCH_SKILL_PBCA1 = new CornerMarkType(50,950,"CornerMark_SearchSkill_PBCA1");
        new CornerMarkType(51,951,"CornerMark_SearchSkill_PBCA2");
        new CornerMarkType(52,1010,"CornerMark_MasterListSeperator_ICC");
        new CornerMarkType(53,1030,"CornerMark_AlbumRcmd_IRB");
        new CornerMarkType(54,1031,"CornerMark_AlbumRcmd_IRB_2");
        new CornerMarkType(55,1101,"CornerMark_FindBoss_PRT");
        new CornerMarkType(56,1102,"CornerMark_FindBoss_PRC_1");
        new CornerMarkType(57,1103,"CornerMark_FindBoss_PRC_2");
        new CornerMarkType(58,1104,"CornerMark_FindBoss_PRB");
        new CornerMarkType(59,1105,"CornerMark_FindBoss_MRT");
        new CornerMarkType(60,1106,"CornerMark_FindBoss_PRB_1");
        new CornerMarkType(61,1107,"CornerMark_FindBoss_ILT");
        new CornerMarkType(62,1108,"CornerMark_FindBoss_PRB_2");
        new CornerMarkType(63,1200,"CornerMark_VisitorList_IRB");
        new CornerMarkType(64,1201,"CornerMark_VisitorList_PRT");
        new CornerMarkType(65,1202,"CornerMark_VisitorList_PRC_1");
        new CornerMarkType(66,1203,"CornerMark_VisitorList_PRC_2");
        new CornerMarkType(67,1204,"CornerMark_VisitorList_PRC_3");
        new CornerMarkType(68,1205,"CornerMark_VisitorList_PRB");
        new CornerMarkType(69,1206,"CornerMark_VisitorList_MRT");
        new CornerMarkType(70,1303,"CornerMark_RecentMaster_PRT");
        new CornerMarkType(71,1305,"CornerMark_RecentMaster_PRC_1");
        new CornerMarkType(72,1307,"CornerMark_RecentMaster_PRC_2");
        new CornerMarkType(73,1308,"CornerMark_RecentMaster_MRT");
        new CornerMarkType(74,1401,"CornerMark_RecentChatRoom_ILT");
        new CornerMarkType(75,1403,"CornerMark_RecentChatRoom_PRT");
        new CornerMarkType(76,1405,"CornerMark_RecentChatRoom_PRC_1");
        new CornerMarkType(77,1407,"CornerMark_RecentChatRoom_PRC_2");
        new CornerMarkType(78,1408,"CornerMark_RecentChatRoom_MRT");
        new CornerMarkType(79,1501,"CornerMark_MasterFlowNested_MLT");
        new CornerMarkType(80,1601,"CornerMark_FindMaster_PRT");
        new CornerMarkType(81,1602,"CornerMark_FindMaster_PRC_1");
        new CornerMarkType(82,1603,"CornerMark_FindMaster_PRC_2");
        new CornerMarkType(83,1604,"CornerMark_FindMaster_PRB");
        new CornerMarkType(84,1605,"CornerMark_FindMaster_MRT");
        new CornerMarkType(85,1606,"CornerMark_FindMaster_PRB_1");
    }

}
