/*
 * Shows the user's custom-ID unlock state from a ModifyHuyaIdDetailInfo that the caller hands over
 * through setType, since initView reads it only once while building the view. With info.iFlag 0 it
 * shows a locked placeholder, the unlock level and a customize button that opens
 * info.tRule.sJumpUrl through the springboard service; any other flag shows the rule's logo
 * instead. Each build that has a rule also sends a page-show report.
 */
package com.duowan.kiwi.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.HUYA.ModifyHuyaIdDetailInfo;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.GradientButton;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * Personal page - Huya ID settings
 */
public class ModifyHuyaIdFragment extends BaseFragment {

    /**
     * Null until setType is called; while it or its tRule is null the layout keeps its defaults,
     * the button does nothing and no page-show event is sent.
     */
    public ModifyHuyaIdDetailInfo info = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.modify_hyid_layout, container, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void initView(View rootView) {
        SimpleDraweeView lv_pic = (SimpleDraweeView) rootView.findViewById(R.id.lv_pic);
        TextView tv_level = (TextView) rootView.findViewById(R.id.tv_level);
        TextView tv_rule_tips = (TextView) rootView.findViewById(R.id.tv_rule_tips);
        GradientButton btn_customize = rootView.findViewById(R.id.btn_customize);
        btn_customize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at tap time because info is read when the user taps, not when the
                // listener is made.
                if (null != info && null != info.tRule) {
                    ISpringBoard service = ServiceCenter2.getService(ISpringBoard.class);
                    service.iStart(getActivity(), info.tRule.sJumpUrl);
                    ServiceCenter2.getService(IReportModule.class).event("usr/click/urgrate/myhuyanumber");
                }
            }
        });
        if (null != info && null != info.tRule) {
            // Width and height are edited in place on the view's own params object, which is
            // applied when the freshly inflated view is first laid out.
            ViewGroup.LayoutParams p = lv_pic.getLayoutParams();
            // Flag 0 is the locked case: a 94x94 default picture, the unlock text built from
            // tRule.iLevel (level 5 gives "Lv5" followed by the unlock word) and a visible
            // customize button.
            if (0 == info.iFlag) {
                lv_pic.setImageResource(R.drawable.default_normal_num);
                p.width = getResources().getDimensionPixelOffset(R.dimen.d_94);
                p.height = getResources().getDimensionPixelOffset(R.dimen.d_94);
                tv_level.setText(String.format("Lv%d解锁", info.tRule.iLevel));
                tv_level.setVisibility(View.VISIBLE);
                btn_customize.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().displayImage(info.tRule.sLogo, lv_pic);
                p.width = getResources().getDimensionPixelOffset(R.dimen.d_300);
                p.height = getResources().getDimensionPixelOffset(R.dimen.d_127);
                tv_level.setVisibility(View.GONE);
                btn_customize.setVisibility(View.GONE);
            }
            tv_rule_tips.setText(info.tRule.sRule);

            Map<String, String> map = new HashMap<>();
            MapUtils.put(map, "name", info.tRule.sName);
            // The report maps flag 0 to "1" and every other flag to "2".
            MapUtils.put(map, "flag", (info.iFlag == 0) ? "1" : "2");
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/myhuyanumer/myinformation", map);
        }
    }

    /**
     * Must run before onCreateView, since the view is built from info once and is not rebuilt when
     * info changes.
     */
    public void setType(ModifyHuyaIdDetailInfo info) {
        this.info = info;
    }
}
