/*
 * Stand-in for the Umeng push SDK's callback of enable/disable: told whether the switch took.
 */
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
