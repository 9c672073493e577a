/*
 * Registers the user-account routes on the given MallServer from the constructor, where each
 * handler identifies the caller through server.user(call), checks form or JSON fields, and edits
 * rows of the "users", "addresses", "realNames" and "bankCards" tables, throwing
 * MallServer.Refusal on bad input. Address region names come from regions.json, read once at
 * construction and walked province, city, area. Setting real-name or bank-card data requires the
 * SMS code held in server.account and removes it afterwards. A bank card is accepted only once a
 * real-name row exists, and that row counts down from three allowed submissions.
 */
package com.mirezo.mall.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mirezo.mall.utils.idcard.IdCardUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mirezo.mall.server.MallServer.REFUSED;
import static com.mirezo.mall.server.MallServer.ok;

/**
 * STAND-IN part of the mall server: the user's account endpoints. The user's profile and avatar upload,
 * shipping addresses (regions named from the region file the app ships), the real-name record with
 * its limited number of edits, and the bound bank card. Tables: "users", "addresses", "realNames",
 * "bankCards".
 */
public class UserApi {

    /** How many times a user may submit the real-name check. */
    public static final int REAL_NAME_EDITS = 3;

    private final MallServer server;
    private final List<Map<String, Object>> regions;

    public UserApi(MallServer server) throws IOException {
        this.server = server;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("src/main/res/raw/regions.json"), StandardCharsets.UTF_8)) {
            regions = server.gson.fromJson(in, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        }
        server.route("showUserInfo", call -> {
            Map<String, Object> user = new LinkedHashMap<>(server.user(call));
            user.remove("password");
            user.put("messageCount", String.valueOf(server.mine.messages(user, null).size()));
            return ok(user);
        });
        server.route("upDataUserInfo", this::upDataUserInfo);
        server.route("uploadMemberIcon", this::uploadMemberIcon);
        server.route("showAddressList", call -> {
            Object userId = server.user(call).get("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> address : server.table("addresses")) {
                if (userId.equals(address.get("userId"))) {
                    list.add(address);
                }
            }
            return ok(list);
        });
        server.route("addAddress", call -> saveAddress(call, new LinkedHashMap<>()));
        server.route("updataAddress", call -> saveAddress(call, address(call)));
        server.route("deleteAddress", call -> {
            server.table("addresses").remove(address(call));
            return ok(null);
        });
        server.route("getRealData", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> real = realName(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("realName", real == null ? "" : real.get("realName"));
            data.put("idCard", real == null ? "" : real.get("idCard"));
            data.put("mobile", user.get("mobile"));
            data.put("realNameCount", String.valueOf(real == null ? REAL_NAME_EDITS : real.get("realNameCount")));
            return ok(data);
        });
        server.route("setRealData", this::setRealData);
        server.route("getBankData", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> real = realName(user);
            Map<String, Object> card = find("bankCards", user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("realName", real == null ? "" : real.get("realName"));
            data.put("idCard", real == null ? "" : real.get("idCard"));
            data.put("mobile", user.get("mobile"));
            data.put("openBank", card == null ? "" : card.get("openBank"));
            data.put("accountNo", card == null ? "" : card.get("accountNo"));
            return ok(data);
        });
        server.route("setBankData", this::setBankData);
    }

    private Object upDataUserInfo(MallServer.Call call) {
        Map<String, Object> user = server.user(call);
        Map<String, String> form = call.form;
        if (form.containsKey("gd") && !form.get("gd").matches("男|女")) {
            throw new MallServer.Refusal(REFUSED, "性别不正确");
        }
        if (form.containsKey("bd")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            try {
                if (format.parse(form.get("bd")).after(new Date())) {
                    throw new ParseException("future", 0);
                }
            } catch (ParseException e) {
                throw new MallServer.Refusal(REFUSED, "生日格式不正确");
            }
        }
        if (form.containsKey("el") && !form.get("el").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new MallServer.Refusal(REFUSED, "邮箱格式不正确");
        }
        String[][] fields = {{"icon", "icon"}, {"nm", "nickName"}, {"gd", "gender"}, {"bd", "birthday"}, {"el", "email"}};
        for (String[] field : fields) {
            if (form.containsKey(field[0])) {
                user.put(field[1], form.get(field[0]));
            }
        }
        return ok(null);
    }

    /** A multipart/form-data upload; the part named "file" is kept and served under /files/. */
    private Object uploadMemberIcon(MallServer.Call call) {
        server.user(call);
        String type = call.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"file\"")) {
                byte[] bytes = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (bytes.length == 0) {
                    break;
                }
                String name = "icon-" + server.nextId() + ".jpg";
                server.files.put(name, bytes);
                List<String> urls = new ArrayList<>();
                urls.add(server.url() + "files/" + name);
                return ok(urls);
            }
        }
        throw new MallServer.Refusal(REFUSED, "请选择图片");
    }

    private Map<String, Object> address(MallServer.Call call) {
        Object userId = server.user(call).get("userId");
        Map<String, Object> address = server.find("addresses", "id", call.form.get("arid"));
        if (address == null || !userId.equals(address.get("userId"))) {
            throw new MallServer.Refusal(REFUSED, "地址不存在");
        }
        return address;
    }

    private Object saveAddress(MallServer.Call call, Map<String, Object> address) {
        Object userId = server.user(call).get("userId");
        Map<String, String> form = call.form;
        String names = regionNames(form.get("pid"), form.get("cid"), form.get("aid"));
        if (isBlank(form.get("ct")) || isBlank(form.get("dt"))) {
            throw new MallServer.Refusal(REFUSED, "收货人和详细地址不能为空");
        }
        if (form.get("mb") == null || !form.get("mb").matches("1[3-9]\\d{9}")) {
            throw new MallServer.Refusal(REFUSED, "手机号不正确");
        }
        int isDefault = "1".equals(form.get("isDefault")) ? 1 : 0;
        if (isDefault == 1) {
            for (Map<String, Object> other : server.table("addresses")) {
                if (userId.equals(other.get("userId"))) {
                    other.put("isDefault", 0);
                }
            }
        }
        if (address.isEmpty()) {
            address.put("id", server.nextId());
            address.put("userId", userId);
            server.table("addresses").add(address);
        }
        address.put("contactor", form.get("ct"));
        address.put("mobile", form.get("mb"));
        address.put("provinceId", form.get("pid"));
        address.put("cityId", form.get("cid"));
        address.put("countyId", form.get("aid"));
        address.put("provinceCityCountyName", names);
        address.put("address", form.get("dt"));
        address.put("isDefault", isDefault);
        return ok(null);
    }

    /** "省 市 区" for ids that name a province, a city in it and an area in that city. */
    @SuppressWarnings("unchecked")
    private String regionNames(String pid, String cid, String aid) {
        String[] ids = {pid, cid, aid};
        String[] keys = {"city", "area", null};
        List<Map<String, Object>> level = regions;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            Map<String, Object> found = null;
            for (Map<String, Object> region : level) {
                if (region.get("id").equals(ids[i])) {
                    found = region;
                }
            }
            if (found == null) {
                throw new MallServer.Refusal(REFUSED, "请选择所在地区");
            }
            names.append(i == 0 ? "" : " ").append(found.get("name"));
            level = keys[i] == null ? null : (List<Map<String, Object>>) found.get(keys[i]);
        }
        return names.toString();
    }

    private Object setRealData(MallServer.Call call) {
        Map<String, Object> user = server.user(call);
        JsonObject json = call.json;
        String realName = json.has("realName") ? json.get("realName").getAsString().trim() : "";
        String idCard = json.has("idCard") ? json.get("idCard").getAsString().trim() : "";
        Map<String, Object> real = realName(user);
        if (real != null && Integer.parseInt(String.valueOf(real.get("realNameCount"))) <= 0) {
            throw new MallServer.Refusal(REFUSED, "认证信息已到达最大修改次数");
        }
        if (realName.isEmpty() || !IdCardUtil.isRealIDCard(idCard)) {
            throw new MallServer.Refusal(REFUSED, "姓名或身份证号不正确");
        }
        checkCode(user, json.has("mobilCode") ? json.get("mobilCode").getAsString() : null);
        if (real == null) {
            real = new LinkedHashMap<>();
            real.put("userId", user.get("userId"));
            real.put("realNameCount", String.valueOf(REAL_NAME_EDITS));
            server.table("realNames").add(real);
        }
        real.put("realName", realName);
        real.put("idCard", idCard.toUpperCase());
        real.put("realNameCount", String.valueOf(Integer.parseInt(String.valueOf(real.get("realNameCount"))) - 1));
        user.put("isRealName", "1");
        return ok(null);
    }

    private Object setBankData(MallServer.Call call) {
        Map<String, Object> user = server.user(call);
        JsonObject json = call.json;
        String accountNo = json.has("accountNo") ? json.get("accountNo").getAsString().replace(" ", "") : "";
        String bankName = json.has("bankName") ? json.get("bankName").getAsString().trim() : "";
        if (realName(user) == null) {
            throw new MallServer.Refusal(REFUSED, "请先实名认证");
        }
        if (!accountNo.matches("\\d{12,19}") || bankName.isEmpty()) {
            throw new MallServer.Refusal(REFUSED, "银行卡号或开户行不正确");
        }
        checkCode(user, json.has("mcode") ? json.get("mcode").getAsString() : null);
        Map<String, Object> card = find("bankCards", user);
        if (card == null) {
            card = new LinkedHashMap<>();
            card.put("userId", user.get("userId"));
            server.table("bankCards").add(card);
        }
        card.put("accountNo", accountNo);
        card.put("openBank", bankName);
        user.put("isBankCard", "1");
        return ok(null);
    }

    private Map<String, Object> realName(Map<String, Object> user) {
        return find("realNames", user);
    }

    private Map<String, Object> find(String table, Map<String, Object> user) {
        return server.find(table, "userId", user.get("userId"));
    }

    /** The SMS code last sent to the user's mobile must be given; it is used up. */
    private void checkCode(Map<String, Object> user, String code) {
        String mobile = String.valueOf(user.get("mobile"));
        server.account.checkCode(mobile, code);
        server.account.smsCodes.remove(mobile);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
