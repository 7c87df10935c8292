package app.core;

/**
 * Asks the visible lottery panel to open the lottery rule page.
 */
public class OpenLotteryRulePageEvent {
}
