/*
 * Drives the balance, top-up, withdrawal, record and checkout screens end to end against the
 * in-test backend, using the shared sign-in, popup and pay-password helpers. A payment follows a
 * fixed order: type an amount, tap pay so a recharge or pay order is written, fill the
 * pay-password sheet, and read the channel's answer. That answer is set beforehand through
 * setNextResult. For Alipay and WeChat, the balance or task changes only when WalletApi.settle is
 * called with the pay order's id, so the tests check before and after that call. Balance payments
 * and withdrawals change the balance at once.
 */
package com.valtabex.qq.haolinghuowork.walletmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.ui.activities.BindPhoneActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ForgetPayPassActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyBalanceActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.TipTopRecordActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.TopUpActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.WithdrawActivity;
import com.valtabex.qq.haolinghuowork.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.WalletApi;

/** W1-W5: balance, top-up, withdrawal, their records and the checkout. */
public class WalletTest extends WalletMsgTest {

    @After
    public void noSignInAccount() {
        // The test that sets this WeChat open id would otherwise carry it into later tests through
        // this static field.
        UMShareAPI.signInOpenId = null;
    }

    // W1
    @Test
    public void balanceShowsAmountsAndTheRecordsOfItsSide() {
        Map<String, Object> me = signedIn("13900000001", 50);
        // Frozen money is set straight on the user record and must show in its own label, apart
        // from the 50.0 available.
        me.put("frozenMoney", 10.0);
        moneyRecord(me, 1, "兼职工资", 30, 1, "income");
        moneyRecord(me, 2, "发布兼职任务支付", 20, 2, "pay");
        moneyRecord(me, 0, "余额充值", 40, 1, "recharge");
        // Type 1 is the worker side: it lists the wage and the top-up but not the employer
        // payment, while type 2 below lists that payment as -20.00 and not the wage.
        MyBalanceActivity worker = start(new Intent(app, MyBalanceActivity.class).putExtra("type", 1));
        waitUntil("balance", () -> text(worker, R.id.tv_can_use_balance).equals("50.0"));
        assertEquals("冻结金额：10.0", text(worker, R.id.tv_freeze_balance));
        String rows = shownText(worker.findViewById(R.id.rv_get_detail));
        assertTrue(rows, rows.contains("兼职工资") && rows.contains("+30.00") && rows.contains("余额充值"));
        assertFalse(rows.contains("发布兼职任务支付"));

        MyBalanceActivity employer = start(new Intent(app, MyBalanceActivity.class).putExtra("type", 2));
        String employerRows = shownText(employer.findViewById(R.id.rv_get_detail));
        assertTrue(employerRows, employerRows.contains("-20.00") && !employerRows.contains("兼职工资"));
    }

    // W2
    @Test
    public void topUpByAlipayCreditsTheBalanceOncePaid() {
        Map<String, Object> me = signedIn("13900000002", 5);
        MyBalanceActivity balance = start(new Intent(app, MyBalanceActivity.class).putExtra("type", 1));
        click(balance, R.id.ll_tip_top);
        TopUpActivity topUp = startNext(TopUpActivity.class);
        click(topUp, R.id.rl_pay_way);
        clickIn(popup(), R.id.rl_zhifubao);
        assertEquals("支付宝支付", text(topUp, R.id.tv_pay_way));
        type(topUp, R.id.edt_input_money, "100.55");
        // The amount box keeps one decimal place, so 100.55 becomes 100.5, the amount later
        // credited.
        assertEquals("100.5", text(topUp, R.id.edt_input_money));
        click(topUp, R.id.btn_top_up);
        waitUntil("recharge order", () -> table("rechargeOrders").size() == 1);
        settle();
        // The next Alipay answer is set before the password is entered; with it the test expects
        // the success toast and the screen to finish.
        PayTask.setNextResult("9000");
        enterPayPassword("123456");
        waitUntil("paid", () -> "支付成功".equals(toast()));
        waitUntil("balance refreshed", topUp::isFinishing);
        Map<String, Object> payOrder = table("payOrders").get(0);
        assertEquals("alipay", payOrder.get("channel"));
        // Paying alone does not move the balance; settling the pay order takes it from 5 to 5 +
        // 100.5 = 105.5, sets the recharge order to status 2 and adds a recharge money record.
        assertEquals(5.0, balance(me), 0.001);
        WalletApi.settle(id(payOrder));
        assertEquals(105.5, balance(me), 0.001);
        assertEquals(2, table("rechargeOrders").get(0).get("status"));
        assertEquals("recharge", table("moneyRecords").get(0).get("kind"));
    }

