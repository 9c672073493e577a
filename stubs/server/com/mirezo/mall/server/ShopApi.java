package com.mirezo.mall.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

import static com.mirezo.mall.server.MallServer.REFUSED;
import static com.mirezo.mall.server.MallServer.ok;

/**
 * STAND-IN (part of the stand-in mall server): the catalogue (shops and products from seed.json,
 * with attributes, SKUs, prices, points part and stock; each product's HTML description and
 * pictures served under /files/), favourites, followed shops, the cart, the default address,
 * placing orders (table "orders", status "1" = to pay) and the pay request. The pay request only
 * answers the parameters WeChat's SDK takes, signed with the seed's merchant key: no money moves
 * and the order stays unpaid.
 */
public class ShopApi {

    private final MallServer server;

    ShopApi(MallServer server) throws IOException {
        this.server = server;
        for (Map<String, Object> product : server.table("products")) {
            server.files.put("desc-" + product.get("productId") + ".html",
                    String.valueOf(product.get("description")).getBytes(StandardCharsets.UTF_8));
            for (Object image : (List<?>) product.get("images")) {
                server.files.put(String.valueOf(image), picture(String.valueOf(image).hashCode()));
            }
        }
        for (Map<String, Object> shop : server.table("shops")) {
            server.files.put(String.valueOf(shop.get("logo")), picture(String.valueOf(shop.get("logo")).hashCode()));
        }

        server.route("shopDetails", call -> {
            Map<String, Object> product = product(call.form.get("pid"));
            Map<String, Object> shop = server.find("shops", "supplierId", product.get("supplierId"));
            Map<String, Object> user = optionalUser(call);
            List<Object> skus = new ArrayList<>();
            for (Map<String, Object> sku : skus(product)) {
                Map<String, Object> line = new LinkedHashMap<>(sku);
                line.put("productId", product.get("productId"));
                skus.add(line);
            }
            List<Object> attrs = new ArrayList<>();
            for (Map<String, Object> attr : list(product.get("saleAttrList"))) {
                Map<String, Object> line = new LinkedHashMap<>(attr);
                line.put("productId", product.get("productId"));
                attrs.add(line);
            }
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("attrValIdV", product.get("showAttrValIdV"));
            shown.put("images", images(product));
            Map<String, Object> productNew = new LinkedHashMap<>();
            productNew.put("b2cProductName", product.get("b2cProductName"));
            productNew.put("productType", product.get("productType"));
            productNew.put("b2cDescription", server.url() + "files/desc-" + product.get("productId") + ".html");
            productNew.put("companyName", shop.get("name"));
            productNew.put("companyIcon", server.url() + "files/" + shop.get("logo"));
            productNew.put("skuShowList", skus);
            productNew.put("saleAttrList", attrs);
            productNew.put("showProdAttr", Collections.singletonMap("prodAttrVals", Collections.singletonList(shown)));
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("supplierId", shop.get("supplierId"));
            store.put("storeName", shop.get("name"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("productNew", productNew);
            data.put("supplierStore", store);
            data.put("isCollect", String.valueOf(user != null && mine("favourites", user, "productId", product.get("productId")) != null));
            data.put("isFllow", String.valueOf(user != null && mine("follows", user, "supplierId", shop.get("supplierId")) != null));
            return ok(data);
        });
        server.route("shopDetailsShouCang", call -> toggle(call, "favourites", "productId",
                product(call.form.get("productId")).get("productId"), "collection"));
        server.route("shopDetailsDianpu", call -> toggle(call, "follows", "supplierId",
                shop(call.form.get("supplierId")).get("supplierId"), "follows"));
        server.route("shopInfo", call -> {
            Map<String, Object> shop = shop(call.form.get("supplierId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", shop.get("name"));
            data.put("logoImgurl", server.url() + "files/" + shop.get("logo"));
            return ok(data);
        });
        server.route("commanyShop", call -> {
            String supplierId = String.valueOf(shop(call.form.get("supplierId")).get("supplierId"));
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> product : server.table("products")) {
                if (supplierId.equals(product.get("supplierId"))) {
                    result.add(listItem(product));
                }
            }
            return ok(Collections.singletonMap("result", MallServer.page(result, call.form.get("page"), call.form.get("pageSize"))));
        });
        server.route("addCart", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, String> wanted = server.gson.fromJson(call.form.get("skuIdAndQtyMapStr"),
                    new TypeToken<Map<String, String>>() { }.getType());
            if (wanted == null || wanted.isEmpty()) {
                throw new MallServer.Refusal(REFUSED, "请选择商品");
            }
            for (Map.Entry<String, String> entry : wanted.entrySet()) {
                Map<String, Object> sku = sku(entry.getKey());
                Map<String, Object> line = mine("cart", user, "skuId", entry.getKey());
                int qty = Integer.parseInt(entry.getValue()) + (line == null ? 0 : Integer.parseInt(String.valueOf(line.get("qty"))));
                if (qty < 1 || qty > stock(sku)) {
                    throw new MallServer.Refusal(REFUSED, "库存不足");
                }
                if (line == null) {
                    line = new LinkedHashMap<>();
                    line.put("userId", user.get("userId"));
                    line.put("skuId", entry.getKey());
                    server.table("cart").add(line);
                }
                line.put("qty", String.valueOf(qty));
            }
            return ok(null);
        });
        server.route("defaultAddress", call -> ok(defaultAddress(server.user(call))));
        server.route("goConfirmOrder", call -> ok(placeOrder(server.user(call), call.json)));
        server.route("goConfirmPay", call -> ok(payRequest(server.user(call), call.json)));
    }

    /** The signed-in user, or null when the call has no valid session. */
    private Map<String, Object> optionalUser(MallServer.Call call) {
        try {
            return server.user(call);
        } catch (MallServer.Refusal refusal) {
            return null;
        }
    }

    /** The user's record of the table whose field holds the value, or null. */
    Map<String, Object> mine(String table, Map<String, Object> user, String field, Object value) {
        for (Map<String, Object> record : server.table(table)) {
            if (user.get("userId").equals(record.get("userId")) && String.valueOf(value).equals(String.valueOf(record.get(field)))) {
                return record;
            }
        }
        return null;
    }

    /** type 1 adds the user's record, type 0 removes it; the user's count field follows. */
    private Map<String, Object> toggle(MallServer.Call call, String table, String field, Object value, String count) {
        Map<String, Object> user = server.user(call);
        Map<String, Object> record = mine(table, user, field, value);
        if ("1".equals(call.form.get("type")) && record == null) {
            record = new LinkedHashMap<>();
            record.put("userId", user.get("userId"));
            record.put(field, value);
            record.put("createTime", String.valueOf(System.currentTimeMillis()));
            server.table(table).add(record);
        } else if ("0".equals(call.form.get("type")) && record != null) {
            server.table(table).remove(record);
        } else if (!"0".equals(call.form.get("type")) && !"1".equals(call.form.get("type"))) {
            throw new MallServer.Refusal(REFUSED, "参数错误");
        }
        int n = 0;
        for (Map<String, Object> r : server.table(table)) {
            n += user.get("userId").equals(r.get("userId")) ? 1 : 0;
        }
        user.put(count, String.valueOf(n));
        return ok(null);
    }

    private Map<String, Object> product(String productId) {
        Map<String, Object> product = server.find("products", "productId", productId);
        if (product == null) {
            throw new MallServer.Refusal(REFUSED, "商品不存在");
        }
        return product;
    }

    private Map<String, Object> shop(String supplierId) {
        Map<String, Object> shop = server.find("shops", "supplierId", supplierId);
        if (shop == null) {
            throw new MallServer.Refusal(REFUSED, "店铺不存在");
        }
        return shop;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return (List<Map<String, Object>>) value;
    }

    private static List<Map<String, Object>> skus(Map<String, Object> product) {
        return list(product.get("skus"));
    }

    List<String> images(Map<String, Object> product) {
        List<String> urls = new ArrayList<>();
        for (Object image : (List<?>) product.get("images")) {
            urls.add(server.url() + "files/" + image);
        }
        return urls;
    }

    /** The product holding the SKU; refused when there is none. */
    Map<String, Object> productOfSku(String skuId) {
        for (Map<String, Object> product : server.table("products")) {
            for (Map<String, Object> sku : skus(product)) {
                if (sku.get("skuId").equals(skuId)) {
                    return product;
                }
            }
        }
        throw new MallServer.Refusal(REFUSED, "商品不存在");
    }

    Map<String, Object> sku(String skuId) {
        for (Map<String, Object> sku : skus(productOfSku(skuId))) {
            if (sku.get("skuId").equals(skuId)) {
                return sku;
            }
        }
        return null;
    }

    static int stock(Map<String, Object> sku) {
        return Integer.parseInt(String.valueOf(sku.get("skuQty")));
    }

    private static BigDecimal money(Object value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** A product in a grid: cash part (realPrice), points part (coupon) and whole price of its first SKU. */
    Map<String, Object> listItem(Map<String, Object> product) {
        Map<String, Object> sku = skus(product).get(0);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("productId", product.get("productId"));
        item.put("productName", product.get("b2cProductName"));
        item.put("price", money(sku.get("domesticPrice")).toPlainString());
        item.put("realPrice", money(sku.get("cashHqj")).toPlainString());
        item.put("coupon", money(sku.get("domesticPrice")).subtract(money(sku.get("cashHqj"))).toPlainString());
        item.put("imgUrl", images(product).get(0));
        return item;
    }

    private Map<String, Object> defaultAddress(Map<String, Object> user) {
        Map<String, Object> first = null;
        for (Map<String, Object> address : server.table("addresses")) {
            if (user.get("userId").equals(address.get("userId"))) {
                if ("1".equals(String.valueOf(address.get("isDefault")).replace(".0", ""))) {
                    return address;
                }
                first = first == null ? address : first;
            }
        }
        return first;
    }

    /**
     * Checks the address and the stock of every line, takes the stock, prices the lines from the
     * catalogue (cash part paid by WeChat, points part), drops bought lines from the cart, and
     * records the order as to pay ("1").
     */
    private Map<String, Object> placeOrder(Map<String, Object> user, JsonObject body) {
        Map<String, String> order = server.gson.fromJson(body.get("order").getAsString(),
                new TypeToken<Map<String, String>>() { }.getType());
        Map<String, Object> address = mine("addresses", user, "id", order.get("addressId"));
        if (address == null) {
            throw new MallServer.Refusal(REFUSED, "请选择收货地址");
        }
        List<Map<String, String>> lines = server.gson.fromJson(body.get("cartSkus").getAsString(),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        if (lines == null || lines.isEmpty()) {
            throw new MallServer.Refusal(REFUSED, "请选择商品");
        }
        for (Map<String, String> line : lines) {
            int qty = Integer.parseInt(line.get("qty"));
            if (qty < 1 || qty > stock(sku(line.get("skuId")))) {
                throw new MallServer.Refusal(REFUSED, "库存不足");
            }
        }
        BigDecimal cash = BigDecimal.ZERO.setScale(2), points = BigDecimal.ZERO.setScale(2);
        List<Object> products = new ArrayList<>(), items = new ArrayList<>();
        Map<String, Object> shop = null;
        for (Map<String, String> line : lines) {
            Map<String, Object> product = productOfSku(line.get("skuId"));
            Map<String, Object> sku = sku(line.get("skuId"));
            shop = server.find("shops", "supplierId", product.get("supplierId"));
            int qty = Integer.parseInt(line.get("qty"));
            sku.put("skuQty", String.valueOf(stock(sku) - qty));
            BigDecimal unit = money(sku.get("cashHqj"));
            cash = cash.add(unit.multiply(BigDecimal.valueOf(qty)));
            points = points.add(money(sku.get("domesticPrice")).subtract(unit).multiply(BigDecimal.valueOf(qty)));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("productId", product.get("productId"));
            p.put("pid", product.get("productId"));
            p.put("productName", product.get("b2cProductName"));
            p.put("pName", sku.get("skuNameCn"));
            p.put("productType", product.get("productType"));
            p.put("imgUrl", images(product).get(0));
            p.put("price", unit.toPlainString());
            p.put("count", String.valueOf(qty));
            products.add(p);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("supplierName", shop.get("name"));
            item.put("imgUrl", images(product).get(0));
            item.put("pName", product.get("b2cProductName"));
            item.put("skuNameCn", sku.get("skuNameCn"));
            item.put("skuQty", String.valueOf(qty));
            item.put("price", unit.toPlainString());
            items.add(item);
            if (body.has("isCart") && body.get("isCart").getAsBoolean()) {
                server.table("cart").remove(mine("cart", user, "skuId", line.get("skuId")));
            }
        }
        String id = server.nextId();
        long now = System.currentTimeMillis();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", id);
        record.put("orderNo", "NO" + now + id);
        record.put("userId", user.get("userId"));
        record.put("status", "1");
        record.put("merchantName", shop.get("name"));
        record.put("merchantid", shop.get("supplierId"));
        record.put("supplierId", shop.get("supplierId"));
        record.put("price", cash.toPlainString());
        record.put("cashPrice", cash.toPlainString());
        record.put("hqjPrice", points.toPlainString());
        record.put("payWay", order.get("payType"));
        record.put("totalQty", String.valueOf(products.size()));
        record.put("receiveName", address.get("contactor"));
        record.put("receiveMobilePhone", address.get("mobile"));
        record.put("receiveAddress", String.valueOf(address.get("provinceCityCountyName")) + address.get("address"));
        record.put("createTime", String.valueOf(now));
        record.put("gameoverDate", String.valueOf(now + 30 * 60 * 1000));
        record.put("productList", products);
        record.put("orderItemDTOs", items);
        server.table("orders").add(record);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("id", id);
        dto.put("price", cash.toPlainString());
        return Collections.singletonMap("orderDTOs", Collections.singletonList(dto));
    }

    /**
     * The parameters WeChat's SDK takes for the user's unpaid order, signed as a merchant would
     * sign them. The order stays "1": only WeChat's notice (not part of this stand-in) would pay it.
     */
    private Map<String, Object> payRequest(Map<String, Object> user, JsonObject body) throws Exception {
        Map<String, Object> order = mine("orders", user, "id", body.get("oid").getAsString());
        if (order == null) {
            throw new MallServer.Refusal(REFUSED, "订单不存在");
        }
        if (!"1".equals(order.get("status"))) {
            throw new MallServer.Refusal(REFUSED, "订单不是待付款状态");
        }
        if (money(body.get("pa").getAsString()).compareTo(money(order.get("price"))) != 0) {
            throw new MallServer.Refusal(REFUSED, "支付金额与订单不符");
        }
        JsonObject wechat = server.seed.getAsJsonObject("wechat");
        Map<String, String> params = new TreeMap<>();
        params.put("appid", wechat.get("appId").getAsString());
        params.put("partnerid", wechat.get("partnerId").getAsString());
        // The prepay id is made up here from a random UUID, unlike WeChat Pay, where the unified
        // order call issues it, so WeChat does not know this id.
        params.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(wechat.get("merchantKey").getAsString());
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        params.remove("package");
        params.put("sign", sign.toString());
        order.put("prepayId", params.get("prepayid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("requestParams", params);
        data.put("payAmount", order.get("price"));
        data.put("orderOrPayId", order.get("id"));
        data.put("payStatus", "0");
        return data;
    }

    /** A small one-colour PNG standing in for a picture. */
    private static byte[] picture(int seed) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x80 + (seed & 0x3F), 0x80 + ((seed >> 6) & 0x3F), 0x80 + ((seed >> 12) & 0x3F)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
