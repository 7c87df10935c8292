/*
 * Debug host that adds a TestFragment over the activity's content view. The fragment's two buttons
 * open slide-up panels through a PanelContainer. PanelContainer builds each panel's delegate on
 * first use and keeps it in a field, so later clicks reuse that delegate. Each delegate fetches
 * its fragment from the IAccompanyComponent dispatch UI and shows it with showView, while
 * showPanel from BasePanelContainer receives a separate tag for each panel.
 */
package com.duowan.kiwi.accompany.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.ui.ParentFragment;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.duowan.kiwi.ui.live.BasePanelContainer;

import app.core.ServiceCenter2;

public class AccompanyTestActivity extends KiwiBaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On recreation the fragment manager restores TestFragment from the saved state itself;
        // adding it again would stack a second copy.
        if (bundle != null) {
            return;
        }
        // commitAllowingStateLoss commits even after state has been saved, instead of throwing;
        // the tag lets the fragment be found again by name.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment(), "TestFragment")
                .commitAllowingStateLoss();
    }

    public static class PanelContainer extends BasePanelContainer {
        public BasePanelContainer.PanelDelegate<BaseSlideUpFragment> mOptionDelegate;
        public BasePanelContainer.PanelDelegate<BaseSlideUpFragment> mOrderDelegate;

        /**
         * The hosting fragment is passed to the base class, which shows the panels on its behalf.
         */
        public PanelContainer(@NonNull ParentFragment fragment) {
            super(fragment);
        }

        public void showOptionPanel() {
            // the delegate is created lazily on first use
            if (mOptionDelegate == null) {
                mOptionDelegate = new BasePanelContainer.PanelDelegate<BaseSlideUpFragment>() {
                    @Override
                    public BaseSlideUpFragment createInstance() {
                        // The service is looked up on every call, and the returned fragment
                        // becomes the content of the option panel.
                        return ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getOrderOptionFragment();
                    }

                    @Override
                    public void show(BaseSlideUpFragment fragment) {
                        fragment.showView();
                    }
                };
            }
            // The tag separates this panel from the order panel, which passes its own tag.
            showPanel("OptionFragment", mOptionDelegate);
        }

        public void showOrderPanel() {
            // Same pattern as showOptionPanel, but with its own delegate field and tag, so the two
            // panels never share a delegate.
            if (mOrderDelegate == null) {
                mOrderDelegate = new BasePanelContainer.PanelDelegate<BaseSlideUpFragment>() {
                    @Override
                    public BaseSlideUpFragment createInstance() {
                        return ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getOrderDetailFragment();
                    }

                    @Override
                    public void show(BaseSlideUpFragment fragment) {
                        fragment.showView();
                    }
                };
            }
            showPanel("OrderFragment", mOrderDelegate);
        }
    }

    public static class TestFragment extends ParentFragment {
        /**
         * Assigned in onViewCreated; the click listeners read it only when a click arrives.
         */
        public PanelContainer mPanelContainer;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
            // Inflating with a null parent and attachToRoot false returns the layout's root
            // detached, ready to be returned as this fragment's view.
            return inflater.inflate(2131493651, null, false);
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            // The container is built before the listeners are set, so a click always finds it
            // non-null.
            mPanelContainer = new PanelContainer(this);
            view.findViewById(2131297117).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TestFragment.this.mPanelContainer.showOptionPanel();
                }
            });
            view.findViewById(2131297118).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TestFragment.this.mPanelContainer.showOrderPanel();
                }
            });
        }
    }
}