    // W2 rules: an empty amount or a lone ".", a wrong pay password, and WeChat unpaid, as its stand-in answers by default
    @Test
    public void topUpRefusesEmptyAmountAndWrongPayPassword() {
        Map<String, Object> me = signedIn("13900000003", 5);
        TopUpActivity topUp = start(TopUpActivity.class);
        // A lone '.' counts as no amount, the same as an empty box.
        type(topUp, R.id.edt_input_money, ".");
        click(topUp, R.id.btn_top_up);
        assertEquals("请输入充值金额！", toast());
        type(topUp, R.id.edt_input_money, "");
        click(topUp, R.id.btn_top_up);
        assertEquals("请输入充值金额！", toast());
        type(topUp, R.id.edt_input_money, "20");
        click(topUp, R.id.btn_top_up);
        waitUntil("recharge order", () -> table("rechargeOrders").size() == 1);
        settle();
        // A wrong password shows an error popup with forget and retry buttons and writes no pay
        // order.
        enterPayPassword("654321");
        View error = awaitPopup(null, R.id.btn_forget_pass);
        assertTrue(table("payOrders").isEmpty());
        // Retry reopens the sheet; with no way chosen, the correct password writes a WeChat pay
        // order.
        clickIn(error, R.id.tv_again_input);
        enterPayPassword("123456");
        waitUntil("wechat order", () -> table("payOrders").size() == 1);
        // WeChat's reply arrives as a started WXPayEntryActivity that finishes at once; with no
        // result set it reports failure, leaves the order at status 1 and the balance at 5, and
        // keeps the top-up screen open.
        waitUntil("WeChat's answer", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(startNext(WXPayEntryActivity.class).isFinishing());
        assertEquals("支付失败", toast());
        assertFalse(ConstantInfo.judgeWechatPaySuccess);
        assertEquals("wechat", table("payOrders").get(0).get("channel"));
        assertEquals(1, table("payOrders").get(0).get("status"));
        assertEquals(5.0, balance(me), 0.001);
        assertFalse(topUp.isFinishing());

        click(topUp, R.id.btn_top_up);
        waitUntil("second order", () -> table("rechargeOrders").size() == 2);
        settle();
        enterPayPassword("111111");
        // awaitPopup is given the first error popup so it waits for the new one from this second
        // wrong password; that popup's forget button opens the reset screen.
        clickIn(awaitPopup(error, R.id.btn_forget_pass), R.id.btn_forget_pass);
        startNext(ForgetPayPassActivity.class);
    }

    // W2 by WeChat: paid when a test says so; the server's notice (settle) credits the balance the top-up refreshes
    @Test
    public void topUpByWeChatRefreshesTheBalanceOncePaid() {
        signedIn("13900000009", 5);
        // Built through a controller so the test can pause the top-up screen while WeChat's reply
        // is handled and resume it afterwards.
        ActivityController<TopUpActivity> controller = Robolectric.buildActivity(TopUpActivity.class).setup();
        TopUpActivity topUp = controller.get();
        type(topUp, R.id.edt_input_money, "20");
        click(topUp, R.id.btn_top_up);
        waitUntil("recharge order", () -> table("rechargeOrders").size() == 1);
        settle();
        // Result 0 is set for the next WeChat reply; the test expects the success toast from it.
        WXAPIFactory.setNextResult(0);
        enterPayPassword("123456");
        waitUntil("WeChat's answer", () -> shadowOf(app).peekNextStartedActivity() != null);
        controller.pause();
        startNext(WXPayEntryActivity.class);
        assertEquals("支付成功", toast());
        // The pay order is settled while the screen is paused; after resume the screen is expected
        // to finish with the cached balance at 5 + 20 = 25.0 and the WeChat success flag reading
        // false.
        WalletApi.settle(id(table("payOrders").get(0)));
        controller.resume();
        waitUntil("balance refreshed", topUp::isFinishing);
        assertEquals("25.0", ConstantInfo.userAvailableBalances);
        assertFalse(ConstantInfo.judgeWechatPaySuccess);
    }

    // W3
    @Test
    public void withdrawToAlipayDebitsTheBalance() {
        Map<String, Object> me = signedIn("13900000004", 100);
        MyBalanceActivity balance = start(new Intent(app, MyBalanceActivity.class).putExtra("type", 1));
        click(balance, R.id.ll_withdrawal);
        WithdrawActivity withdraw = startNext(WithdrawActivity.class);
        assertEquals("当前余额：100.0", text(withdraw, R.id.tv_current_balance));
        click(withdraw, R.id.rl_withdraw_way);
        clickIn(popup(), R.id.rl_zhifubao);
        // The Alipay account and name typed here are stored on the user record on success.
        type(withdraw, R.id.edt_alipy_account, "pay@example.com");
        type(withdraw, R.id.edt_alipy_name, "王五");
        type(withdraw, R.id.edt_input_money, "50");
        click(withdraw, R.id.btn_withdraw);
        enterPayPassword("123456");
        waitUntil("withdrawn", () -> "提现申请已提交".equals(toast()));
        assertTrue(withdraw.isFinishing());
        // Unlike a top-up, a withdrawal debits at once: 100 - 50 = 50, with a withdraw money
        // record.
        assertEquals(50.0, balance(me), 0.001);
        assertEquals("pay@example.com", me.get("account"));
        assertEquals("王五", me.get("aliName"));
        assertEquals("withdraw", table("moneyRecords").get(0).get("kind"));
    }

    // W3 rules: Alipay account and name, an empty, zero or lone "." amount, the 10 yuan that stays, and WeChat not bound
    @Test
    public void withdrawChecksItsInputsAndAsksToBindWeChat() {
        Map<String, Object> me = signedIn("13900000005", 100);
        WithdrawActivity withdraw = start(WithdrawActivity.class);
        // Each tap here fails one check in turn: an empty amount, zero, a lone '.', then an amount
        // that is too high.
        click(withdraw, R.id.btn_withdraw);
        assertEquals("请输入提现金额！", toast());
        type(withdraw, R.id.edt_input_money, "0");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("提现金额必须大于0！", toast());
        type(withdraw, R.id.edt_input_money, ".");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("请输入提现金额！", toast());
        type(withdraw, R.id.edt_input_money, "95");
        click(withdraw, R.id.btn_withdraw);
        // Taking 95 of 100 would leave 5, below the 10 that must stay, so 90 is the most this
        // balance allows.
        assertEquals("有10元不能提现，请重新输入！", toast());
        click(withdraw, R.id.rl_withdraw_way);
        clickIn(popup(), R.id.rl_zhifubao);
        type(withdraw, R.id.edt_alipy_account, "");
        click(withdraw, R.id.btn_withdraw);
        // With Alipay chosen, an empty account is refused.
        assertEquals("请先输入支付宝账号！", toast());

        click(withdraw, R.id.rl_withdraw_way);
        clickIn(popup(), R.id.rl_wechat);
        type(withdraw, R.id.edt_input_money, "30");
        // With a WeChat open id available but WeChat not bound, the screen toasts after the
        // password and opens BindPhoneActivity carrying that id; the balance stays at 100.
        UMShareAPI.signInOpenId = "wx-open-5";
        click(withdraw, R.id.btn_withdraw);
        enterPayPassword("123456");
        waitUntil("bind phone", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("请先绑定微信", toast());
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-5", bind.getStringExtra("openId"));
        assertEquals(100.0, balance(me), 0.001);
    }

    // W4
    @Test
    public void recordsListTopUpsAndWithdrawalsApart() {
        Map<String, Object> me = signedIn("13900000006", 100);
        // One record of each kind: the top-up list must show only the recharge, and the withdrawal
        // list only the withdrawal.
        moneyRecord(me, 0, "余额充值", 88, 1, "recharge");
        moneyRecord(me, 0, "提现到支付宝", 33, 2, "withdraw");
        TopUpActivity topUp = start(TopUpActivity.class);
        click(topUp, R.id.tv_topup_record);
        TipTopRecordActivity topUps = startNext(TipTopRecordActivity.class);
        assertEquals("充值明细", text(topUps, R.id.tv_title));
        String rows = shownText(topUps.findViewById(R.id.rv_tip_record));
        assertTrue(rows, rows.contains("余额充值") && rows.contains("88.00") && !rows.contains("提现到支付宝"));

        WithdrawActivity withdraw = start(WithdrawActivity.class);
        click(withdraw, R.id.tv_withdraw_record);
        TipTopRecordActivity withdrawals = startNext(TipTopRecordActivity.class);
        assertEquals("提现明细", text(withdrawals, R.id.tv_title));
        String rows2 = shownText(withdrawals.findViewById(R.id.rv_tip_record));
        assertTrue(rows2, rows2.contains("提现到支付宝") && !rows2.contains("余额充值"));
    }

    // W5
    @Test
    public void checkoutPaysATaskFromTheBalanceAndPaysTheInviterCommission() {
        Map<String, Object> inviter = account("13900000010", "abc123", "123456");
        inviter.put("vip", 1);
        Map<String, Object> me = signedIn("13900000007", 200);
        // The inviter link is stored on the paying user as the inviter's id in string form.
        me.put("inviterId", String.valueOf(id(inviter)));
        Map<String, Object> task = insert("partTasks", "userId", id(me), "jobName", "传单派发", "partType", 1,
                "status", 1, "payPrice", 120.0, "platformFee", 20.0);
        PayCheckStandActivity pay = start(new Intent(app, PayCheckStandActivity.class)
                .putExtra("taskId", id(task)).putExtra("payMoney", 120f).putExtra("type", 1));
        // The balance label is filled in after loading, showing the user's 200.0.
        waitUntil("balance label", () -> text(pay, R.id.rb_balance_pay).equals("余额支付（200.0元）"));
        assertEquals("¥120.0", text(pay, R.id.tv_pay_money));
        click(pay, R.id.rb_balance_pay);
        click(pay, R.id.btn_pay);
        waitUntil("paid", () -> "支付成功".equals(toast()));
        assertTrue(pay.isFinishing());
        // A balance payment moves the task to status 2 and debits 200 - 120 = 80 with no settle
        // call, and it pays the inviter 3.0, both into the inviter's balance and as a commission
        // row.
        assertEquals(2, task.get("status"));
        assertEquals(80.0, balance(me), 0.001);
        assertEquals("发布兼职任务支付", table("moneyRecords").get(0).get("name"));
        assertEquals(3.0, balance(inviter), 0.001);
        assertEquals(3.0, (Double) table("commissions").get(0).get("money"), 0.001);
    }

    // W5 rules: a short balance, an order already paid, Alipay unpaid until its notice, no balance for type 5
    @Test
    public void checkoutRefusesShortBalanceAndPaidOrdersAndWaitsForAlipay() {
        Map<String, Object> me = signedIn("13900000008", 8);
        // A full-time task priced 50 with 3 top days, while the user holds only 8; the balance
        // label reports the shortfall against 10.
        Map<String, Object> task = insert("fullTasks", "userId", id(me), "status", 1, "payPrice", 50.0,
                "platformFee", 20.0, "topDay", 3);
        Intent intent = new Intent(app, PayCheckStandActivity.class).putExtra("taskId", id(task))
                .putExtra("payMoney", 50f).putExtra("type", 3);
        PayCheckStandActivity pay = start(intent);
        assertEquals("余额支付（不足10元）", text(pay, R.id.rb_balance_pay));
        click(pay, R.id.rb_balance_pay);
        click(pay, R.id.btn_pay);
        // Paying 50 from a balance of 8 is refused and leaves the task at status 1.
        waitUntil("refused", () -> "余额不足".equals(toast()));
        assertEquals(1, task.get("status"));

        click(pay, R.id.rb_alipy_pay);
        click(pay, R.id.btn_pay);
        // With no Alipay result set the answer is failure, but a pay order was still written;
        // settling it marks the task paid, sets topEndStamp in the future and leaves the balance
        // at 8.
        waitUntil("alipay answered", () -> "支付失败".equals(toast()));
        assertEquals(1, task.get("status"));
        WalletApi.settle(id(table("payOrders").get(0)));
        assertEquals(2, task.get("status"));
        assertTrue(((Number) task.get("topEndStamp")).longValue() > System.currentTimeMillis());
        assertEquals(8.0, balance(me), 0.001);

        // Even with enough balance, the same order is refused once settled, because it is already
        // paid.
        me.put("availableBalances", 100.0);
        PayCheckStandActivity again = start(intent);
        click(again, R.id.rb_balance_pay);
        click(again, R.id.btn_pay);
        waitUntil("already paid", () -> "该订单已支付".equals(toast()));

        // A type 5 checkout has no task and hides the balance option.
        PayCheckStandActivity topUp = start(new Intent(app, PayCheckStandActivity.class).putExtra("type", 5));
        assertEquals(View.GONE, topUp.findViewById(R.id.rb_balance_pay).getVisibility());
    }
}
