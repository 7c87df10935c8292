package com.dallevex.live.features;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FeaturesReportImplTest {

    /** Enabled features are listed by name with their enabled sub-features, sorted by feature. */
    @Test
    public void reportListsEnabledFeaturesWithSubs() {
        FeaturesReportImpl report = new FeaturesReportImpl();
        report.report("music", true);
        report.report("beauty", false);
        report.reportSub("ext", "vote", true);
        report.reportSub("ext", "guess", false);

        assertEquals("ext=vote;music=", report.buildFeatureStringWithSub());
    }

    /** A one-shot feature is in the next report only. */
    @Test
    public void oneShotFeatureIsReportedOnce() {
        FeaturesReportImpl report = new FeaturesReportImpl();
        report.report("share", true, true);

        assertEquals("share", report.buildFeatureString());
        assertEquals("", report.buildFeatureString());
    }
}
