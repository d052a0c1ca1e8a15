package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's PHP backend, which is not part of this project. It answers the
 * form-encoded POSTs of VendorInterface on 127.0.0.1, from a small seed kept in memory and from
 * what the app posts, each answer a JSON body keyed as the app reads it.
 * Start: java backend.BackendServer PORT
 */
public class BackendServer {
    private final Gson gson = new Gson();
    private final List<Map<String, String>> vendors = new ArrayList<>(), sites = new ArrayList<>(),
            works = new ArrayList<>(), items = new ArrayList<>(), payments = new ArrayList<>(),
            reports = new ArrayList<>(), consumed = new ArrayList<>(), inventoryRequests = new ArrayList<>(),
            paymentRequests = new ArrayList<>();

    BackendServer() {
        vendors.add(row("v_id", "1", "vendor_code", "VEN001", "serial_number", "SN1001", "vendor_name", "Ravi Constructions",
                "mobile", "9000000001", "gst_number", "27AAACR1234A1Z5", "pan_number", "AAACR1234A", "image", "ravi.jpg"));
        vendors.add(row("v_id", "2", "vendor_code", "VEN002", "serial_number", "SN1002", "vendor_name", "Meena Builders",
                "mobile", "9000000002", "gst_number", "29AAACM5678B1Z2", "pan_number", "AAACM5678B", "image", "meena.jpg"));
        sites.add(row("site_id", "1", "site_unq_id", "UNQ-101", "site_name", "North Tower", "serial_number", "SR-101", "project_manager", "Anil Kumar"));
        sites.add(row("site_id", "2", "site_unq_id", "UNQ-102", "site_name", "River Bridge", "serial_number", "SR-102", "project_manager", "Priya Shah"));
        sites.add(row("site_id", "3", "site_unq_id", "UNQ-103", "site_name", "Metro Depot", "serial_number", "SR-103", "project_manager", "Kiran Rao"));
        works.add(row("id", "1", "vendor_id", "1", "site_id", "1", "work_type", "Civil", "process_type", "Excavation", "process_id", "11", "date", "2026-12-01"));
        works.add(row("id", "2", "vendor_id", "1", "site_id", "2", "work_type", "Electrical", "process_type", "Cabling", "process_id", "12", "date", "2026-12-02"));
        works.add(row("id", "3", "vendor_id", "2", "site_id", "3", "work_type", "Civil", "process_type", "Foundation", "process_id", "13", "date", "2026-12-03"));
        items.add(row("in_id", "1", "site_id", "1", "name_of_inventory", "Cement", "unit", "bags"));
        items.add(row("in_id", "2", "site_id", "1", "name_of_inventory", "Sand", "unit", "tonnes"));
        items.add(row("in_id", "3", "site_id", "2", "name_of_inventory", "Cable", "unit", "metres"));
        items.add(row("in_id", "4", "site_id", "3", "name_of_inventory", "Steel", "unit", "kg"));
        payments.add(row("vendor_id", "1", "serial_no", "SR-101", "site_id", "1", "process_type", "Excavation", "request_amount", "10000",
                "gst_persentage", "18", "tds_persentage", "2", "total_length", "120", "status", "Paid", "date", "2026-11-30"));
        payments.add(row("vendor_id", "2", "serial_no", "SR-103", "site_id", "3", "process_type", "Foundation", "request_amount", "5000",
                "gst_persentage", "12", "tds_persentage", "1", "total_length", "40", "status", "Pending", "date", "2026-12-05"));
    }

