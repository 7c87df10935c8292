/*
 * Forwards each text change from a public-text input container to a static helper on
 * GameChatInputPresenter, passing the held presenter and the new text.
 */
package app.core;

import com.duowan.kiwi.inputbar.api.view.IPubTextContainer;
import com.duowan.pitaya.game.chat.input.GameChatInputPresenter;

public final class PubTextInputListener implements IPubTextContainer.OnInputListener {
   public final GameChatInputPresenter presenter;

   public PubTextInputListener(GameChatInputPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onInputChanged(CharSequence text) {
      GameChatInputPresenter.showPubText$createPubText$lambda_3(this.presenter, text);
   }
}
