/*
 * Runs the FAQ home screen. onViewCreated wires the back, feedback and complaint buttons, logs a
 * page view and then asks its FaqPresenter for data. The presenter calls the public methods back.
 * showHotFaq and showFaqTypes fill the two containers, while showVisible,
 * showFailedIfContainerInvisible and showToastIfNecessary move between the loading, content, error
 * and no-network states. Whether the hot list is visible is the shared signal: once it is visible,
 * the error view and the failure toast are held back. Tapping a hot question or a type opens a
 * detail or list activity with a title extra and reports the click.
 */
package com.duowan.kiwi.feedback.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.HUYA.UserProfile;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListTypesRsp;
import com.duowan.kiwi.feedback.impl.rsp.GetHotFaqRsp;
import com.duowan.kiwi.feedback.impl.widget.FaqContactContainer;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.base.report.generalinterface.IReportModule;

import app.core.ArrayUtils2;
import app.core.FeedbackUrls;
import com.duowan.ark.ui.ArkView;
import com.dallevex.mtp.utils.NetworkUtils;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class FaqMainFragment extends BaseMvpFragment {
    public static final String URL = "url";
    /**
     * Intent extra key for the title handed to FaqDetailsActivity and FaqListActivity.
     */
    public static final String TITLE = "title";
    private static final int USER_LEVEL_LIMIT = 4;

    private LinearLayout mHotContainer;
    private LinearLayout mTypeContainer;
    private static final String REPORT_URL = "https://api.example/content/detail/1909?hideShareButton=1&allowRefresh=0";
    /**
     * Resolved from the application context once, when the class is loaded, so later locale
     * changes do not update it.
     */
    private static final String REPORT_TITLE = BaseApp.gContext.getString(R.string.faq_report_title);
    private ArkView<LinearLayout> mLlHot;
    private ArkView<ProgressBar> mLoading;
    private ArkView<ImageView> mIvBack;
    private ArkView<TextView> mTvFeedback;
    private ArkView<Button> mFail;
    private ArkView<Button> mNoNetwork;
    private ArkView<FaqContactContainer> mFaqContactContainer;

    @Override
    public FaqPresenter createPresenter() {
        // newPresenter is protected, so a subclass can supply another presenter by overriding it.
        return newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_faq_main;
    }

    public static FaqMainFragment newInstance() {
        // Arguments are attached as an empty Bundle; nothing is read from them in this fragment.
        Bundle bundle = new Bundle();
        FaqMainFragment mainFragment = new FaqMainFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    protected FaqPresenter newPresenter() {
        return new FaqPresenter(this);
    }

    @Override
    public void onViewCreated(View viewContent, Bundle savedInstanceState) {
        super.onViewCreated(viewContent, savedInstanceState);

        WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mHotContainer = (LinearLayout) findViewById(R.id.hot_container);
        mTypeContainer = (LinearLayout) findViewById(R.id.type_container);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack(v);
            }
        });
        mTvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFeedback();
            }
        });

        // Logged once per view creation, so recreating the view logs another page view.
        ServiceCenter2.getService(IReportModule.class).event("PageView/FAQ", BaseApp.gContext.getString(R.string.FAQ_PAGEVIEW_FAQ));

        // Opens the fixed complaint page with its title through the springboard service; this
        // click sends no report event.
        findViewById(R.id.btn_complain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), REPORT_URL, REPORT_TITLE);
            }
        });
        ((FaqPresenter) mPresenter).requestData();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // The QQ contact option is switched on again each time the fragment becomes visible, as
        // showVisible also does after loading.
        mFaqContactContainer.get().setIsShowQq(true,getActivity());
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
    }

    /**
     * 加载前收起所有的view
     */
    public void hideLoadingViews() {
        // Only the no-network view and the hot list are hidden before the spinner shows; the fail
        // button keeps its current visibility.
        mNoNetwork.setVisibility(View.GONE);
        mLlHot.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 加载完成显示相应的view
     */
    public void showVisible() {
        // Proceeds only when the hot list or the contact container is already visible. After
        // hideLoadingViews hides the hot list, a visible contact container still lets the loaded
        // state be restored.
        if (mLlHot.getVisibility() != View.VISIBLE && mFaqContactContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        mNoNetwork.setVisibility(View.GONE);
        mLlHot.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
        mFaqContactContainer.get().setIsShowQq(true,getActivity());
    }

    /**
     * 显示出错状态
     */
    private void showErrorState() {
        // With a network and no error button shown yet, a toast and the retry button appear.
        // Without a network, the hot list is hidden for the no-network view. Each branch runs only
        // once, because it checks whether its view is already visible; a repeated online failure
        // only hides the spinner.
        if (NetworkUtils.isNetworkAvailable() && mFail.getVisibility() != View.VISIBLE) {
            ToastUtil.showToastResId(R.string.faq_failed);
            mFail.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
        } else if (!NetworkUtils.isNetworkAvailable()) {
            if (mNoNetwork.getVisibility() != View.VISIBLE) {
                mLlHot.setVisibility(View.GONE);
                mLoading.setVisibility(View.GONE);
                mNoNetwork.setVisibility(View.VISIBLE);
            }
        } else {
            mLoading.setVisibility(View.GONE);
        }

    }

    public void showHotFaq(GetHotFaqRsp.GetHotFaqRspData[] data) {
        // Clearing first makes each call replace the rows rather than append to them; data must
        // not be null because its length is read in the loop.
        mHotContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // At most five entries are shown. ArrayUtils2.get gives an empty item instead of null, so a
        // missing entry shows no text rather than crashing.
        for (int i = 0; i < 5 && i < data.length; i++) {
            final GetHotFaqRsp.GetHotFaqRspData hotDatum = ArrayUtils2.get(data, i, new GetHotFaqRsp.GetHotFaqRspData());
            final View view;
            // The item is inflated with a null parent, so the container's default layout params
            // replace the root's layout attributes when it is added.
            view = layoutInflater.inflate(R.layout.faq_hot_item, null);
            LinearLayout hotItem = (LinearLayout) view.findViewById(R.id.ll_hot_item);
            final TextView textView = (TextView) view.findViewById(R.id.tv_faq_hot_name);
            textView.setText(hotDatum.getContent());
            hotItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FaqDetailsActivity.class);
                    intent.putExtra(TITLE, hotDatum.getContent());
                    intent.putExtra("content", hotDatum.getAnswer());
                    startActivity(intent);
                    ServiceCenter2.getService(IReportModule.class).event("Click/FAQ/HotIssues", BaseApp.gContext.getString(R.string.FAQ_CLICK_FAQ_HOTISSUE));
                }
            });
            //显示五条，最后一条要把横线去掉
            if (i + 1 >= 5) {
                ImageView hotItemLine = (ImageView) view.findViewById(R.id.iv_hot_item_line);
                hotItemLine.setVisibility(View.GONE);
            }
            mHotContainer.addView(view);
        }
    }

    public void showFailedIfContainerInvisible() {
        if (mLlHot.getVisibility() == View.VISIBLE) {
            //内容已经显示，就不显示error了。
            return;
        }
        // Runs only while the hot list is hidden, so a failure that arrives after content is shown
        // leaves the screen unchanged.
        showErrorState();
    }

    public void showFaqTypes(GetFaqListTypesRsp.GetFaqListTypesRspData faqTypes) {
        // The container is cleared before the empty check, so a null or empty type list leaves it
        // empty; faqTypes itself must not be null.
        mTypeContainer.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        GetFaqListTypesRsp.TypeList[] list = faqTypes.getTypeList();
        if (list == null || list.length <= 0) {
            return;
        }
        // Each inflated row holds up to three types. With 7 types, rows start at i = 0, 3 and 6,
        // and the last row binds only its first slot, while slots 2 and 3 keep the visibility they
        // have in the layout.
        for (int i = 0; i < list.length; i += 3) {
            View view = layoutInflater.inflate(R.layout.faq_type_item, null);
            LinearLayout typeOne = (LinearLayout) view.findViewById(R.id.ll_faq_type_1);
            TextView typeOneTopLeft = (TextView) view.findViewById(R.id.tv_faq_type_1_1);
            TextView typeOneTopRight = (TextView) view.findViewById(R.id.tv_faq_type_1_2);
            TextView typeOneTopMiddle = (TextView) view.findViewById(R.id.tv_faq_type_1_3);
            // The first slot always has an element, because the loop condition guarantees i <
            // list.length.
            bindTypeRow(typeOneTopLeft, typeOneTopRight, typeOneTopMiddle, typeOne, ArrayUtils2.get(list, i, new GetFaqListTypesRsp.TypeList()));

            if (i + 1 < list.length) {
                LinearLayout typeTwo = (LinearLayout) view.findViewById(R.id.ll_faq_type_2);
                TextView typeTwoTitleLeft = (TextView) view.findViewById(R.id.tv_faq_type_2_1);
                TextView typeTwoTitleRight = (TextView) view.findViewById(R.id.tv_faq_type_2_2);
                TextView typeTwoTitleMiddle = (TextView) view.findViewById(R.id.tv_faq_type_2_3);
                bindTypeRow(typeTwoTitleLeft, typeTwoTitleRight, typeTwoTitleMiddle, typeTwo, ArrayUtils2.get(list, i + 1, new GetFaqListTypesRsp.TypeList()));
            }

            if (i + 2 < list.length) {
                LinearLayout typeThree = (LinearLayout) view.findViewById(R.id.ll_faq_type_3);
                TextView typeThreeTitleLeft = (TextView) view.findViewById(R.id.tv_faq_type_3_1);
                TextView typeThreeTitleRight = (TextView) view.findViewById(R.id.tv_faq_type_3_2);
                TextView typeThreeTitleMiddle = (TextView) view.findViewById(R.id.tv_faq_type_3_3);
                bindTypeRow(typeThreeTitleLeft, typeThreeTitleRight, typeThreeTitleMiddle, typeThree, ArrayUtils2.get(list, i + 2, new GetFaqListTypesRsp.TypeList()));
            }

            mTypeContainer.addView(view);

            //放到container中的时候修改了高度，强行设置回来
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
            // Resets the row to 60 dp, converted to pixels for the current screen density.
            params.height = DensityUtil.dip2px(BaseApp.gContext, 60);
            view.setLayoutParams(params);
        }
    }

    /**
     *
     * @param typeTitleLeft 左边竖排的type
     * @param typeTitleRight 右边竖排的type
     * @param typeTitleMiddle 只有一行的字排的type
     * @param typeTop 包含左右
     */
    private void bindTypeRow(TextView typeTitleLeft, TextView typeTitleRight, TextView typeTitleMiddle, LinearLayout typeTop, GetFaqListTypesRsp.TypeList content) {
        // A null or empty description shows the single-line middle title as the tap target.
        // Otherwise the two-column block shows the name and the description, and the whole block
        // becomes the tap target. Only one of the two is left visible.
        if (content.getDesc() == null || content.getDesc().length() < 1) {
            typeTop.setVisibility(View.GONE);
            typeTitleMiddle.setVisibility(View.VISIBLE);
            typeTitleMiddle.setText(content.getTypeName());
            setTypeClickListener(typeTitleMiddle, content);

        } else {
            typeTop.setVisibility(View.VISIBLE);
            typeTitleMiddle.setVisibility(View.GONE);
            typeTitleLeft.setText(content.getTypeName());
            typeTitleRight.setText(content.getDesc());
            setTypeClickListener(typeTop, content);
        }
    }

    private void setTypeClickListener(View v, final GetFaqListTypesRsp.TypeList content) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen receives the type name as its title and the type id under "id".
                Intent intent = new Intent(getActivity(), FaqListActivity.class);
                intent.putExtra(TITLE, content.getTypeName());
                intent.putExtra("id", content.getTypeId());
                startActivity(intent);
                ServiceCenter2.getService(IReportModule.class).event("Click/FAQ/QuestionTypse",
                        BaseApp.gContext.getString(R.string.FAQ_CLICK_FAQ_QUESTIONTYPES));
            }
        });
    }

    public void showToastIfNecessary() {
        if (mLlHot.getVisibility() == View.VISIBLE) {//界面的失败已经消失了，toast也不需要再显示
            return;
        }
        // The toast appears only with a network; offline nothing is shown here.
        if (NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.faq_failed);
        }
    }

    public void clickBack(View v) {
        // The back tap is reported before the host activity is finished.
        ServiceCenter2.getService(IReportModule.class).event("Click/FAQ/Back", BaseApp.gContext.getString(R.string.FAQ_CLICK_FAQ_BACK));
        getActivity().finish();
    }

    private void clickFeedback() {
        // The current time in milliseconds is appended as a ts parameter, so every opened URL
        // differs; the "&" joins it to the query string already in the feedback URL.
        RouterHelper.web(getActivity(), FeedbackUrls.getFeedbackUrl() + "&ts=" + System.currentTimeMillis());
        ServiceCenter2.getService(IReportModule.class).event("Click/Feedback", BaseApp.gContext.getString(R.string.FAQ_CLICK_FEEDBACK));
    }

    public void setIsVipUser(boolean isVipUser, UserProfile userProfile){
        // Passes the VIP flag and the user profile to the contact area, with the host activity for
        // any page it opens.
        mFaqContactContainer.get().setIsVip(isVipUser);
        mFaqContactContainer.get().setJumpData(getActivity(), userProfile);
    }
}
