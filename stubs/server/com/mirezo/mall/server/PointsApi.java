package com.mirezo.mall.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mirezo.mall.server.MallServer.NO_SESSION;
import static com.mirezo.mall.server.MallServer.REFUSED;
import static com.mirezo.mall.server.MallServer.ok;

/**
 * STAND-IN for the mall backend's points and withdrawal calls: points (辣木叶) balances, their records
 * and transfers between users; the reward balance, its records and withdrawals to the bound bank card,
 * checked against the minimum per withdrawal and the month's limit. State lives in the tables
 * "wallets" (userId, points, reward), "pointRecords" and "rewardRecords" (DiscountBean's records plus
 * userId and type) and "withdrawals" (WithRecordBean's records plus userId).
 */
public class PointsApi {

    /** Lowest amount of one withdrawal, and the sum one user may withdraw in a calendar month. */
    public static final BigDecimal LOWEST = new BigDecimal("100.00"), MONTH_LIMIT = new BigDecimal("3000.00");
    static final int PAGE_SIZE = 10;

    private final MallServer server;

    PointsApi(MallServer server) {
        this.server = server;

        server.route("showDiscountList", call -> ok(page(server.records("pointRecords", server.user(call), call.form.get("type")),
                call.form.get("page"), String.valueOf(PAGE_SIZE))));

        server.route("getHealthList", call -> ok(page(server.records("rewardRecords", server.user(call), null),
                call.form.get("page"), call.form.get("pageSize"))));

        server.route("showDiscountInfo", call -> {
            Map<String, Object> user = server.user(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", user.get("userId"));
            data.put("userName", user.get("nickName"));
            data.put("arrivedFlag", wallet(user).get("points"));
            return ok(data);
        });

        server.route("getHealthInfo", call -> {
            Map<String, Object> user = server.user(call);
            List<Map<String, Object>> withdrawals = server.records("withdrawals", user, null);
            BigDecimal arrived = BigDecimal.ZERO;
            for (Map<String, Object> withdrawal : withdrawals) {
                if ("1".equals(withdrawal.get("status"))) {
                    arrived = arrived.add(new BigDecimal((String) withdrawal.get("cashAmount")));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", user.get("userId"));
            data.put("transferReward", wallet(user).get("reward"));
            data.put("latestWithdrawalTime", withdrawals.isEmpty() ? ""
                    : date(Long.parseLong((String) withdrawals.get(0).get("cashDatetime"))));
            data.put("arrivedFlag", money(arrived));
            data.put("lowwerDeal", money(LOWEST));
            data.put("upperCanMonth", money(monthLeft(withdrawals)));
            return ok(data);
        });

        server.route("showDiscountTransfer", call -> {
            Map<String, Object> from = server.user(call);
            Map<String, Object> to = server.find("users", "mobile", call.form.get("account"));
            if (to == null) {
                throw new MallServer.Refusal(REFUSED, "对方账户不存在");
            }
            if (to == from) {
                throw new MallServer.Refusal(REFUSED, "不能转给自己");
            }
            if (!realName(to).equals(call.form.get("realName"))) {
                throw new MallServer.Refusal(REFUSED, "姓名与账户不符");
            }
            BigDecimal amount = amount(call.form.get("amount"));
            Map<String, Object> fromWallet = wallet(from), toWallet = wallet(to);
            if (amount.compareTo(new BigDecimal((String) fromWallet.get("points"))) > 0) {
                throw new MallServer.Refusal(REFUSED, "辣木叶不足");
            }
            fromWallet.put("points", money(new BigDecimal((String) fromWallet.get("points")).subtract(amount)));
            toWallet.put("points", money(new BigDecimal((String) toWallet.get("points")).add(amount)));
            String orderId = "ZZ" + server.nextId(), remark = call.form.get("remark");
            pointRecord(from, orderId, to, "-" + money(amount), "转出" + (remark == null || remark.isEmpty() ? "" : "：" + remark));
            pointRecord(to, orderId, from, "+" + money(amount), "转入");
            return ok(null);
        });

        server.route("setWithDraw", call -> {
            Map<String, Object> user = sessionUser(call);
            if (!"1".equals(user.get("isRealName"))) {
                throw new MallServer.Refusal(REFUSED, "请先实名认证");
            }
            Map<String, Object> card = server.find("bankCards", "userId", user.get("userId"));
            if (card == null) {
                throw new MallServer.Refusal(REFUSED, "请先绑定银行卡");
            }
            BigDecimal amount = amount(call.form.get("money"));
            Map<String, Object> wallet = wallet(user);
            if (amount.compareTo(LOWEST) < 0) {
                throw new MallServer.Refusal(REFUSED, "不能小于最小提现金额");
            }
            if (amount.compareTo(monthLeft(server.records("withdrawals", user, null))) > 0) {
                throw new MallServer.Refusal(REFUSED, "超出本月提现限额");
            }
            if (amount.compareTo(new BigDecimal((String) wallet.get("reward"))) > 0) {
                throw new MallServer.Refusal(REFUSED, "可提现金额不足");
            }
            wallet.put("reward", money(new BigDecimal((String) wallet.get("reward")).subtract(amount)));
            Map<String, Object> withdrawal = new LinkedHashMap<>();
            withdrawal.put("userId", user.get("userId"));
            withdrawal.put("cashWaterCode", "TX" + server.nextId());
            withdrawal.put("cashDatetime", String.valueOf(System.currentTimeMillis()));
            withdrawal.put("bankName", card.get("openBank"));
            withdrawal.put("accountNo", card.get("accountNo"));
            withdrawal.put("cashAmount", money(amount));
            withdrawal.put("status", "2");
            withdrawal.put("remark", "");
            server.table("withdrawals").add(withdrawal);
            return ok(null);
        });

        server.route("setWithRecord", call -> {
            Map<String, Object> page = page(server.records("withdrawals", sessionUser(call), null), call.form.get("page"),
                    String.valueOf(PAGE_SIZE));
            // the records of a page come as one group
            List<?> list = (List<?>) page.get("result");
            page.put("result", list.isEmpty() ? list : Collections.singletonList(Collections.singletonMap("list", list)));
            return ok(page);
        });
    }

    /** The user's wallet, made empty on first use. */
    public Map<String, Object> wallet(Map<String, Object> user) {
        Map<String, Object> wallet = server.find("wallets", "userId", user.get("userId"));
        if (wallet == null) {
            wallet = new LinkedHashMap<>();
            wallet.put("userId", user.get("userId"));
            wallet.put("points", "0.00");
            wallet.put("reward", "0.00");
            server.table("wallets").add(wallet);
        }
        return wallet;
    }

    /** setWithDraw and setWithRecord name the user by the sessionId field they send. */
    private Map<String, Object> sessionUser(MallServer.Call call) {
        Map<String, Object> user = server.find("users", "userId", server.sessions.get(call.form.get("sessionId")));
        if (user == null) {
            throw new MallServer.Refusal(NO_SESSION, "请先登录");
        }
        return user;
    }

    private static Map<String, Object> page(List<Map<String, Object>> records, String page, String size) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", new ArrayList<>(MallServer.page(records, page, size)));
        return data;
    }

    private void pointRecord(Map<String, Object> user, String orderId, Map<String, Object> other, String price, String memo) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", user.get("userId"));
        record.put("type", "4");
        record.put("orderId", orderId);
        record.put("date", date(System.currentTimeMillis()));
        record.put("userName", realName(other));
        record.put("mobile", other.get("mobile"));
        record.put("price", price);
        record.put("memo", memo);
        record.put("pNameList", new ArrayList<String>());
        server.table("pointRecords").add(record);
    }

    /** The month's limit less what was asked this month and not failed or refused. */
    private static BigDecimal monthLeft(List<Map<String, Object>> withdrawals) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        BigDecimal left = MONTH_LIMIT;
        for (Map<String, Object> withdrawal : withdrawals) {
            if (Long.parseLong((String) withdrawal.get("cashDatetime")) >= month.getTimeInMillis()
                    && !"0".equals(withdrawal.get("status")) && !"4".equals(withdrawal.get("status"))) {
                left = left.subtract(new BigDecimal((String) withdrawal.get("cashAmount")));
            }
        }
        return left.max(BigDecimal.ZERO);
    }

    /** The name on the user's real-name record, else the nickname. */
    private String realName(Map<String, Object> user) {
        Map<String, Object> record = server.find("realNames", "userId", user.get("userId"));
        return String.valueOf(record != null ? record.get("realName") : user.get("nickName"));
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new MallServer.Refusal(REFUSED, "请输入正确的数量");
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
