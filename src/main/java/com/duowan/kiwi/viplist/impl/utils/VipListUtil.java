/*
 * Maps noble levels and statuses to display strings, button text, text colors and click-report
 * events for the VIP list. The level lookups are plain switches over levels 1 to 6, and level 6 is
 * split by the noble module's isSuperGod check. bindNobleView formats the validity date and hands
 * off to one of two text builders that read different status codes. It returns the report type
 * that reportNobleClick later turns into an analytics event. All strings come from
 * BaseApp.gContext, so that context must be set before any of these methods run.
 */
package com.duowan.kiwi.viplist.impl.utils;

import android.widget.Button;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.dallevex.mtp.utils.FP;

import app.core.OrientationUtil;
import app.core.ServiceCenter2;

public class VipListUtil {

    public static final String TAG = "VipListUtil";

    /**
     * Page the click came from; selects the event id in reportNobleClick.
     */
    public enum NobelReportLivingType {
        CHANNEL_PAGE_VERTICAL,
        CHANNEL_PAGE_HORIZONTAL,
        MOBILE_LIVING,
        STAR_SHOW_MOBILE
    }

    /**
     * State chosen by the text builders and sent as the event label on click.
     */
    public enum NobleReportType {
        NOBLE_NORMAL,
        NOBLE_EXPIRE,
        NOBLE_PROTECTED,
    }


