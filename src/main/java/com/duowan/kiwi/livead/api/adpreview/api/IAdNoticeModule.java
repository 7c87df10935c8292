/*
 * Service interface that hands out the view model used by ad notice views.
 */
package com.duowan.kiwi.livead.api.adpreview.api;

public interface IAdNoticeModule {
    IAdNoticeViewModel getAdNoticeViewModel();
}
