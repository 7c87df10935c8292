/*
 * Builds push message statistics records for the app's package and hands them to
 * StatisticMessageSender, returning its result.
 */
package app.core;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计
 */

public class StatisticsReporter {
    public static boolean reportMessageStat(Context context, String key, DataMessage dataMessage) {
        List<MessageStat> list = new ArrayList<MessageStat>();
        String pacName = context.getPackageName();

        MessageStat messageStat;
        // Without a message, only package and key are recorded; with one, its type, ids and extras
        // are added as well.
        if (dataMessage == null) {
            //直接打点
            messageStat = new MessageStat(pacName, key);
        } else {
            messageStat = new MessageStat(dataMessage.getMessageType(), pacName, dataMessage.getGlobalId(),
                    dataMessage.getTaskID(), key, null, dataMessage.getStatisticsExtra(), dataMessage.getDataExtra());
        }

        list.add(messageStat);
        return StatisticMessageSender.statisticMessage(context, list);
    }

    public static boolean statisticEvent(Context context, List<String> list) {
        List<MessageStat> messageStats = new ArrayList<>();
        String pacName = context.getPackageName();
        // A null or empty key list still sends an empty record list.
        if(list!=null&&list.size()!=0){
            for (String key : list) {
                MessageStat messageStat = new MessageStat(pacName, key);
                messageStats.add(messageStat);
            }
        }

        return StatisticMessageSender.statisticMessage(context, messageStats);
    }
}
