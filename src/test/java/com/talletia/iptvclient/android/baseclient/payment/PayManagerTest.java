package com.talletia.iptvclient.android.baseclient.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talletia.servicesdk.auth.Product;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.billing.BillingService;

/**
 * Paying goes to the billing service, which answers unpaid (8) unless a test sets it paid (0).
 */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    private final int[] result = {-1};

    private final PayResultCallback callback = new PayResultCallback() {
        public void onPayResult(int resultCode, String message) {
            result[0] = resultCode;
        }
    };

    @After
    public void tearDown() {
        BillingService.setPaidForTest(false);
    }

    private Product product() {
        Product product = new Product();
        product.setProductCode("P100");
        product.setFee("500");
        return product;
    }

    @Test
    public void phoneBillAnswersUnpaidThenPaidWhenTheTestSaysSo() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PayManager manager = new PayManager();
        manager.setPayType(PayType.EPGPAY);
        manager.startPurchase(product(), activity, callback, "1", "col", "prog", false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingService.UNPAID, result[0]);
        assertTrue(BillingService.requests().contains("EPGPAY P100 500 prog"));

        BillingService.setPaidForTest(true);
        manager.setPayType(PayType.ALIPAY);
        manager.startAlipayPay("T1", "http://notify", product(), activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingService.PAID, result[0]);
    }
}
