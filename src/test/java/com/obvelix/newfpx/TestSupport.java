package com.obvelix.newfpx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dortetor.core.PaymentService;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.db.DatabaseHelper;
import com.obvelix.newfpx.entity.user;
import com.obvelix.newfpx.http.HttpUrlUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import orderservice.OrderServer;

/** Shared by the tests: server start, reset of the statics Robolectric keeps, waiting for answers. */
public final class TestSupport {

	/** Starts the server replacement once per JVM, gives it fresh data and clears the kept statics. */
	public static void reset() throws Exception {
		// startOnce keeps one server per JVM; reload gives every test the data file's contents
		// again.
		OrderServer.startOnce();
		OrderServer.reload();
		// Robolectric runs tests in one JVM, so statics carry over between tests unless they are
		// cleared here.
		currentConfig.setCurrentUserNoPass(null);
		// Drops the DatabaseHelper instance and zeroes its counter, so the next test does not
		// reuse the previous helper.
		Field helper = DatabaseHelper.class.getDeclaredField("_databaseHelper");
		helper.setAccessible(true);
		helper.set(null, null);
		Field ref = DatabaseHelper.class.getDeclaredField("_ref");
		ref.setAccessible(true);
		ref.set(null, 0);
		// Clears any payment result an earlier test set.
		PaymentService.setPaid(false);
	}

	/** Adds orders, written like the data file's, to the server's data until the next reset. */
	public static void addOrders(String... orders) throws Exception {
		addData("orders", "Order", orders);
	}

	/** Adds items of a type, written like the data file's, to one of the server's lists until the next reset. */
	@SuppressWarnings("unchecked")
	public static void addData(String name, String typeName, String... items) throws Exception {
		// typeName names a class nested in OrderServer, such as "Order".
		Class<?> type = Class.forName("orderservice.OrderServer$" + typeName);
		List<Object> list = (List<Object>) dataList(name).get(serverData());
		Gson gson = new Gson();
		for (String o : items) {
			list.add(gson.fromJson(o, type));
		}
	}

	/** Drops one of the server's lists until the next reset: each request that reads it gets the error page. */
	public static void breakData(String name) throws Exception {
		dataList(name).set(serverData(), null);
	}

	private static Object serverData() throws Exception {
		Field data = OrderServer.class.getDeclaredField("data");
		data.setAccessible(true);
		return data.get(null);
	}

	private static Field dataList(String name) throws Exception {
		Field list = serverData().getClass().getDeclaredField(name);
		list.setAccessible(true);
		return list;
	}

	/** Signs in as the sign-in screen does, from the server's answer. */
	public static user signIn(Context context, String name, String pass) {
		// The request runs synchronously on the calling thread, so no looper wait is needed.
		user u = new Gson().fromJson(new GalHttpRequest(context, HttpUrlUtil.getUserCmidUrl(name, pass)).startSyncRequestString(), user.class);
		u.setUseName(name);
		currentConfig.setCurrentUser(u);
		return u;
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Each pass drains the main looper, where the asynchronous callbacks are delivered,
			// and only then checks the condition.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			// The condition is checked before the deadline, so one that holds on the last pass
			// still succeeds.
			if (System.currentTimeMillis() > end) fail("timed out waiting");
			// The short sleep gives background request threads time to answer.
			Thread.sleep(20);
		}
	}
}
