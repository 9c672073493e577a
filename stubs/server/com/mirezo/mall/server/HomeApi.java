package com.mirezo.mall.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: the home tabs' part of the mall server: the notices that scroll in the home ticker,
 * kept in table "notices" ({content}) in their order, and the products tab's list (the products
 * of the shops whose "selfRun" matches isSelfRun, a page at a time).
 */
class HomeApi {

    HomeApi(MallServer server) {
        server.route("upTextList", call -> MallServer.ok(server.table("notices")));
        server.route("farmingList", call -> {
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> product : server.table("products")) {
                Map<String, Object> shop = server.find("shops", "supplierId", product.get("supplierId"));
                if (call.form.get("isSelfRun").equals(shop.get("selfRun"))) {
                    result.add(server.shop.listItem(product));
                }
            }
            return MallServer.ok(Collections.singletonMap("result", MallServer.page(result, call.form.get("page"), call.form.get("pageSize"))));
        });
    }
}
