/*
 * Sets points and exchanges on customer 3's server row, opens the prize pool screen with that
 * user's token and exchanges 200 diamond points. It checks both refusals: no type chosen, and too
 * few king points. It also checks the resets left after exchanging and the prize popup after
 * confirming. Finally the points, the user's amount and the shown pool must all move by the same
 * 20.00.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static com.zenmeren.retailers.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The prize pool — pool amount, points, exchanging diamond points and confirming. */
@RunWith(RobolectricTestRunner.class)
public class WalletPrizePoolTest {

    @Test
    public void exchangingDiamondPointsPaysFromThePool() {
        Backend.use("tok-fan");
        JsonObject fan;
        // The server's rows are shared with the thread serving requests, so they are changed and
        // read while holding its lock.
        synchronized (Backend.server) {
            fan = Backend.server.table("customers").stream().filter(c -> c.get("id").getAsInt() == 3).findFirst().get();
            fan.addProperty("diamondPoints", 200);
            fan.addProperty("kingsPoints", 0);
            fan.addProperty("exchangesLeft", 3);
        }
        double balance = fan.get("amount").getAsDouble();
        ActivityController<PrizepoolActivity> controller = Robolectric.buildActivity(PrizepoolActivity.class).setup();
        PrizepoolActivity screen = controller.get();
        Backend.await(() -> "钻石积分x200".contentEquals(screen.diamondPoints_tv.getText()));
        assertEquals("王者积分x0", screen.kingsPoints_tv.getText().toString());
        double pool = Double.parseDouble(screen.currentAmount_tv.getText().toString());
        assertTrue(pool > 20);
        assertEquals("20.00", screen.estimationObtainAmount_tv.getText().toString());

        tap(screen.exchange_tv);
        assertEquals("请选择积分兑换类型", ShadowToast.getTextOfLatestToast());
        tap(screen.wangzhe_rl);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());

        tap(screen.zuanshi_rl);
        // Runs 1600 ms of queued work before the next tap, so work started by the previous tap
        // finishes first.
        Backend.run(1600);
        tap(screen.exchange_tv);
        Backend.await(() -> screen.sure_tv.getVisibility() == View.VISIBLE);
        // With 3 exchanges left and one used here, the text offers 2 more resets.
        assertEquals("对结果不太满意？还有2次重置机会", screen.unUsedExchangeNum_tv.getText().toString());

        Backend.run(1600);
        tap(screen.sure_tv);
        Backend.await(() -> popup() != null && popup().isShowing());
        assertEquals("恭喜您,获得20.00元", ((TextView) popup().getContentView().findViewById(R.id.tishi_tv)).getText().toString());
        synchronized (Backend.server) {
            assertEquals(0, fan.get("diamondPoints").getAsInt());
            assertEquals(balance + 20, fan.get("amount").getAsDouble(), 0.001);
        }
        popup().dismiss();
        Backend.await(() -> "钻石积分x0".contentEquals(screen.diamondPoints_tv.getText()));
        // The shown pool drops by the 20.00 paid out and is formatted to two places, so a pool of
        // 57.30 would show 37.30.
        assertEquals(String.format("%.2f", pool - 20), screen.currentAmount_tv.getText().toString());
        // Destroys the screen at the end so none of its work outlives the test.
        controller.pause().stop().destroy();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

}
