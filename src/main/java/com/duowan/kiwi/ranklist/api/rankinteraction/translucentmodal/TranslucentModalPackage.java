package com.duowan.kiwi.ranklist.api.rankinteraction.translucentmodal;

import app.core.NoModulesPackage;

/** 半透明弹层: no module or view manager of the translucent modal is in the app, so it registers none. */
public class TranslucentModalPackage extends NoModulesPackage {
}
