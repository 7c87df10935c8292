/*
 * A slide-up panel in which the user picks a skill, an optional skill level, a gender, a price
 * range and a remark, then publishes an order invitation. Creating the view and each later show
 * attach a layout listener that pads the content above the soft keyboard, and both ask the
 * dispatch module for order options. Those options come back as events to mObject, which fills the
 * skill grid or shows an error or empty state. The publish button builds a requirement from the
 * selectors and sends it, and the publish-result event shows a toast and closes the panel.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.AccompanyOrderRequirement;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.accessibility.EditTextAccessibility;
import com.duowan.kiwi.R;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.accompany.ui.widget.PageStatusView;
import com.duowan.kiwi.accompany.ui.widget.item.BaseSelectionGridView;
import com.duowan.kiwi.accompany.ui.widget.item.GenderSelectionView;
import com.duowan.kiwi.accompany.ui.widget.item.SkillLevelSelectionView;
import com.duowan.kiwi.accompany.ui.widget.item.SkillSelectionView;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ViewInflater;
import app.core.ServiceCenter2;
import app.core.ScreenUtil3;
import app.core.ParseUtil2;

public class OrderOptionFragment extends BaseSlideUpFragment {
    public static final String TAG = "OrderOptionFragment";

    public View mOrderLayout;
    public NestedScrollView mScrollView;
    public SkillSelectionView mSelectionView;
    public GenderSelectionView mGenderSelectionView;
    public EditText mMinPrice, mMaxPrice;
    public EditText mCommentView;
    public View mLevelLayout;
    public PageStatusView mStatusView;
    public SkillLevelSelectionView mLevelSelectionView;

    /**
     * Holds the last raw gap measured below the visible frame, before the navigation bar is
     * subtracted, so the layout listener only re-pads when that gap changes.
     */
    public int mKeyboardHeight = 0;
    /**
     * A price field whose whole text becomes exactly this is reset to a single zero.
     */
    public static final String OVER_ZERO = "00";

    /**
     * The keyboard height is the root view height minus the bottom of the visible display frame.
     * For example, a root of 2000 and a visible bottom of 1200 gives 800. With a 100 px navigation
     * bar the padding is 700, while 800 is cached. Any exception, such as a null activity after
     * detach, is logged rather than thrown.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                if (mOrderLayout == null) {
                    return;
                }
                View rootView = mOrderLayout.getRootView();
                if (rootView == null) {
                    return;
                }
                Window window = getActivity().getWindow();
                if (window == null) {
                    return;
                }
                int showHeight = rootView.getHeight();
                Rect rect = new Rect();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                int visibleBottom = rect.bottom;
                int keyboardHeight = showHeight - visibleBottom;
                // This skips re-padding on layout passes where nothing changed, including the pass
                // that setPadding itself triggers.
                if (keyboardHeight == mKeyboardHeight) {
                    return;
                }
                mKeyboardHeight = keyboardHeight;
                boolean hasVirtualNavigation = ScreenUtil3.hasNavigationBar();
                if (hasVirtualNavigation) {
                    keyboardHeight -= ScreenUtil3.getNavigationBarHeight();
                }
                KLog.info(TAG, "keyboardHeight = %d, has navigation = %b", keyboardHeight, hasVirtualNavigation);
                mOrderLayout.setPadding(0, 0, 0, keyboardHeight);
            } catch (Exception e) {
                KLog.error(TAG, "OrderOptionFragment onGlobalLayout fail:%s", e.getMessage());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_order_option_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps on the root outside the content area dismiss the whole panel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
        mOrderLayout = findViewById(R.id.order_option_content);
        // The content consumes its own taps, closing the keyboard instead of letting the tap reach
        // the root's dismiss handler.
        mOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewInflater.hideSoftInput(mOrderLayout);
            }
        });

        //init views
        mScrollView = findViewById(R.id.option_scrollview);
        mSelectionView = findViewById(R.id.skill_selection_view);
        mLevelSelectionView = findViewById(R.id.level_selection_view);
        mLevelLayout = findViewById(R.id.level_sort_layout);
        mSelectionView.setItemSelectListener(new BaseSelectionGridView.OnItemSelectListener<AccompanySkillProfile>() {
            @Override
            public void onItemSelected(AccompanySkillProfile item, boolean default_choice) {

                if (item == null) {
                    return;
                }
                // setData reports whether the chosen skill has levels, and the level row is shown
                // only then. A null item returns early and leaves the row as it was.
                boolean hasLevel = mLevelSelectionView.setData(item.sLevel);
                mLevelLayout.setVisibility(hasLevel ? View.VISIBLE : View.GONE);
            }
        });
        mGenderSelectionView = findViewById(R.id.gender_selection_view);
        mMinPrice = findViewById(R.id.order_min_edit);
        mMaxPrice = findViewById(R.id.order_max_edit);
        mMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals(OVER_ZERO, s)) {
                    // Setting the text fires this watcher again with "0", which no longer matches,
                    // so it does not loop.
                    mMinPrice.setText("0");
                }
            }
        });
        mMinPrice.setAccessibilityDelegate(new EditTextAccessibility());
        mMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals(OVER_ZERO, s)) {
                    mMaxPrice.setText("0");
                }
            }
        });
        mMaxPrice.setAccessibilityDelegate(new EditTextAccessibility());
        mCommentView = findViewById(R.id.order_comment_edit);
        mStatusView = findViewById(R.id.page_status_view);
        // A click listener makes the overlay clickable, so touches on it are consumed rather than
        // reaching the controls underneath or the root's dismiss handler.
        mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //swallow clicks on the status view
            }
        });
        findViewById(R.id.order_publish_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is built or sent without a network connection.
                if (!ArkUtils.networkAvailable()) {
                    ToastUtil.showToastResId(R.string.av_no_network_msg);
                    return;
                }
                AccompanyOrderRequirement requirement = new AccompanyOrderRequirement();
                AccompanySkillProfile selectedSkillProfile = mSelectionView.getSelectItem();
                // With no skill selected the tap does nothing, and no message is shown.
                if (selectedSkillProfile == null) {
                    return;
                }
                requirement.iSkillId = selectedSkillProfile.iId;
                requirement.sSkillName = selectedSkillProfile.sName;
                requirement.vSkillLevel = mLevelSelectionView.getSkillLevel();
                requirement.iGender = mGenderSelectionView.getSelectItem();
                // An empty min means 0, and an empty max means no upper bound. For example, min 50
                // with an empty max sends 5000 and 0, while min 80 with max 30 shows the price
                // toast and sends nothing.
                int min = getNum(mMinPrice, 0);
                int max = getNum(mMaxPrice, Integer.MAX_VALUE);
                if (min > max) {
                    ToastUtil.showToastResId(R.string.accompany_order_price_null);
                    return;
                }
                requirement.iMinPrice = min * 100;
                // Prices are sent in hundredths, and the no-limit sentinel is sent as 0 rather
                // than scaled.
                requirement.iMaxPrice = max == Integer.MAX_VALUE ? 0 : max * 100;
                Editable message = mCommentView.getText();
                if (message == null) {
                    requirement.sRemark = "";
                } else {
                    requirement.sRemark = message.toString();
                }
                // The outcome does not come back here; it arrives later as a PublishOrderResult
                // event handled by mObject.
                ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().publishOrderInvitation(requirement);
            }
        });
        // Registers mObject with the event bus; onDestroyView unregisters it.
        ArkUtils.register(mObject);

        // The keyboard listener must be attached after mOrderLayout is found, because
        // setSoftInputState does nothing while it is null.
        setSoftInputState(true);
        refreshData();
    }

    /**
     * Returns defaultValue only for null or empty text. Otherwise it parses with 0 as the
     * fallback, and any exception also yields 0, not defaultValue.
     */
    private int getNum(EditText edit, int defaultValue) {
        Editable str = edit.getText();
        if (str == null || "".equals(str.toString())) {
            return defaultValue;
        } else {
            try {
                return ParseUtil2.parseInt(str.toString(), 0);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    @Override
    public void onFragmentHide(boolean isCollapsed) {
        super.onFragmentHide(isCollapsed);
        setSoftInputState(false);
        ViewInflater.hideSoftInput(mOrderLayout);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        setSoftInputState(true);
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setSoftInputState(false);
        ArkUtils.unregister(mObject);
    }

    /**
     * The loading state stays up until an OrderOptionResult event replaces it with the list, an
     * empty state or an error.
     */
    private void refreshData() {
        mStatusView.showLoading();
        ServiceCenter2.getService(IAccompanyDispatchModule.class).queryOrderOption();
    }

    /**
     * Adds or removes the shared mLayoutListener on the content's view tree. It is a no-op before
     * the view exists.
     */
    private void setSoftInputState(boolean active) {
        if (mOrderLayout == null) {
            return;
        }
        if (active) {
            mOrderLayout.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        } else {
            mOrderLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
    }

    /**
     * Event-bus subscriber whose handlers run on the main thread, so they can touch views
     * directly.
     */
    public Object mObject = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onQueryResult(AccompanyEvent.OrderOptionResult result) {
            AccompanyOrderOptionRsp rsp = result.rsp;
            // A null response shows the error state, and an empty skill list shows the empty
            // state. Otherwise the grid is filled, scrolled back to the top and revealed.
            if (rsp == null) {
                mStatusView.showError();
            } else if (FP.empty(rsp.vSkill)) {
                mStatusView.showEmpty();
            } else {
                mSelectionView.setData(result.rsp.vSkill);
                //reset scroll position
                mScrollView.scrollTo(0, 0);
                mStatusView.hide();
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onPublishResult(AccompanyEvent.PublishOrderResult result) {
            PublishOrderInvitationRsp rsp = result.rsp;
            if (rsp == null) {
                ToastUtil.showToastResId(R.string.accompany_order_publish_fail);
            } else {
                if (TextUtils.isEmpty(rsp.sMessage)) {
                    ToastUtil.showToastResId(R.string.accompany_order_publish_sucess);
                } else {
                    ToastUtil.showToast(result.rsp.sMessage);
                }
            }
            hideView();
        }
    };

}
