/*
 * Empty subclass of the push SDK's PushService that inherits all of its behavior unchanged.
 */
package com.torsabex.order;

import com.igexin.sdk.PushService;

public class OrderPushService extends PushService {
}
