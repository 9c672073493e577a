package com.mirezo.mall.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mirezo.mall.server.MallServer.ok;

/**
 * STAND-IN for the mall backend's "mine" area: the signed-in user's favourite products and followed
 * shops (the records ShopApi keeps), messages (by type and in detail) and team (members who gave the
 * user's mobile as referrer, and theirs), paged.
 */
@SuppressWarnings("unchecked")
class MineApi {

    private final MallServer server;

    MineApi(MallServer server) {
        this.server = server;
        server.route("collectionList", call -> {
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> favourite : MallServer.page(server.records("favourites", server.user(call), null), call.form.get("page"), call.form.get("pageSize"))) {
                Map<String, Object> product = server.find("products", "productId", favourite.get("productId"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("productId", product.get("productId"));
                item.put("productName", product.get("b2cProductName"));
                item.put("imgUrl", server.url() + "files/" + ((List<?>) product.get("images")).get(0));
                item.put("price", ((List<Map<String, Object>>) product.get("skus")).get(0).get("domesticPrice"));
                item.put("createTime", favourite.get("createTime"));
                result.add(item);
            }
            return ok(Collections.singletonMap("result", result));
        });
        server.route("shopList", call -> {
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> follow : MallServer.page(server.records("follows", server.user(call), null), call.form.get("page"), call.form.get("pagesize"))) {
                Map<String, Object> shop = server.find("shops", "supplierId", follow.get("supplierId"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("supplierId", shop.get("supplierId"));
                item.put("storeName", shop.get("name"));
                item.put("storeLogo", server.url() + "files/" + shop.get("logo"));
                item.put("context", shop.get("context"));
                item.put("createTime", follow.get("createTime"));
                result.add(item);
            }
            return ok(Collections.singletonMap("result", result));
        });
        server.route("messageList", call -> {
            Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
            for (Map<String, Object> message : messages(server.user(call), null)) {
                Map<String, Object> info = byType.get(String.valueOf(message.get("type")));
                if (info == null) {
                    info = new LinkedHashMap<>();
                    info.put("type", message.get("type"));
                    info.put("title", message.get("typeName"));
                    info.put("content", message.get("content"));
                    info.put("createTime", message.get("createTime"));
                    info.put("count", 0);
                    byType.put(String.valueOf(message.get("type")), info);
                }
                info.put("count", (Integer) info.get("count") + 1);
            }
            return ok(new ArrayList<>(byType.values()));
        });
        server.route("messageDetails", call -> ok(messages(server.user(call), call.form.get("type"))));
        server.route("myTeam", call -> {
            int page = Integer.parseInt(call.form.get("page"));
            int pageSize = Integer.parseInt(call.form.get("pageSize"));
            List<Map<String, Object>> first = referred(server.user(call));
            int personSize = first.size();
            List<Map<String, Object>> result = new ArrayList<>();
            for (int i = 0; i < first.size(); i++) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> child : referred(first.get(i))) {
                    children.add(member(child));
                }
                personSize += children.size();
                if (i >= (page - 1) * pageSize && i < page * pageSize) {
                    Map<String, Object> member = member(first.get(i));
                    member.put("subSecondUserList", children);
                    result.add(member);
                }
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("result", result);
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("subFirstUserList", list);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("personSize", String.valueOf(personSize));
            data.put("userGroupDto", group);
            return ok(data);
        });
    }

    /** The user's messages (those to everyone and those to the user), newest first, of one type or all. */
    List<Map<String, Object>> messages(Map<String, Object> user, String type) {
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Map<String, Object> message : server.table("messages")) {
            Object to = message.get("userId");
            if ((to == null || to.equals(user.get("userId"))) && (type == null || type.equals(message.get("type")))) {
                messages.add(message);
            }
        }
        messages.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("createTime")), Long.parseLong((String) a.get("createTime"))));
        return messages;
    }

    /** Users who gave this user's mobile as their referrer. */
    private List<Map<String, Object>> referred(Map<String, Object> user) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> other : server.table("users")) {
            if (user.get("mobile").equals(other.get("tjMobile"))) {
                users.add(other);
            }
        }
        return users;
    }

    private static Map<String, Object> member(Map<String, Object> user) {
        Map<String, Object> member = new LinkedHashMap<>();
        for (String field : new String[]{"mobile", "realName", "userName", "nickName", "createTime", "icon"}) {
            member.put(field, user.get(field));
        }
        Object stars = user.get("stars");
        member.put("isActivation", stars == null || ((Number) stars).intValue() == 0 ? "0" : "1");
        return member;
    }
}
