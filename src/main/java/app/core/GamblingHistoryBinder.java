package app.core;

import android.view.View;

import com.duowan.HUYA.GambleRecord;
import com.dallevex.pitaya.R;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.floatingvideo.data.task.SimpleDayFormatHelper;
import com.duowan.kiwi.gambling.impl.viewholder.GamblingViewHolderContainer;
import com.duowan.yyprotocol.game.GameEnumConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fills one row of the gambling history list from a GambleRecord: the day header when the row
 * starts a new day, the gamble and option, odds, stake, time, and the state or result with the
 * gain.
 */
public class GamblingHistoryBinder {

    public static void bindHistoryViewHolder(GamblingViewHolderContainer.GamblingHistoryViewHolder holder,
                                             GambleRecord record, int position, boolean twoDayFlag) {
        // lTime is in seconds.
        long timeMillis = record.lTime * 1000L;
        holder.dateText.setVisibility(twoDayFlag ? View.VISIBLE : View.GONE);
        holder.dividerView.setVisibility(twoDayFlag && position > 0 ? View.VISIBLE : View.GONE);
        if (twoDayFlag) {
            holder.dateText.setText(SimpleDayFormatHelper.convertSimpleDayFormat(timeMillis));
        }

        holder.nameText.setText(BaseApp.gContext.getString(R.string.gambling_history_name,
                record.sGameName == null ? "" : record.sGameName, record.sGameUnitName == null ? "" : record.sGameUnitName));
        // Odds are stored tenfold: 15 is 1.5.
        holder.oddsText.setText(String.format(Locale.US, "%.1f", record.iBetOdds / 10f));
        holder.stakeText.setText(String.valueOf(record.iExchangeAmount));
        holder.timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeMillis)));
        // An open (Bet, sent with the banker's name) is the banker's role; a buy (BuyBet) is the guest's.
        holder.avatarImage.setSelected(record.iOperType == GameEnumConstant.BetOperationType.getValue(GameEnumConstant.BetOperationType.Bet));

        GameEnumConstant.GameStatus status = GameEnumConstant.GameStatus.fromValue(record.iGameStatus);
        if (status == GameEnumConstant.GameStatus.End) {
            GameEnumConstant.GameResult result = GameEnumConstant.GameResult.fromValue(record.iGambleResult);
            if (result == GameEnumConstant.GameResult.NormalEnding) {
                // Ended normally: the gain (negative for a loss) is shown beside the result.
                holder.statusText.setText(record.iGain > 0 ? R.string.gambling_history_win : R.string.gambling_history_lose);
                holder.amountText.setText(record.iGain > 0 ? "+" + record.iGain : String.valueOf(record.iGain));
                holder.resultIcon.setSelected(record.iGain > 0);
                holder.resultIcon.setVisibility(View.VISIBLE);
            } else {
                // Unfinished ending: the stake is returned.
                holder.statusText.setText(R.string.gambling_history_returned);
                holder.amountText.setText("");
                holder.resultIcon.setVisibility(View.GONE);
            }
        } else {
            holder.statusText.setText(status == GameEnumConstant.GameStatus.Playing ? R.string.gambling_history_playing : R.string.gambling_time_stop);
            holder.amountText.setText("");
            holder.resultIcon.setVisibility(View.GONE);
        }
    }
}
