package com.duowan.kiwi.springboard.impl;

import com.duowan.HUYA.MSectionInfoLocal;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.category.api.logic.ICategoryModule;
import com.duowan.kiwi.springboard.port.ISpringboardCheckSection;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.List;

import app.core.ServiceCenter2;

/**
 * 判断分区是否已在首页顶部分区列表中：在的话直播列表跳转直接选中首页上的分区，
 * 不在的话由调用方插入分区或打开分区列表页。
 */
@Service
public class SpringboardCheckSection extends AbsXService implements ISpringboardCheckSection {
    public static final String TAG = "SpringboardCheckSection";

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean checkSection(int section) {
        List<MSectionInfoLocal> topSections = ServiceCenter2.getService(ICategoryModule.class).getInTopSectionList();
        if (FP.empty(topSections)) {
            KLog.info(TAG, "checkSection, no top section, section: %d", section);
            return false;
        }
        for (MSectionInfoLocal info : topSections) {
            if (info != null && info.iId == section) {
                return true;
            }
        }
        return false;
    }
}
