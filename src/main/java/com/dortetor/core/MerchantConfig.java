/*
 * Holds fixed constants: a payment endpoint URL, merchant and member identifiers, and a private
 * key file path.
 */
package com.dortetor.core;

public class MerchantConfig {
	public final static String URL_TEST_SERVER = "https://mobile.99bill.com:443/payment";
	public final static String MERCHANTID="MERCHANT_ID_PLACEHOLDER";
	public final static String MEMBERCODE="MEMBER_CODE_PLACEHOLDER";
	public final static String PRIVATE_KEY_PATH="PRIVATE_KEY_PLACEHOLDER.pem";
}
