/*
 * Builds a title string in which the agreement phrase is shown as a colored link with no
 * underline. Tapping that phrase opens the configured URL and page title through the ISpringBoard
 * service, but only while the passed activity is still alive. Selecting an index asks
 * IExchangeModule for pay info with first argument 1 and that index.
 */
package app.core;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;

public class ExchangeAgreementText extends TitleProvider {

        @Override
        public CharSequence getTitle(Activity activity) {
            final String wholeString = BaseApp.gContext.getResources().getString(R.string.exchange_game_get_link);
            final String partToClick = BaseApp.gContext.getResources().getString(R.string.exchange_game_get_link_agreement);
            final String url = BaseApp.gContext.getResources().getString(R.string.exchange_game_get_link_url);
            final String title = BaseApp.gContext.getResources().getString(R.string.exchange_game_get_link_title);
            SpannableString service = new SpannableString(wholeString);
            // The agreement phrase must occur inside the whole string, and indexOf matches only
            // its first occurrence. The span runs from there for the phrase's length.
            int startIdx = wholeString.indexOf(partToClick);
            int endIdx = startIdx + partToClick.length();
            service.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The click can arrive after the screen is closing, so a null or finishing
                    // activity skips opening the page.
                    if (activity != null && !activity.isFinishing()){
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, url, title);
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the underline that ClickableSpan's default draw state adds, so the
                    // link is marked only by the color span below.
                    ds.setUnderlineText(false);
                }
            }, startIdx, endIdx, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Covers the same range as the clickable span, so only the tappable phrase takes
            // PayStrategy.secondaryColor.
            service.setSpan(new ForegroundColorSpan(PayStrategy.secondaryColor), startIdx, endIdx, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return service;
        }

        @Override
        public void setSelectedIndex(int index) {
            ServiceCenter2.getService(IExchangeModule.class).getPayInfo(1, index);
        }

        @Override
        public int getCount() {
            return 2131826148;
        }
    }
