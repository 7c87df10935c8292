/*
 * Login-flow action that has LoginProxy send a second-authentication SMS for a user, with the auth
 * action taken from loginType, which defaults to 1. The phone argument is not stored.
 */
package app.core;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.brisaria.login.LoginInfo;
import com.hysdkproxy.LoginProxy;

public class SmsAuthAction implements IUdbAction {
   public final long userId;
   public final int loginType;

   public SmsAuthAction(long userId, String phone) {
      this.userId = userId;
      this.loginType = 1;
   }

   public SmsAuthAction(long userId, String phone, int loginType) {
      this.userId = userId;
      this.loginType = loginType;
   }

   @Override
   public boolean continueNetBroken() {
      return false;
   }

   @Override
   public void execute() {
      LoginProxy.getInstance().loginSecondAuth_sendsms(userId, LoginInfo.getAuthAction(loginType));
   }
}
