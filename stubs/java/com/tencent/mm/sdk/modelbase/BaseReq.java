/*
 * Stand-in for the WeChat SDK's request from WeChat to the app.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
