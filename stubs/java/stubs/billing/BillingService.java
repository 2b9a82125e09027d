package stubs.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing services (EPG phone bill, Alipay), which can't be had. It records each
 * payment request and answers unpaid; only a test's own call to setPaidForTest makes it answer paid.
 */
public final class BillingService {

    public static final int PAID = 0;
    public static final int UNPAID = 8;

    private static boolean paid;
    private static final List<String> requests = new ArrayList<String>();

    private BillingService() {
    }

    /** For tests only. */
    public static synchronized void setPaidForTest(boolean value) {
        paid = value;
    }

    public static synchronized int pay(String channel, String productCode, String fee, String reference) {
        requests.add(channel + " " + productCode + " " + fee + " " + reference);
        return paid ? PAID : UNPAID;
    }

    public static synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }
}
