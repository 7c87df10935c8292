/*
 * Shows a lottery ticket count as a custom item in the interaction fast-entrance bar. The
 * constructor inflates the entry view, then creates a LotteryPresenter bound to this object and
 * calls its onCreate. bindViews looks up the ticket text and icon and resumes the presenter;
 * updateLotteryPanel needs those views before it can show a count. Panel state decides whether the
 * entrance is removed or added, with entryHidden recording which was done last, and a click posts
 * a LOTTERY text event.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.LotteryPanel;
import com.duowan.ark.ArkUtils;
import app.core.ViewInflater;
import com.duowan.live.live.living.component.LiveComponentEvent;
import com.duowan.live.live.living.component.lottery.LotteryPresenter;
import com.duowan.biz.util.DecimalFormatHelper;
import com.dallevex.live.interact.IInteract;
import com.dallevex.live.interact.IInteractFastEntrance;

/**
 * 抽奖浮层展示
 */
public class LotteryEntry implements View.OnClickListener{

    public Context context;
    public IInteract interact;

    public LotteryPresenter presenter;

    public ViewGroup entryView;

    public TextView ticketText;

    public ImageView ticketIcon;

    public IInteractFastEntrance fastEntrance;

    /**
     * Set by removeFastEntrance and cleared by addFastEntrance; it starts false, so
     * updateLotteryPanel re-adds the entrance only after it has been removed once.
     */
    public boolean entryHidden;

    public int entranceId;


    public LotteryEntry(Context context, IInteract interactService) {
        interact = interactService;
        this.context = context;
        inflateView();
        createPresenter();
        startPresenter();
    }

    public LotteryPresenter createPresenter() {
        presenter = new LotteryPresenter(this);
        return presenter;
    }

    public void removeFastEntrance() {
        // Needs both the service and a previously created entrance; otherwise nothing changes and
        // entryHidden keeps its value.
        if (interact != null && fastEntrance != null) {
            fastEntrance.removeCustomItemView(entryView);
            interact.removeFastEntrance(entranceId);
            entryHidden = true;
        }
    }


    public void inflateView() {
        // Inflated without a parent; addFastEntrance later attaches it through addCustomItemView.
        entryView = (ViewGroup) ViewInflater.inflate(context, R.layout.lottery_entry_view, null, false);
    }

    public void startPresenter() {
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    public void destroyPresenter() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public void bindViews() {
        ticketText = entryView.findViewById(R.id.ticket_tv);
        ticketIcon = entryView.findViewById(R.id.lottery_icon_iv);
        if (presenter != null) {
            presenter.onResume();
        }
    }


    public void setEntranceId(int id) {
        entranceId = id;
    }

    public void addFastEntrance() {
        if (interact != null) {
            // Each call creates a new entrance for the current entranceId, which is 0 if
            // setEntranceId was never called.
            fastEntrance = interact.createFastEntrance(entranceId, Integer.MAX_VALUE);
            fastEntrance.setEntranceClickListener(this);
            fastEntrance.addCustomItemView(entryView);
            entryHidden = false;
        }
    }

    public void updateLotteryPanel(LotteryPanel panel) {
        if (panel == null) {
            return;
        }

        // states 0 and 2 take the entrance away, every other state shows it
        if (panel.iState == 0 || panel.iState == 2) {
            if (!entryHidden) {
                removeFastEntrance();
            }
        } else {
            if (entryHidden) {
                addFastEntrance();
            }
            // ticketIcon and ticketText stay null until bindViews runs; for example, 850 tickets
            // selects the 801–2000 icon and a compact-formatted count followed by "票".
            ticketIcon.setImageDrawable(context.getDrawable(getTicketIconRes(panel.tData.tAggreData.iTicketNum)));
            ticketText.setText(DecimalFormatHelper.formatCompactCount(panel.tData.tAggreData.iTicketNum) + "票");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicking only posts an event on the ArkUtils bus; the entry itself is not changed.
        ArkUtils.send(new LiveComponentEvent.TextEvent("LOTTERY"));
    }

    /**
     * Upper bounds are inclusive and checked in ascending order: 299 and below, negatives
     * included, give the first icon, 300 gives the second, 6665 gives the fourth, and 6666 or more
     * gives the last.
     */
    public final int getTicketIconRes(int ticketNum) {
        if (ticketNum <= 299) {
            return R.drawable.ic_lottery_1_300;
        } else if (ticketNum <= 799) {
            return R.drawable.ic_lottery_301_800;
        } else if (ticketNum <= 1999) {
            return R.drawable.ic_lottery_801_2000;
        } else if (ticketNum <= 6665) {
            return R.drawable.ic_lottery_2001_6666;
        }else {
            return R.drawable.ic_lottery_6666_max;
        }
    }
}
