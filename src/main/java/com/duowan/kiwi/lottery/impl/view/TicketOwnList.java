/*
 * Shows a list of UserPackageItemInfo entries supplied by the lottery module. Attaching to a
 * window binds a ViewBinder through ILotteryModule.bindLotteryItems, and detaching unbinds it.
 * Each update either fills TicketOwnListAdapter and shows the list, or shows an empty container.
 * Every constructor calls initViews directly, which inflates the layout and caches the list, the
 * empty container and the empty text.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.UserPackageItemInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.impl.adapter.TicketOwnListAdapter;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class TicketOwnList extends LinearLayout {

    public RecyclerView mTicketOwnList;

    public TicketOwnListAdapter mTicketOwnListAdapter;
    public View mEmptyContainer;
    public TextView mEmptyText;


    public TicketOwnList(Context context) {
        super(context);
        initViews(context);
    }

    public TicketOwnList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TicketOwnList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void showLotteryList(@NonNull ArrayList<UserPackageItemInfo> tickets) {
        // Makes the list visible before handing the items to the adapter; it is reached only from
        // bindTickets with a non-empty list.
        mTicketOwnList.setVisibility(VISIBLE);
        mEmptyContainer.setVisibility(GONE);
        mTicketOwnListAdapter.updateTicketList(tickets);
    }

    /**
     * The empty text is chosen each time this runs: one string when ArkUtils reports the network
     * available, 2131824796 when it does not.
     */
    public final void showEmptyView() {
        mTicketOwnList.setVisibility(GONE);
        mEmptyContainer.setVisibility(VISIBLE);
        int textId = ArkUtils.networkAvailable() ? 2131824356 : 2131824796;
        mEmptyText.setText(BaseApp.gContext.getString(textId));
    }

    public final void initViews(Context context) {
        // Inflating with this as root attaches the layout, and the findViewById calls below rely
        // on that.
        LayoutInflater.from(context).inflate(2131494952, this);
        mTicketOwnList = findViewById(2131303010);

        mTicketOwnList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mTicketOwnListAdapter = new TicketOwnListAdapter(context);
        mTicketOwnList.setAdapter(mTicketOwnListAdapter);

        mEmptyContainer = findViewById(2131297903);
        mEmptyText = findViewById(2131297916);
    }

    public final void bindTickets() {
        ServiceCenter2.getService(ILotteryModule.class).bindLotteryItems(this, new ViewBinder<TicketOwnList, ArrayList<UserPackageItemInfo>>() {
            @Override
            public boolean bindView(TicketOwnList ticketOwnList, ArrayList<UserPackageItemInfo> userPackageItems) {
                // An empty list goes to the empty view, which hides the adapter's previous items
                // without clearing them.
                if (FP.empty(userPackageItems)) {
                    showEmptyView();
                } else {
                    showLotteryList(userPackageItems);
                }
                return false;
            }
        });
    }

    public final void unbindTickets() {
        ServiceCenter2.getService(ILotteryModule.class).unbindLotteryItems(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindTickets();
    }

    /**
     * Unbinding runs before super.onDetachedFromWindow, the reverse of attach, where binding
     * follows super.
     */
    @Override
    public void onDetachedFromWindow() {
        unbindTickets();
        super.onDetachedFromWindow();
    }
}