    /**
     * 获取贵族名称
     */
    public static String getNobleName(int nobleLevel, int attrType) {
        // Levels outside 1 to 6 yield an empty string, which bindNobleView replaces with the
        // not-opened text.
        switch (nobleLevel) {
            case 1:
                return BaseApp.gContext.getString(R.string.txt_my_car);

            case 2:
                return BaseApp.gContext.getString(R.string.txt_my_house);

            case 3:
                return BaseApp.gContext.getString(R.string.txt_my_palace);

            case 4:
                return BaseApp.gContext.getString(R.string.txt_my_prince);

            case 5:
                return BaseApp.gContext.getString(R.string.txt_my_duke);

            case 6:
                // Level 6 alone depends on attrType, through the noble module's isSuperGod check.
                if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(nobleLevel, attrType)) {
                    return BaseApp.gContext.getString(R.string.txt_my_emperor);
                } else {
                    return BaseApp.gContext.getString(R.string.txt_my_king);
                }
            default:
                return "";
        }
    }

    /**
     * 获取贵族称号
     */
    public static String getNobleTitle(int nobleLevel, int attrType) {
        // Same level mapping as getNobleName but for titles; unknown levels give an empty string.
        switch (nobleLevel) {
            case 1:
                return BaseApp.gContext.getString(R.string.txt_noble_knight);
            case 2:
                return BaseApp.gContext.getString(R.string.txt_noble_baron);

            case 3:
                return BaseApp.gContext.getString(R.string.txt_noble_viscount);

            case 4:
                return BaseApp.gContext.getString(R.string.txt_noble_count);
            case 5:
                return BaseApp.gContext.getString(R.string.txt_noble_marquis);
            case 6:
                if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(nobleLevel, attrType)) {
                    return BaseApp.gContext.getString(R.string.txt_noble_eternal);
                } else {
                    return BaseApp.gContext.getString(R.string.txt_noble_duke);
                }
            default:
                return "";
        }
    }




    /**
     * 设置不同界面按钮的上文字内容
     *
     * @param button   控件
     * @param nobleLevel 贵族等级
     */
    public static void setNobleButtonText(Button button, int nobleLevel, int iRemainDays, int nobleStatus, int attrType) {

        KLog.info(TAG, "nobleLevel:  " + nobleLevel + " iRemainDays: " + iRemainDays + " attrType: " + attrType);

        // Super-god nobles use status codes one lower than other nobles, so the accepted pair is 1
        // or 2 for them and 2 or 3 otherwise.
        boolean isSuperGod = ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(nobleLevel, attrType);
        String buttonText = BaseApp.gContext.getString(R.string.open_vip);

        // Any level above 0 with an accepted status switches the button from the open text to the
        // grade text. Level 0 or below keeps the open text unless the grace window below applies.
        if (nobleLevel > 0) {
            if (nobleStatus == (isSuperGod ? 1 : 2) || nobleStatus == (isSuperGod ? 2 : 3)) {
                buttonText = BaseApp.gContext.getString(R.string.get_vip_grade);
            }
        }

        int reaminDay = Math.abs(iRemainDays);

        //到期后5天内同样显示该文字
        if (iRemainDays < 0 && reaminDay <= 5) {
            buttonText = BaseApp.gContext.getString(R.string.get_vip_grade);
        }
        button.setText(buttonText);
    }


    /**
     * 设置不同等级贵族数据
     *
     * @param nobleLevel  贵族等级
     * @param lValidDate  贵族有效时间
     * @param iRemainDays 贵族剩余天数
     */
    public static NobleReportType bindNobleView(TextView tvNobleName, String nobleName, int nobleLevel, long lValidDate, int iRemainDays, int nobleStatus, int attrType) {

        KLog.info(TAG, "nobleLevel:  " + nobleLevel + " lValidDate: " + lValidDate + " iRemainDays: " + iRemainDays + " nobleStatus: " + nobleStatus + " attrType: " + attrType);

        //贵族名字为空时显示:未开通贵族身份
        if (FP.empty(nobleName)) {
            nobleName = BaseApp.gContext.getString(R.string.un_open_noble);
        }

        int textColor = 0xffffa733;
        NobleReportType nobleReportType = NobleReportType.NOBLE_NORMAL;
        // Levels 0 or below skip status handling and report NOBLE_NORMAL.
        if (nobleLevel <= 0) {
            tvNobleName.setTextColor(textColor);
            tvNobleName.setText(nobleName);
            return nobleReportType;
        }
        // Formatted once here and shared by both builders as the validity date text.
        String showTime = DecimalFormatHelper.formatTimestamp("yyyy.MM.dd",lValidDate);

        // The branch matters because the two builders read nobleStatus against different code
        // sets.
        if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(nobleLevel, attrType)) {
            nobleReportType = applySuperGodText(tvNobleName, nobleLevel, iRemainDays, nobleStatus, attrType, nobleName, nobleReportType, textColor, showTime);
        } else {
            nobleReportType = applyNobleText(tvNobleName, nobleLevel, iRemainDays, nobleStatus, attrType, nobleName, nobleReportType, textColor, showTime);
        }

        return nobleReportType;


    }

    /**
     * 普通贵族的显示文本内容
     */
    private static NobleReportType applyNobleText(TextView tvNobleName, int nobleLevel, int remainDays, int nobleStatus, int attType, String nobleName, NobleReportType reportType, int textColor, String showTime) {

        // Statuses 2 and 3 show the title with the validity date; the expiry text and NOBLE_EXPIRE
        // replace it when 1 to 5 days remain.
        switch (nobleStatus) {

            case 2:
            case 3:
                nobleName = BaseApp.gContext.getString(R.string.noble_validate_nomal, getNobleTitle(nobleLevel, attType), showTime);
                if (remainDays > 0 && remainDays <= 5) {
                    nobleName = BaseApp.gContext.getString(R.string.noble_time_expired, getNobleTitle(nobleLevel, attType), remainDays, showTime);
                    reportType = NobleReportType.NOBLE_EXPIRE;
                }
                textColor = 0xffffa733;
                break;
            case 4:
                //到期后5天内处于保级阶段
                int realRemain = Math.abs(remainDays);

                if (remainDays < 0 && realRemain <= 5) {
                    nobleName = BaseApp.gContext.getString(R.string.noble_protected_state, getNobleName(nobleLevel, attType), (5 - realRemain + 1));
                    textColor = 0XffffA733;
                    reportType = NobleReportType.NOBLE_PROTECTED;
                }
                break;
            // Any other status overrides the passed name with the not-opened text.
            default:
                nobleName = BaseApp.gContext.getString(R.string.un_open_noble);
                textColor = 0xffffa733;
                break;
        }

        // Color and text are always written, even when no case changed them.
        tvNobleName.setTextColor(textColor);
        tvNobleName.setText(nobleName);
        return reportType;
    }


    /**
     * 神级贵族的显示文本内容
     */
    private static NobleReportType applySuperGodText(TextView tvNobleName, int nobleLevel, int remainDays, int nobleStatus, int attType, String nobleName, NobleReportType reportType, int textColor, String showTime) {

        // Mirrors applyNobleText with each status code one lower: 1 and 2 show the validity text,
        // and 3 is the protected window. Unlike the normal builder, the protected text here uses
        // the title rather than the name.
        switch (nobleStatus) {

            case 1:
            case 2:
                nobleName = BaseApp.gContext.getString(R.string.noble_validate_nomal, getNobleTitle(nobleLevel, attType), showTime);

                if (remainDays > 0 && remainDays <= 5) {
                    nobleName = BaseApp.gContext.getString(R.string.noble_time_expired, getNobleTitle(nobleLevel, attType), remainDays, showTime);
                    reportType = NobleReportType.NOBLE_EXPIRE;
                }

                break;
            case 3:
                //到期后5天内处于保级阶段
                int realRemain = Math.abs(remainDays);

                if (remainDays < 0 && realRemain <= 5) {
                    nobleName = BaseApp.gContext.getString(R.string.noble_protected_state, getNobleTitle(nobleLevel, attType), (5 - realRemain + 1));
                    textColor = 0XffffA733;
                    reportType = NobleReportType.NOBLE_PROTECTED;
                }
                break;
            default:
                nobleName = BaseApp.gContext.getString(R.string.un_open_noble);
                textColor = 0xffffa733;
                break;
        }

        tvNobleName.setTextColor(textColor);
        tvNobleName.setText(nobleName);

        return reportType;
    }


    /**
     * Both arguments must be non-null, since switching on a null enum throws a
     * NullPointerException.
     */
    public static void reportNobleClick(NobelReportLivingType nobelPageType, NobleReportType nobleReportType) {
        String openVip = null;
        // CHANNEL_PAGE_VERTICAL shares the default event id with any value not listed.
        switch (nobelPageType) {
            case MOBILE_LIVING:
                openVip = "Click/Shangjing/VIPstand/Nobility"; //贵族
                break;
            case CHANNEL_PAGE_HORIZONTAL:
                openVip = "Click/viprank/noble";
                break;
            case STAR_SHOW_MOBILE:
                openVip = "Click/PhoneShowLive/viprank/Nobility";
                break;
            case CHANNEL_PAGE_VERTICAL:
            default:
                openVip = "Click/VerticalLive/rank/viprank/noble";
                break;
        }

        String report = null;
        // Expire and protected clicks send their state as the label; NOBLE_NORMAL falls to the
        // default branch, which sends normal together with ref info.
        switch (nobleReportType) {
            case NOBLE_EXPIRE:
                report = "expire";
                ServiceCenter2.getService(IReportModule.class).event(openVip, report);
                break;
            case NOBLE_PROTECTED:
                report = "protected";
                ServiceCenter2.getService(IReportModule.class).event(openVip, report);
                break;
            default:
                //贵族按钮点击上报
                RefInfo nobleRefInfo;
                // Landscape adds an extra leading path segment to the ref info.
                if (OrientationUtil.isLandscape()) {
                    nobleRefInfo = RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "贵宾", "开通贵族");
                } else {
                    nobleRefInfo = RefManagerEx.getInstance().getUnBindViewRef("贵宾", "开通贵族");
                }
                ServiceCenter2.getService(IReportModule.class).event(openVip, "normal", nobleRefInfo);
                break;
        }




    }

}
