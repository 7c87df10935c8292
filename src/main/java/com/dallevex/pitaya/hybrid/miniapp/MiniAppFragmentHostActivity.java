package com.dallevex.pitaya.hybrid.miniapp;

import com.dallevex.oak.miniapp.app.MiniAppGlobalHostActivity;

/**
 * The app's host activity for global mini app pages, handed to the mini app sdk by
 * OAKMiniAppInitAction.
 */
public class MiniAppFragmentHostActivity extends MiniAppGlobalHostActivity {
}
