/*
 * Gift panel with two tabs, all and pay, over a ViewPager backed by MessagePagerAdapter, and
 * driven by the GiftPresenter it creates for itself. Tab buttons and page swipes both end in
 * switchTitle, which keeps the button and tab-view selection in step with the shown page. Gift
 * messages from the presenter arrive through addItem and go straight to the adapter; addMessage,
 * notifyAdapter, clear and setBig have empty bodies. onResume and onDestroy forward to the
 * adapter, and onDestroy also detaches it from the pager.
 */
package com.dallevex.messageboard.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.api.ISpeechApi;
import com.dallevex.messageboard.presenter.IMessageInterface;

import app.core.BaseMessageItem;
import app.core.GiftTabReportConst;
import app.core.StatReporter2;

public class MessageGiftView extends BaseViewContainer<GiftPresenter> implements View.OnClickListener, IMessageInterface {

    /**
     * These tab indices are also the ViewPager page positions.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_PAY = 1;

    public static final String TAG = "MessageBoardFragment";

    public Button mBtnAll;
    public Button mBtnPay;
    public View mTabAll;
    public View mTabPay;
    public ViewPager mViewPager;

    public MessagePagerAdapter messagePagerAdapter;

    public MessageGiftView(Context context) {
        super(context);
    }

    public MessageGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public void init() {
        // Views are looked up right after inflation; clicks, page changes and lifecycle calls all
        // assume init has run.
        UIUtils.inflate(getContext(), R.layout.h_view_message_gift, this, true);
        mBtnAll = (Button) findViewById(R.id.btnRadioAll);
        mTabAll = findViewById(R.id.tabAll);
        mBtnPay = (Button) findViewById(R.id.btnRadioPay);
        mTabPay = findViewById(R.id.tabPay);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        mBtnAll.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        messagePagerAdapter = new MessagePagerAdapter(getContext());
        // A swipe only updates the title here, because the pager has already moved.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(messagePagerAdapter);
        // Starts on the all tab.
        switchPage(TAB_ALL);
    }

    public void setSpeechApi(@NonNull ISpeechApi speechApi) {
        // Ignored while the presenter is not yet created.
        if (mBasePresenter != null){
            ((GiftPresenter) mBasePresenter).setSpeechApi(speechApi);
        }
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnRadioAll) {
            switchPage(TAB_ALL);
            // Each tap reports a tab-click event, even when that tab is already showing.
            StatReporter2.event(GiftTabReportConst.CLICK_ALL_TAB, GiftTabReportConst.CLICK_ALL_TAB_DESC);
        } else if (id == R.id.btnRadioPay) {
            switchPage(TAB_PAY);
            StatReporter2.event(GiftTabReportConst.CLICK_PAY_TAB, GiftTabReportConst.CLICK_PAY_TAB_DESC);
        }
    }

    /**
     * Title first, then page; when the page actually changes, onPageSelected applies the same
     * selection again.
     */
    private void switchPage(int tabIndex){
        switchTitle(tabIndex);
        mViewPager.setCurrentItem(tabIndex);
    }

    private void switchTitle(int TabIndex){
        // Positions other than 0 and 1 leave the selection unchanged.
        switch (TabIndex) {
            case 0:
                mBtnAll.setSelected(true);
                mTabAll.setSelected(true);
                mBtnPay.setSelected(false);
                mTabPay.setSelected(false);
                break;
            case 1:
                mBtnPay.setSelected(true);
                mTabPay.setSelected(true);
                mBtnAll.setSelected(false);
                mTabAll.setSelected(false);
                break;
        }
    }

    @Override
    public void onPause(){
    }

    @Override
    public void onResume(){
        super.onResume();
        if (messagePagerAdapter != null){
            messagePagerAdapter.onResume();
        }
    }

    @Override
    public void onDestroy(){
        // The adapter is destroyed, detached from the pager and dropped, after which addItem and
        // onResume skip it because it is null.
        if (messagePagerAdapter != null){
            messagePagerAdapter.onDestroy();
        }
        mViewPager.setAdapter(null);
        messagePagerAdapter = null;
    }

    @Override
    public void addMessage(BaseMessageItem message) {

    }

    @Override
    public void addItem(BaseMessageItem message) {
        // Messages arriving after onDestroy are dropped because the adapter is null.
        if (messagePagerAdapter != null){
            messagePagerAdapter.addMessage(message);
        }
    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void clear() {

    }

    @Override
    public void setBig(boolean big) {

    }

}
