/*
 * Checks that WXEntryActivity, started with only a WeChat error code extra, shows the toast for
 * that code and finishes during onCreate, including for a code it does not know.
 */
package com.lanbeto.arvuceavtadrsqoewwtfcobtofrbxtte.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private WXEntryActivity open(int errCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode);
        // Only create is run, so showing the toast and finishing must both happen inside onCreate.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void shareResultShowsItsToastAndFinishes() {
        // Each call creates a new activity, and the latest toast is read right after it, so each
        // check sees that code's toast.
        assertTrue(open(BaseResp.ErrCode.ERR_OK).isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(open(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        assertTrue(open(BaseResp.ErrCode.ERR_AUTH_DENIED).isFinishing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCodeShowsNoToastButFinishes() {
        assertTrue(open(-5).isFinishing());
        // Robolectric clears shown toasts between tests, so null means this activity showed none
        // for code -5.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
