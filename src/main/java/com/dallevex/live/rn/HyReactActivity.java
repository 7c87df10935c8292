package com.dallevex.live.rn;

import com.dallevex.hybrid.react.ui.HYReactActivity;

/**
 * The live side's React page: the activity the OAK React SDK starts for RN and mini-app urls of
 * the live business.
 */
public class HyReactActivity extends HYReactActivity {
}
