/*
 * Empty subclass of the GeTui SDK push service that adds no behavior of its own.
 */
package com.dallevex.mtp.pushsvc.services;

import com.igexin.sdk.PushService;

public class GeTuiService extends PushService {

}
