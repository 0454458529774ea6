/*
 * Keeps payment settings: a key pair and three parallel seven-entry arrays, where one index gives
 * a label, a number and a price, e.g. index 1 is "充值588金币", 588, 5.
 */
package com.valnoto.mmbwdyxcqll.constant;

public class PayConfig {
    public static final String APP_KEY = "";
    public static final String APP_SECRET = "";

    /**充值流程*/
    public static final String[] mPayBillingInfo = { "充值100金币",
            "充值588金币", "充值1288金币", "充值4288金币", "充值7388金币","充值18888金币",
            "解锁关卡"};
    public static final int[] mUMPayBillingInfo = { 100, 588, 1288, 4288, 7388,18888,1288};

    /**
     * 计费点价格
     */
    public static final int[] mPayMoneyInfo = { 1, 5, 10, 30, 50,100,10};
}
