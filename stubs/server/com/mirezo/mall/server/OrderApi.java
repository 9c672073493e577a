package com.mirezo.mall.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mirezo.mall.server.MallServer.ok;

/**
 * STAND-IN for the mall server's orders after checkout: the order tabs (listed by status), one
 * order's details, cancel, delete, confirm receipt and the logistics entries. Orders are records
 * of table "orders" with status "1" to pay, "21"/"41" to ship, "81" to receive, "91"/"101" done,
 * "99"/"100" cancelled; logistics entries are records {orderId, time, context} of "logistics".
 * No app call pays or ships an order: only MallServer.markPaid/markShipped/markReceived, called by
 * a test as the merchant would, move an order on (through move below).
 */
public class OrderApi {
    static final List<String> DONE = Arrays.asList("91", "101", "99", "100");

    public OrderApi(MallServer server) {
        server.route("pendPayment", call -> {
            Map<String, Object> user = server.user(call);
            List<String> status = Arrays.asList(server.gson.fromJson(call.form.get("status"), String[].class));
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> order : server.table("orders")) {
                if (user.get("userId").equals(order.get("userId")) && status.contains(order.get("status"))) {
                    result.add(0, order);
                }
            }
            return ok(Collections.singletonMap("result", result));
        });
        server.route("getOrderDetails", call -> ok(Collections.singletonMap("order", order(server, call, call.form.get("orderId")))));
        server.route("cancelOrder", call -> {
            Map<String, Object> order = order(server, call, call.form.get("orderId"));
            if (!"1".equals(order.get("status"))) {
                throw new MallServer.Refusal(MallServer.REFUSED, "订单已支付，不能取消");
            }
            order.put("status", "99");
            return ok(null);
        });
        server.route("deleteOrder", call -> {
            Map<String, Object> order = order(server, call, call.form.get("orderId"));
            if (!DONE.contains(order.get("status"))) {
                throw new MallServer.Refusal(MallServer.REFUSED, "订单未完成，不能删除");
            }
            server.table("orders").remove(order);
            return ok(null);
        });
        // The app confirms receipt by the order's id (its "shipId"): that order, awaiting receipt,
        // is received.
        server.route("ShouHuoOrder", call -> {
            Map<String, Object> order = order(server, call, call.form.get("shipId"));
            if (!"81".equals(order.get("status"))) {
                throw new MallServer.Refusal(MallServer.REFUSED, "订单不是待收货状态");
            }
            move(server, (String) order.get("id"), "81", "91", "已签收");
            return ok(null);
        });
        // Callers send the order's number or its id as "orderNo".
        server.route("checkWuLiu", call -> {
            Map<String, Object> byNo = server.find("orders", "orderNo", call.form.get("orderNo"));
            Object id = order(server, call, byNo == null ? call.form.get("orderNo") : byNo.get("id")).get("id");
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> entry : server.table("logistics")) {
                if (id.equals(entry.get("orderId"))) {
                    entries.add(entry);
                }
            }
            entries.sort(Comparator.comparing(entry -> (String) entry.get("time")));
            return ok(entries);
        });
    }

    /** The signed-in user's order of that id, or a refusal. */
    static Map<String, Object> order(MallServer server, MallServer.Call call, Object id) {
        Map<String, Object> user = server.user(call);
        Map<String, Object> order = server.find("orders", "id", id);
        if (order == null || !user.get("userId").equals(order.get("userId"))) {
            throw new MallServer.Refusal(MallServer.REFUSED, "订单不存在");
        }
        return order;
    }

    /** Moves an order from one of the given states to the next, with a logistics entry. */
    static void move(MallServer server, String orderId, String from, String to, String context) {
        synchronized (server) {
            Map<String, Object> order = server.find("orders", "id", orderId);
            if (order == null || !Arrays.asList(from.split(",")).contains(order.get("status"))) {
                throw new IllegalStateException("order " + orderId + " is not in state " + from);
            }
            order.put("status", to);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("orderId", orderId);
            entry.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            entry.put("context", context);
            server.table("logistics").add(entry);
        }
    }
}
