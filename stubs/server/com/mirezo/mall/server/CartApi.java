/*
 * Routes that read, change and clear the signed-in user's cart. goShop walks the cart table in
 * order and groups the lines by the supplier of each SKU's product, one group for each shop in the
 * order first seen. updateQty accepts quantities from 1 up to the SKU's stock. detalQty drops the
 * user's lines whose skuId is in the comma-separated list.
 */
package com.mirezo.mall.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: the cart part of the mall server. Cart lines live in table "cart" ({userId, skuId,
 * qty}, filled by ShopApi's addCart); the cart goes out grouped by shop as ShopCarFragmentBean
 * reads it, with each line's prices, name and picture taken from the catalogue. An empty cart
 * answers with no data.
 */
class CartApi {

    private final MallServer server;

    CartApi(MallServer server) {
        this.server = server;
        server.route("goShop", call -> {
            String userId = String.valueOf(server.user(call).get("userId"));
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> line : server.table("cart")) {
                if (userId.equals(line.get("userId"))) {
                    String skuId = String.valueOf(line.get("skuId"));
                    Map<String, Object> product = server.shop.productOfSku(skuId);
                    String supplierId = String.valueOf(product.get("supplierId"));
                    Map<String, Object> group = groups.computeIfAbsent(supplierId, k -> newGroup(k));
                    skuList(group).add(cartSku(line, server.shop.sku(skuId), product));
                }
            }
            if (groups.isEmpty()) {
                return MallServer.ok(null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cartGroupVOList", new ArrayList<>(groups.values()));
            return MallServer.ok(data);
        });
        server.route("updateQty", call -> {
            String skuId = call.form.get("skuId");
            Map<String, Object> line = server.shop.mine("cart", server.user(call), "skuId", skuId);
            if (line == null) {
                throw new MallServer.Refusal(MallServer.REFUSED, "购物车里没有这件商品");
            }
            int qty = Integer.parseInt(call.form.get("qty"));
            if (qty < 1 || qty > ShopApi.stock(server.shop.sku(skuId))) {
                throw new MallServer.Refusal(MallServer.REFUSED, "库存不足");
            }
            line.put("qty", String.valueOf(qty));
            return MallServer.ok(null);
        });
        server.route("detalQty", call -> {
            String userId = String.valueOf(server.user(call).get("userId"));
            List<String> skuIds = Arrays.asList(call.form.get("skuIdListStr").split(","));
            server.table("cart").removeIf(line -> userId.equals(line.get("userId")) && skuIds.contains(line.get("skuId")));
            return MallServer.ok(null);
        });
    }

    private Map<String, Object> newGroup(String supplierId) {
        Map<String, Object> shop = server.find("shops", "supplierId", supplierId);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", shop.get("name"));
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("supplierId", supplierId);
        group.put("cartSkuDTOList", new ArrayList<>(Arrays.asList(dto)));
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("skuList", new ArrayList<Map<String, Object>>());
        group.put("activityGroupList", new ArrayList<>(Arrays.asList(activity)));
        return group;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> skuList(Map<String, Object> group) {
        return (List<Map<String, Object>>) ((List<Map<String, Object>>) group.get("activityGroupList")).get(0).get("skuList");
    }

    private Map<String, Object> cartSku(Map<String, Object> line, Map<String, Object> sku, Map<String, Object> product) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("skuId", sku.get("skuId"));
        item.put("pid", product.get("productId"));
        item.put("pName", product.get("b2cProductName"));
        item.put("skuName", sku.get("skuNameCn"));
        item.put("imgUrl", server.shop.images(product).get(0));
        item.put("qty", line.get("qty"));
        item.put("cashHqj", sku.get("cashHqj"));
        item.put("domesticPrice", sku.get("domesticPrice"));
        item.put("isSoldOut", ShopApi.stock(sku) > 0 ? "1" : "0");
        item.put("supplierId", product.get("supplierId"));
        return item;
    }
}
