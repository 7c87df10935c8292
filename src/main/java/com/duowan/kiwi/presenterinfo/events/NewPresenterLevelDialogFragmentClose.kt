/*
 * Carries no data; HYRNPresenterLevel.close sends it through ArkUtils as a close signal.
 */
package com.duowan.kiwi.presenterinfo.events

class NewPresenterLevelDialogFragmentClose
