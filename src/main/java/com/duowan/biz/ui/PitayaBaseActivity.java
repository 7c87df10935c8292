package com.duowan.biz.ui;

/**
 * Base activity of the Pitaya pages: KiwiBaseActivity's action bar, whose title setTitle sets.
 */
public abstract class PitayaBaseActivity extends KiwiBaseActivity {
}
