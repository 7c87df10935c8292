package com.duowan.kiwi.base.login.verification;

/**
 * 验证码相关业务
 */
public interface IVerificationCodeModule {
}
