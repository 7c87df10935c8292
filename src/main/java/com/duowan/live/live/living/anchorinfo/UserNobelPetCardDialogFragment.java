/*
 * Full-screen transparent dialog that pages through a user's pet or mount cards in a ViewPager,
 * with a dot indicator for two or more cards. The caller sets the list with setPetList, then calls
 * show. onActivityCreated wires the views and builds the adapter from that list. onPageSelected
 * moves the highlighted dot, and mCurrIndex remembers which dot is lit. setPetList must supply a
 * non-null list before the view is built, since the adapter's getCount reads its size.
 */
package com.duowan.live.live.living.anchorinfo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.live.live.living.anchorinfo.view.UserNobelPetCardLayout;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.DisplayUtil;

public class UserNobelPetCardDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    public static String ARGUMENTS_DATA = "arguments_data";
    public ArrayList<UserPetMountsInfo> mPetList;
    public PetCardPagerAdapter mPetCardPagerAdapter;
    public LinearLayout mLlCardDot;
    public ViewPager mVpPetCard;
    public View mLayout;
    /**
     * Index of the highlighted dot; starts at 0 to match setOvalLayout selecting the first dot.
     */
    public int mCurrIndex;
    public static String TAG = "UserNobelPetCardDialogFragment";
    public boolean mShown = false;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mPetCardPagerAdapter == null || mPetCardPagerAdapter.getCount() <= 0) {
            return;
        }
        if (mPetCardPagerAdapter.getCount() <= 1) {
            return;
        }
        View currChild = mLlCardDot.getChildAt(mCurrIndex);
        currChild.setSelected(false);

        View selectedChild = mLlCardDot.getChildAt(position);
        selectedChild.setSelected(true);
        mCurrIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds a fresh UserNobelPetCardLayout per page. Since instantiateItem returns the view
     * itself, isViewFromObject compares by identity and destroyItem removes that same view.
     */
    public class PetCardPagerAdapter extends PagerAdapter {
        public List<UserPetMountsInfo> pets;
        public Context context;

        public PetCardPagerAdapter(Context context, List<UserPetMountsInfo> pets) {
            this.context = context;
            this.pets = pets;
        }

        @Override
        public int getCount() {
            return pets.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // An out-of-range position yields null instead of throwing, and that null is handed to
            // the card layout.
            UserPetMountsInfo pet = CrashSafeListUtil.get(pets, position, null);
            UserNobelPetCardLayout layout = new UserNobelPetCardLayout(context, pet);
            // A view can belong to only one parent, so any existing parent is detached before the
            // page is added.
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            container.addView(layout);
            return layout;
        }
    }

    /**
     * Returns the fragment already registered under TAG when there is one, so repeated calls while
     * it is showing reuse that instance.
     */
    public static UserNobelPetCardDialogFragment getInstance(FragmentManager manager) {
        UserNobelPetCardDialogFragment instance = (UserNobelPetCardDialogFragment) manager.findFragmentByTag(TAG);
        if (instance == null) {
            instance = new UserNobelPetCardDialogFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Tooltips);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.user_nobel_pet_card, container, false);
        return mLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(mLayout);
        initData();
    }

    private void initView(View view) {
        view.findViewById(R.id.iv_close_pet_card).setOnClickListener(this);
        mVpPetCard = view.findViewById(R.id.vp_pet_card);
        mLlCardDot = view.findViewById(R.id.ll_card_dot);
    }

    private void initData() {
        mPetCardPagerAdapter = new PetCardPagerAdapter(getActivity(), mPetList);
        mVpPetCard.setAdapter(mPetCardPagerAdapter);
        mVpPetCard.addOnPageChangeListener(this);
        setOvalLayout(mPetList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_pet_card:
                dismiss();
                break;
        }
    }

    public void setPetList(ArrayList<UserPetMountsInfo> petList) {
        mPetList = petList;
    }

    /**
     * Adds one dot per pet, with a 9 dp left gap on every dot but the first, then selects dot 0.
     * Three pets give margins of 0, 9 dp and 9 dp; one pet or none adds nothing.
     */
    private void setOvalLayout(ArrayList<UserPetMountsInfo> petList) {
        if (petList == null || petList.size() <= 0) {
            return;
        }
        int size = petList.size();
        if (size <= 1) {
            return;
        }
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                lp.leftMargin = DisplayUtil.dp2px(getActivity(), 9.0F);
            }
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(lp);
            imageView.setSelected(false);
            imageView.setBackgroundResource(R.drawable.selector_nobel_card_point);
            mLlCardDot.addView(imageView);
        }
        mLlCardDot.getChildAt(0).setSelected(true);
    }

    /**
     * mShown blocks a second show before the first transaction has made isAdded true.
     */
    public void show(FragmentManager manager) {
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.TOP);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dismiss();
        }
    }
}
