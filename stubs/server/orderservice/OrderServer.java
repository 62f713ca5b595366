// Stands in for the parcel company's order service (order.parcel.example) and update download (downloads.example): every answer is computed from stubs/server/data.json; the promotions pages (express.example/phone/) are the files in stubs/server/phone.
package orderservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderServer {

	static final String DEFAULT_DATA = "stubs/server/data.json";
	static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	static HttpServer server;
	static Path dataFile;
	static Data data;
	static int topUpCount;

	/** Starts the service in this JVM with stubs/server/data.json, once; later calls do nothing. */
	public static synchronized void startOnce() {
		if (server == null) {
			start(Paths.get(DEFAULT_DATA));
		}
	}

	/** Re-reads the data file, dropping every change made through the service. */
	public static synchronized void reload() {
		data = load(dataFile);
	}

	public static void main(String[] args) {
		start(Paths.get(args.length > 0 ? args[0] : DEFAULT_DATA));
		System.out.println("order service on " + server.getAddress() + " with " + dataFile);
	}

	static synchronized void start(Path file) {
		dataFile = file;
		data = load(file);
		try {
			// Listens where the hosts file (stubs/hosts) points the order service's name: 127.0.0.1.
			server = HttpServer.create(new InetSocketAddress("order.parcel.example", 80), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", OrderServer::handle);
		server.start();
	}

	static Data load(Path file) {
		try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			return GSON.fromJson(in, Data.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "text/plain;charset=UTF-8";
		byte[] body;
		try {
			String path = ex.getRequestURI().getPath();
			if (path.equals("/loadSum.html")) {
				body = Files.readAllBytes(dataFile.resolveSibling("update.bin"));
				type = "application/octet-stream";
			} else if (path.startsWith("/phone/")) {
				Path page = dataFile.resolveSibling("phone").resolve(path.substring(7));
				if (Files.isRegularFile(page)) {
					body = Files.readAllBytes(page);
					type = "text/html;charset=UTF-8";
				} else {
					status = 404;
					body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
				}
			} else {
				body = answer(path, query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			type = "text/html;charset=UTF-8";
			String message = String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			body = ("<html><head><title>Struts Problem Report</title></head><body><h2>Struts Problem Report</h2>"
					+ "<p>Struts has detected an unhandled exception:</p><p>" + e.getClass().getSimpleName() + ": " + message
					+ "</p></body></html>").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String part : raw.split("&")) {
				int i = part.indexOf('=');
				String key = i < 0 ? part : part.substring(0, i);
				String value = i < 0 ? "" : part.substring(i + 1);
				q.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	static String param(Map<String, String> q, String name) {
		String value = q.get(name);
		if (value == null) {
			throw new IllegalArgumentException("missing parameter " + name);
		}
		return value;
	}

	static synchronized String answer(String path, Map<String, String> q) {
		switch (path) {
		case "/httpserverapp.html": return serverApp(q);
		case "/queryOrdersStatus.html": return statistics(q);
		case "/queryAllProblemsService.html": return problems(q);
		case "/backPieceIssueService.html": return release(q);
		case "/replyProblemService.html": return reply(q);
		case "/queryArrearsService.html": return arrears(q);
		case "/queryCollectionFeeService.html": return lastWeek(q);
		case "/queryFreightListService.html": return lastDay(q);
		case "/appIssueService.html": return pushCounts(q);
		case "/appLoginStatusService.html": return loginStatus(q);
		case "/appQuickMoneyPayService.html": return topUp(q);
		case "/addAppOperateLogService.html": return operateLog(q);
		default: throw new IllegalArgumentException("There is no Action mapped for " + path);
		}
	}

	static String serverApp(Map<String, String> q) {
		String type = param(q, "type");
		switch (type) {
		case "S": return signIn(param(q, "username"), param(q, "userpass"));
		case "GV": return data.version;
		case "GD":
			if (!param(q, "vType").equals("1")) {
				throw new IllegalArgumentException("unknown vType");
			}
			return String.join("|", data.notes);
		case "DETAIL": return detail(param(q, "queryOrderNo"), "");
		case "NDETAIL": return detail(param(q, "queryOrderNo"), param(q, "cmid"));
		case "T": return track(param(q, "trackNo"), q.getOrDefault("cmid", ""));
		case "M": return money(account(param(q, "cmid"), true).balance);
		case "NT": return conditions(q);
		case "C": return freight(q);
		case "U": return changePassword(param(q, "originalPassword"), param(q, "newPassword"), param(q, "contactPersonId"));
		default: throw new IllegalArgumentException("unknown type " + type);
		}
	}

	// ---------------------------------------------------------------- httpserverapp.html

	static String signIn(String name, String pass) {
		for (Account a : data.accounts) {
			if (a.userName.equals(name) && a.password.equals(pass)) {
				Map<String, String> m = new LinkedHashMap<>();
				m.put("userName", a.userName);
				m.put("cmId", a.cmId);
				m.put("cmCode", nz(a.cmCode));
				m.put("cmShortName", nz(a.cmShortName));
				m.put("cpId", nz(a.cpId));
				m.put("scId", nz(a.scId));
				m.put("supportName", nz(a.supportName));
				m.put("supportEName", nz(a.supportEName));
				m.put("supportMobile", nz(a.supportMobile));
				m.put("supportTel", nz(a.supportTel));
				return GSON.toJson(m);
			}
		}
		return "{}";
	}

	/** The order a caller may see, or null with the refusal code in refused[0]. */
	static Order visibleOrder(String no, String cmid, String[] refused) {
		Order o = order(no);
		if (o == null || (!cmid.isEmpty() && !o.cmId.equals(cmid))) {
			refused[0] = "T10003";
			return null;
		}
		if (cmid.isEmpty() && !o.isPublic) {
			refused[0] = "T10002";
			return null;
		}
		return o;
	}

	static String detail(String no, String cmid) {
		String[] refused = new String[1];
		Order o = visibleOrder(no, cmid, refused);
		if (o == null) {
			return refused[0];
		}
		Map<String, String> m = new LinkedHashMap<>();
		m.put("address", o.address);
		m.put("weight", o.weight.toPlainString());
		m.put("countryCode", o.country);
		m.put("pkCode", o.productCode);
		m.put("telPhone", o.telPhone);
		return GSON.toJson(Arrays.asList(m));
	}

	static String track(String no, String cmid) {
		String[] refused = new String[1];
		Order o = visibleOrder(no, cmid, refused);
		if (o == null) {
			return refused[0];
		}
		List<Map<String, String>> events = new ArrayList<>();
		for (Event e : o.events) {
			LocalDate day = daysAgo(e.daysAgo);
			Map<String, String> m = new LinkedHashMap<>();
			m.put("occurDate", day + " " + e.time);
			m.put("occurAddress", e.address);
			m.put("occWeek", WEEK[day.getDayOfWeek().getValue() - 1]);
			m.put("trackCode", e.code);
			m.put("trackContent", e.content);
			events.add(m);
		}
		events.sort(Comparator.comparing((Map<String, String> m) -> m.get("occurDate")).reversed());
		boolean signed = o.closedCode.equals("CC");
		Map<String, String> header = new LinkedHashMap<>();
		header.put("cutomerHawbCode", o.no);
		header.put("destinationCountryCode", o.country);
		header.put("serviceKind", o.productCode);
		header.put("signForDate", signed && !events.isEmpty() ? events.get(0).get("occurDate") : "");
		header.put("signForPerson", signed ? nz(o.signPerson) : "");
		header.put("order_content", nz(o.content));
		return "[" + GSON.toJson(header) + "]#" + GSON.toJson(events);
	}

	static String conditions(Map<String, String> q) {
		String cmid = param(q, "cmid");
		String scid = q.getOrDefault("scid", "");
		LocalDate from = day(param(q, "checkinbegindate"));
		LocalDate to = day(param(q, "checkinenddate"));
		String country = param(q, "ctCode");
		String product = param(q, "pkCode");
		String state = param(q, "tkCodeClose");
		int pageSize = Integer.parseInt(param(q, "pageSize"));
		int pageNo = Integer.parseInt(param(q, "pageNo"));
		if (!Arrays.asList("CC", "NS", "NI").contains(state) || pageSize < 1 || pageNo < 1) {
			throw new IllegalArgumentException("bad tkCodeClose, pageSize or pageNo");
		}
		List<Order> found = new ArrayList<>();
		for (Order o : data.orders) {
			LocalDate in = daysAgo(o.daysAgo);
			if (o.cmId.equals(cmid) && (scid.isEmpty() || scid.equals(o.scId)) && !in.isBefore(from) && !in.isAfter(to)
					&& (country.isEmpty() || country.equals(o.country)) && (product.isEmpty() || product.equals(o.productCode))
					&& o.closedCode.equals(state)) {
				found.add(o);
			}
		}
		found.sort(Comparator.comparingInt((Order o) -> o.daysAgo).thenComparing(o -> o.no));
		List<Map<String, String>> rows = new ArrayList<>();
		for (Order o : page(found, pageNo, pageSize)) {
			Map<String, String> m = new LinkedHashMap<>();
			m.put("orderNumber", o.no);
			m.put("productCode", o.productCode);
			m.put("destinationCountryCode", o.country);
			m.put("serviceChannelCode", nz(o.channel));
			m.put("servehawbCode", nz(o.serveNo));
			m.put("closedCode", o.closedCode);
			rows.add(m);
		}
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("acustomerOrderTrackInfoDto", rows);
		result.put("total", String.valueOf(found.size()));
		result.put("pageNo", String.valueOf(pageNo));
		result.put("pageSize", String.valueOf(pageSize));
		return GSON.toJson(Arrays.asList(result));
	}

	static String freight(Map<String, String> q) {
		String country = param(q, "countryCode");
		BigDecimal weight = new BigDecimal(param(q, "weight"));
		String cargo = param(q, "ctCode");
		param(q, "displayOrder");
		String pickup = q.getOrDefault("pickup", "");
		if (weight.signum() <= 0 || !(cargo.equals("P") || cargo.equals("D"))) {
			throw new IllegalArgumentException("bad weight or ctCode");
		}
		BigDecimal volume = BigDecimal.ZERO;
		if (cargo.equals("P")) {
			volume = new BigDecimal(q.getOrDefault("length", "0")).multiply(new BigDecimal(q.getOrDefault("wide", "0")))
					.multiply(new BigDecimal(q.getOrDefault("height", "0"))).divide(new BigDecimal(5000), 3, RoundingMode.HALF_UP);
		}
		BigDecimal actual = weight.max(volume);
		List<Map<String, String>> quotes = new ArrayList<>();
		for (Rate r : data.rates) {
			if (!r.countries.contains(country) || !r.cargo.contains(cargo)) {
				continue;
			}
			BigDecimal steps = actual.divide(r.step, 0, RoundingMode.CEILING);
			BigDecimal freight = r.first.add(r.next.multiply(steps.subtract(BigDecimal.ONE)));
			BigDecimal oil = freight.multiply(r.fuel);
			BigDecimal incidental = r.pickupFees != null && r.pickupFees.containsKey(pickup) ? r.pickupFees.get(pickup) : BigDecimal.ZERO;
			BigDecimal total = freight.add(oil).add(incidental);
			Map<String, String> m = new LinkedHashMap<>();
			m.put("strCk_name", "人民币");
			m.put("strCk_code", "RMB");
			m.put("strPk_name", r.pkName);
			m.put("strPk_code", r.pkCode);
			m.put("charge_weight", steps.multiply(r.step).stripTrailingZeros().toPlainString());
			m.put("freight_amount", money(freight));
			m.put("freight_oil_amount", money(oil));
			m.put("incidental_amount", money(incidental));
			m.put("total_amount", money(total));
			m.put("freight_rmb_amount", money(freight));
			m.put("freight_oil_rmb_amount", money(oil));
			m.put("incidental_rmb_amount", money(incidental));
			m.put("total_rmb_amount", money(total));
			m.put("volume_weight", volume.stripTrailingZeros().toPlainString());
			m.put("strDeliveryperiod", r.period);
			m.put("strOperation", nz(r.remark));
			quotes.add(m);
		}
		return GSON.toJson(quotes);
	}

	static String changePassword(String oldPass, String newPass, String cpId) {
		for (Account a : data.accounts) {
			if (a.cpId.equals(cpId) && a.password.equals(oldPass)) {
				a.password = newPass;
				return "Y";
			}
		}
		return "N";
	}

	// ---------------------------------------------------------------- other pages

	static String statistics(Map<String, String> q) {
		String cmid = param(q, "cmId");
		LocalDate from = day(param(q, "startDay"));
		LocalDate to = day(param(q, "endDay"));
		int all = 0, accepted = 0, checkedIn = 0, issues = 0, sending = 0;
		for (Order o : data.orders) {
			LocalDate in = daysAgo(o.daysAgo);
			if (!o.cmId.equals(cmid) || in.isBefore(from) || in.isAfter(to)) {
				continue;
			}
			all++;
			if (hasOpenProblem(o)) {
				issues++;
			} else if (o.closedCode.equals("CC")) {
				accepted++;
			} else if (o.closedCode.equals("NI")) {
				checkedIn++;
			} else {
				sending++;
			}
		}
		Map<String, String> m = new LinkedHashMap<>();
		m.put("sign", "true");
		m.put("allOrderAccount", String.valueOf(all));
		m.put("acceptOrder", String.valueOf(accepted));
		m.put("checkInOrder", String.valueOf(checkedIn));
		m.put("sendingOrder", String.valueOf(sending));
		m.put("issueOrder", String.valueOf(issues));
		return GSON.toJson(m);
	}

	static String problems(Map<String, String> q) {
		String cmid = param(q, "cmId");
		int pageNo = Integer.parseInt(param(q, "pageNo"));
		int pageSize = Integer.parseInt(param(q, "pageSize"));
		if (pageNo < 1 || pageSize < 1) {
			throw new IllegalArgumentException("bad pageNo or pageSize");
		}
		List<Problem> open = openProblems(cmid);
		open.sort(Comparator.comparingInt((Problem p) -> p.daysAgo).thenComparing(p -> p.time, Comparator.reverseOrder()));
		Map<String, List<Map<String, String>>> byDay = new LinkedHashMap<>();
		for (Problem p : page(open, pageNo, pageSize)) {
			String day = daysAgo(p.daysAgo).toString();
			Map<String, String> m = new LinkedHashMap<>();
			m.put("isu_id", p.id);
			m.put("isu_businesscode", p.orderNo);
			m.put("isu_createdate", day + " " + p.time + ":00");
			m.put("pk_code", order(p.orderNo).productCode);
			m.put("ik_content", p.content);
			m.put("ik_replysign", p.replySign);
			m.put("ik_shipperconfirmsign", p.confirmSign);
			m.put("lasted_content", nz(p.lastContent));
			byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(m);
		}
		List<Map<String, Object>> results = new ArrayList<>();
		for (Map.Entry<String, List<Map<String, String>>> e : byDay.entrySet()) {
			Map<String, Object> category = new LinkedHashMap<>();
			category.put("createdDate", e.getKey());
			category.put("lstIssues", e.getValue());
			results.add(category);
		}
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("results", results);
		result.put("page", pageOf(pageNo, pageSize, open.size()));
		return GSON.toJson(result);
	}

	static String release(Map<String, String> q) {
		Problem p = customerProblem(param(q, "cmId"), param(q, "isuId"));
		param(q, "message");
		param(q, "replier");
		if (p == null || !p.confirmSign.equals("Y")) {
			return "false";
		}
		p.open = false;
		return "true";
	}

	static String reply(Map<String, String> q) {
		Problem p = customerProblem(param(q, "cmId"), param(q, "isuId"));
		String message = param(q, "message");
		param(q, "replier");
		param(q, "userName");
		if (p == null || !p.replySign.equals("Y")) {
			return "false";
		}
		p.lastContent = message;
		return "true";
	}

	static String arrears(Map<String, String> q) {
		String cmid = param(q, "cmId");
		Map<LocalDate, List<Order>> byDue = new TreeMap<>();
		BigDecimal total = BigDecimal.ZERO;
		for (Order o : arrearsOrders(cmid)) {
			byDue.computeIfAbsent(daysAgo(o.arrearsDaysAgo), k -> new ArrayList<>()).add(o);
			total = total.add(o.arrears);
		}
		List<Map<String, Object>> results = new ArrayList<>();
		for (Map.Entry<LocalDate, List<Order>> e : byDue.entrySet()) {
			BigDecimal sum = BigDecimal.ZERO;
			List<Map<String, String>> rows = new ArrayList<>();
			for (Order o : e.getValue()) {
				sum = sum.add(o.arrears);
				Map<String, String> m = new LinkedHashMap<>();
				m.put("bs_customerhawbcode", o.no);
				m.put("pk_name", productName(o.productCode));
				m.put("arrearsamount", money(o.arrears));
				rows.add(m);
			}
			Map<String, Object> group = new LinkedHashMap<>();
			group.put("arrivaldate", e.getKey().toString());
			group.put("amount", money(sum));
			group.put("csp_amount", "￥" + money(total));
			group.put("lstArrears", rows);
			results.add(group);
		}
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("results", results);
		result.put("sign", true);
		return GSON.toJson(result);
	}

	static String lastWeek(Map<String, String> q) {
		String cmid = param(q, "cmId");
		List<Transaction> found = new ArrayList<>();
		for (Transaction t : data.transactions) {
			if (t.cmId.equals(cmid) && t.daysAgo >= 0 && t.daysAgo < 7) {
				found.add(t);
			}
		}
		found.sort(Comparator.comparingInt((Transaction t) -> t.daysAgo).thenComparing(t -> t.time, Comparator.reverseOrder()));
		List<Map<String, String>> rows = new ArrayList<>();
		for (Transaction t : found) {
			Map<String, String> m = new LinkedHashMap<>();
			m.put("sc_transactiondate", daysAgo(t.daysAgo) + " " + t.time);
			m.put("sc_note", nz(t.note));
			m.put("sc_id", t.kind);
			m.put("sc_currentamount", money(t.balance));
			m.put("sc_transactionno", t.no);
			m.put("ck_code", t.currency);
			rows.add(m);
		}
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("results", rows);
		result.put("sign", true);
		return GSON.toJson(result);
	}

	static String lastDay(Map<String, String> q) {
		String cmid = param(q, "cmId");
		int pageNo = Integer.parseInt(param(q, "pageNo"));
		int pageSize = Integer.parseInt(param(q, "pageSize"));
		if (pageNo < 1 || pageSize < 1) {
			throw new IllegalArgumentException("bad pageNo or pageSize");
		}
		List<Order> found = new ArrayList<>();
		for (Order o : data.orders) {
			if (o.cmId.equals(cmid) && o.daysAgo == 1) {
				found.add(o);
			}
		}
		found.sort(Comparator.comparing(o -> o.no));
		List<Map<String, String>> rows = new ArrayList<>();
		for (Order o : page(found, pageNo, pageSize)) {
			Map<String, String> m = new LinkedHashMap<>();
			m.put("bs_customerhawbcode", o.no);
			m.put("ct_code_destination", o.country);
			m.put("total_fee", money(o.fee));
			m.put("pk_code", o.productCode);
			rows.add(m);
		}
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("results", rows);
		result.put("page", pageOf(pageNo, pageSize, found.size()));
		result.put("sign", true);
		return GSON.toJson(result);
	}

	static String pushCounts(Map<String, String> q) {
		String cmid = param(q, "cmId");
		param(q, "plaform");
		if (account(cmid, false) == null) {
			return unknownCustomer();
		}
		Map<String, String> counts = new LinkedHashMap<>();
		counts.put("problemAmount", String.valueOf(openProblems(cmid).size()));
		counts.put("arrearsAmount", String.valueOf(arrearsOrders(cmid).size()));
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("code", "0000");
		result.put("data", counts);
		return GSON.toJson(result);
	}

	static String loginStatus(Map<String, String> q) {
		String cmid = param(q, "cmId");
		param(q, "token");
		param(q, "plaform");
		String action = param(q, "actionFlag");
		if (!action.equals("login") && !action.equals("logout")) {
			throw new IllegalArgumentException("unknown actionFlag " + action);
		}
		if (account(cmid, false) == null) {
			return unknownCustomer();
		}
		return codeMessage("0000", action.equals("login") ? "登录成功" : "退出成功");
	}

	static String topUp(Map<String, String> q) {
		String cmid = param(q, "cmId");
		String amountText = param(q, "amount");
		param(q, "payerName");
		if (account(cmid, false) == null) {
			return unknownCustomer();
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(amountText.trim());
		} catch (NumberFormatException e) {
			amount = BigDecimal.ZERO;
		}
		if (amount.signum() <= 0) {
			return codeMessage("1002", "充值金额必须是大于0的数字");
		}
		String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
		topUpCount++;
		Map<String, String> order = new LinkedHashMap<>();
		order.put("orderAmount", money(amount));
		order.put("orderId", "CZ" + time + String.format("%03d", topUpCount % 1000));
		order.put("orderTime", time);
		data.topUps.add(cmid + " " + order.get("orderId") + " " + order.get("orderAmount"));
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("code", "0000");
		result.put("data", order);
		return GSON.toJson(result);
	}

	static String operateLog(Map<String, String> q) {
		String cmid = param(q, "cmId");
		data.visits.add(cmid + " " + day(param(q, "opDate")));
		return "{\"code\":\"0000\"}";
	}

	// ---------------------------------------------------------------- helpers

	static String unknownCustomer() {
		return codeMessage("1001", "客户不存在");
	}

	static String codeMessage(String code, String message) {
		Map<String, String> m = new LinkedHashMap<>();
		m.put("code", code);
		m.put("message", message);
		return GSON.toJson(m);
	}

	static Account account(String cmid, boolean required) {
		for (Account a : data.accounts) {
			if (a.cmId.equals(cmid)) {
				return a;
			}
		}
		if (required) {
			throw new IllegalArgumentException("unknown customer " + cmid);
		}
		return null;
	}

	static Order order(String no) {
		for (Order o : data.orders) {
			if (o.no.equals(no) || no.equals(o.serveNo)) {
				return o;
			}
		}
		return null;
	}

	static boolean hasOpenProblem(Order o) {
		for (Problem p : data.problems) {
			if (p.open && p.orderNo.equals(o.no)) {
				return true;
			}
		}
		return false;
	}

	static List<Problem> openProblems(String cmid) {
		List<Problem> found = new ArrayList<>();
		for (Problem p : data.problems) {
			Order o = order(p.orderNo);
			if (p.open && o != null && o.cmId.equals(cmid)) {
				found.add(p);
			}
		}
		return found;
	}

	static Problem customerProblem(String cmid, String isuId) {
		for (Problem p : openProblems(cmid)) {
			if (p.id.equals(isuId)) {
				return p;
			}
		}
		return null;
	}

	static List<Order> arrearsOrders(String cmid) {
		List<Order> found = new ArrayList<>();
		for (Order o : data.orders) {
			if (o.cmId.equals(cmid) && o.arrears != null && o.arrears.signum() > 0) {
				found.add(o);
			}
		}
		return found;
	}

	static String productName(String code) {
		for (Rate r : data.rates) {
			if (r.pkCode.equals(code)) {
				return r.pkName;
			}
		}
		return code;
	}

	static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
		long from = (long) (pageNo - 1) * pageSize;
		if (from >= all.size()) {
			return new ArrayList<>();
		}
		return all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
	}

	static Map<String, Integer> pageOf(int pageNo, int pageSize, int total) {
		Map<String, Integer> m = new LinkedHashMap<>();
		m.put("pageno", pageNo);
		m.put("pagesize", pageSize);
		m.put("total", total);
		return m;
	}

	/** "2026-3-5" or "2026-03-05". */
	static LocalDate day(String text) {
		String[] parts = text.trim().split("-");
		if (parts.length != 3) {
			throw new IllegalArgumentException("bad date " + text);
		}
		return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}

	static LocalDate daysAgo(int days) {
		return LocalDate.now().minusDays(days);
	}

	static String money(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String nz(String s) {
		return s == null ? "" : s;
	}

	// ---------------------------------------------------------------- data file

	static class Data {
		String version;
		List<String> notes;
		List<Account> accounts;
		List<Order> orders;
		List<Problem> problems;
		List<Transaction> transactions;
		List<Rate> rates;
		transient List<String> topUps = new ArrayList<>();
		transient List<String> visits = new ArrayList<>();
	}

	static class Account {
		String userName, password, cmId, cmCode, cmShortName, cpId, scId, supportName, supportEName, supportMobile, supportTel;
		BigDecimal balance;
	}

	static class Order {
		String no, cmId, scId, productCode, country, channel, serveNo, closedCode, address, telPhone, content, signPerson;
		int daysAgo, arrearsDaysAgo;
		@SerializedName("public")
		boolean isPublic;
		BigDecimal weight, fee, arrears;
		List<Event> events = new ArrayList<>();
	}

	static class Event {
		int daysAgo;
		String time, address, code, content;
	}

	static class Problem {
		String id, orderNo, time, content, replySign, confirmSign, lastContent;
		int daysAgo;
		boolean open;
	}

	static class Transaction {
		String cmId, time, kind, note, no, currency;
		int daysAgo;
		BigDecimal balance;
	}

	static class Rate {
		String pkCode, pkName, cargo, period, remark;
		List<String> countries;
		BigDecimal step, first, next, fuel;
		Map<String, BigDecimal> pickupFees;
	}
}