    public static HttpServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in on http://127.0.0.1:" + args[0] + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Object answer = answer(path.substring(path.lastIndexOf('/') + 1), form);
        byte[] body = gson.toJson(answer == null ? row("rec", "0") : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one call; null stands for {"rec":"0"}. */
    private Object answer(String endpoint, Map<String, String> form) {
        String vendorId = form.get("vendor_id");
        switch (endpoint) {
            case "vendor_login.php": {
                for (Map<String, String> v : vendors) {
                    if (v.get("vendor_code").equals(form.get("vendor_no")) && v.get("serial_number").equals(form.get("serial_number"))) {
                        return row("rec", "1", "v_id", v.get("v_id"), "vendor_name", v.get("vendor_name"), "vendor_code", v.get("vendor_code"));
                    }
                }
                return null;
            }
            case "fetch_vendor_dashboard.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> w : where(works, "vendor_id", vendorId)) {
                    Map<String, String> s = find(sites, "site_id", w.get("site_id"));
                    list.add(row("id", w.get("id"), "serial_number", s.get("serial_number"), "site_name", s.get("site_name"), "site_id", s.get("site_id"),
                            "site_unq_id", s.get("site_unq_id"), "project_manager", s.get("project_manager"), "work_type", w.get("work_type"),
                            "process_type", w.get("process_type"), "process_id", w.get("process_id"), "date", w.get("date")));
                }
                return list;
            }
            case "fetch_inventory.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> i : where(items, "site_id", form.get("site_id"))) {
                    list.add(row("in_id", i.get("in_id"), "name_of_inventory", i.get("name_of_inventory")));
                }
                return list;
            }
            case "insert_work_request.php": {
                if (missing(form, "vendor_id", "serial_no", "remark", "site_id", "process_type_id", "process_step_persentage", "inventory", "stock")) {
                    return null;
                }
                String[] inventory, stock;
                try {
                    inventory = gson.fromJson(form.get("inventory"), String[].class);
                    stock = gson.fromJson(form.get("stock"), String[].class);
                } catch (RuntimeException e) {
                    return null;
                }
                if (inventory == null || stock == null || inventory.length != stock.length) {
                    return null;
                }
                reports.add(row("vendor_id", vendorId, "serial_no", form.get("serial_no"), "site_id", form.get("site_id"), "process_id", form.get("process_type_id"),
                        "percentage", form.get("process_step_persentage"), "remark", form.get("remark"), "date", LocalDate.now().toString(), "status", "Pending"));
                for (int n = 0; n < inventory.length; n++) {
                    consumed.add(row("vendor_id", vendorId, "site_id", form.get("site_id"), "name_of_inventory", inventory[n], "quantity", stock[n]));
                }
                return row("rec", "1");
            }
            case "fetch_history.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> r : where(reports, "vendor_id", vendorId)) {
                    Map<String, String> w = find(works, "process_id", r.get("process_id"));
                    list.add(row("serial_no", r.get("serial_no"), "worksite_name", name(r.get("site_id")), "process_step", w == null ? "" : w.get("process_type"),
                            "percentage", r.get("percentage"), "remark", r.get("remark"), "date", r.get("date"), "status", r.get("status")));
                }
                Collections.reverse(list);
                return list;
            }
            case "inventory_request.php": {
                Set<String> siteIds = new LinkedHashSet<>();
                for (Map<String, String> w : where(works, "vendor_id", vendorId)) {
                    siteIds.add(w.get("site_id"));
                }
                List<Map<String, String>> list = new ArrayList<>();
                for (String id : siteIds) {
                    Map<String, String> s = find(sites, "site_id", id);
                    list.add(row("id", id, "serial_number", s.get("serial_number"), "site_name", s.get("site_name")));
                }
                return list;
            }
            case "fetch_unit.php": {
                Map<String, String> i = find(items, "in_id", form.get("inventory_id"));
                return i == null ? null : row("unit", i.get("unit"));
            }
            case "insert_inventory_request.php": {
                if (missing(form, "vendor_id", "quentity", "inventory_id", "site_id", "serial_no", "unit") || find(items, "in_id", form.get("inventory_id")) == null) {
                    return null;
                }
                inventoryRequests.add(row("vendor_id", vendorId, "quantity", form.get("quentity"), "inventory_id", form.get("inventory_id"), "site_id", form.get("site_id"),
                        "serial_no", form.get("serial_no"), "unit", form.get("unit"), "date", LocalDate.now().toString(), "status", "Pending"));
                return row("rec", "1");
            }
            case "fetch_inventory_history.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> r : where(inventoryRequests, "vendor_id", vendorId)) {
                    list.add(row("vendor_name", vendorName(vendorId), "site_name", name(r.get("site_id")), "name_of_inventory",
                            find(items, "in_id", r.get("inventory_id")).get("name_of_inventory"), "quantity", r.get("quantity"), "unit", r.get("unit"),
                            "date", r.get("date"), "status", r.get("status")));
                }
                return list;
            }
            case "view_inventory.php":
            case "fetch_inventory_view.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> i : items) {
                    if (form.containsKey("site_id") && !i.get("site_id").equals(form.get("site_id"))) {
                        continue;
                    }
                    BigDecimal held = BigDecimal.ZERO;
                    boolean any = false;
                    for (Map<String, String> r : where(where(inventoryRequests, "vendor_id", vendorId), "inventory_id", i.get("in_id"))) {
                        held = held.add(number(r.get("quantity")));
                        any = true;
                    }
                    for (Map<String, String> c : where(where(consumed, "vendor_id", vendorId), "site_id", i.get("site_id"))) {
                        if (i.get("name_of_inventory").equals(c.get("name_of_inventory"))) {
                            held = held.subtract(number(c.get("quantity")));
                            any = true;
                        }
                    }
                    if (any) {
                        list.add(row("name_of_inventory", i.get("name_of_inventory"), "quantity", held.stripTrailingZeros().toPlainString(),
                                "unit", i.get("unit"), "site_name", name(i.get("site_id"))));
                    }
                }
                return list;
            }
            case "insert_payment_request.php": {
                String amount = form.get("req_amount");
                if (vendorId == null || amount == null || !amount.trim().matches("\\d+(\\.\\d+)?")) {
                    return null;
                }
                paymentRequests.add(row("id", String.valueOf(paymentRequests.size() + 1), "vendor_id", vendorId, "amount", amount.trim(),
                        "remark", form.getOrDefault("remark", ""), "status", "Pending", "date", LocalDate.now().toString()));
                return row("rec", "1");
            }
            case "fetch_payment_request.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> p : where(paymentRequests, "vendor_id", vendorId)) {
                    list.add(row("id", p.get("id"), "vendor_name", vendorName(vendorId), "site_name", "", "amount", p.get("amount"),
                            "status", p.get("status"), "date", p.get("date")));
                }
                return list;
            }
            case "fetch_payment_history.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> p : where(payments, "vendor_id", vendorId)) {
                    BigDecimal amount = number(p.get("request_amount"));
                    BigDecimal total = amount.add(amount.multiply(number(p.get("gst_persentage")).subtract(number(p.get("tds_persentage")))).movePointLeft(2));
                    list.add(row("serial_no", p.get("serial_no"), "site_name", name(p.get("site_id")), "vendor_name", vendorName(vendorId),
                            "process_type", p.get("process_type"), "request_amount", p.get("request_amount"), "gst_persentage", p.get("gst_persentage"),
                            "tds_persentage", p.get("tds_persentage"), "total_ammount", total.stripTrailingZeros().toPlainString(),
                            "total_length", p.get("total_length"), "status", p.get("status"), "date", p.get("date")));
                }
                return list;
            }
            case "fetch_payment_sitewise.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> w : where(works, "vendor_id", vendorId)) {
                    list.add(row("Site_Name", name(w.get("site_id")), "proces_step", w.get("process_type")));
                }
                return list;
            }
            case "vendor_details.php": {
                Map<String, String> v = find(vendors, "v_id", form.get("ven_id"));
                return v == null ? null : new LinkedHashMap<>(v);
            }
            case "update_profile.php": {
                Map<String, String> v = find(vendors, "v_id", form.get("v_id"));
                if (v == null) {
                    return null;
                }
                for (String key : new String[]{"vendor_name", "mobile", "gst_number", "pan_number", "image"}) {
                    if (form.containsKey(key)) {
                        v.put(key, form.get(key));
                    }
                }
                return row("rec", "1");
            }
            default:
                return null;
        }
    }

    private static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static List<Map<String, String>> where(List<Map<String, String>> table, String key, String value) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : table) {
            if (r.get(key).equals(value)) {
                rows.add(r);
            }
        }
        return rows;
    }

    private static Map<String, String> find(List<Map<String, String>> table, String key, String value) {
        List<Map<String, String>> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean missing(Map<String, String> form, String... keys) {
        for (String key : keys) {
            if (form.get(key) == null || form.get(key).trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A blank or unreadable amount counts as nothing. */
    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private String name(String siteId) {
        Map<String, String> site = find(sites, "site_id", siteId);
        return site == null ? "" : site.get("site_name");
    }

    private String vendorName(String vendorId) {
        Map<String, String> vendor = find(vendors, "v_id", vendorId);
        return vendor == null ? "" : vendor.get("vendor_name");
    }
}
