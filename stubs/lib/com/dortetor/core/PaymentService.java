// Stand-in for the billing/payment SDK (MerchantConfig's payment endpoint): it contacts nothing and answers unpaid unless a test sets it paid.
package com.dortetor.core;

public class PaymentService {

	static boolean paid;

	/** Only a test calls this; no app code does. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Takes the top-up order (id, amount, time) and answers whether it was paid. */
	public static boolean pay(String orderId, String orderAmount, String orderTime) {
		return paid;
	}
}
