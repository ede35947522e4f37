/*
 * Adds after-sales work orders straight to the workOrders table for a fresh OrdersCustomer and
 * opens the list from the service screen. It then checks which rows offer the return-shipment form
 * and what the form stores. The first test enters a shipment on an approved request and opens that
 * request's details. The second test checks that after one shipment is stored, the next request's
 * form starts with no company chosen. The static row helper finds rows by product name among the
 * list's current child views.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.order.OrdersCustomer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The after-sales list, entering the return shipment, and a request's details. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAfterSalesListTest {

    @Test
    public void approvedReturnTakesTheReturnShipmentAndItsDetailsShowTheProgress() {
        OrdersCustomer me = new OrdersCustomer();
        // The approved request has itemRefundStatus 4, an audit trail of two steps and one item
        // line with quantity 2 at 9.9.
        JsonObject approved = me.add("workOrders", me.row("workOrderNo", "SH-A" + me.id, "afterSalesType", 1,
                "description", "口味不喜欢", "currentStatus", "审核通过，请寄回商品", "itemRefundStatus", 4, "addTime", "2026-01-01 10:00:00",
                "listAuditRecord", JsonParser.parseString("[{\"title\":\"提交申请\",\"operation\":\"2026-01-01 10:00:00\"},"
                        + "{\"title\":\"审核通过\",\"operation\":\"2026-01-01 12:00:00\"}]"),
                "list", JsonParser.parseString("[{\"itemName\":\"原味薯片 大包装\",\"itemSpecsValue\":\"原味\",\"quantity\":2,\"itemPrice\":9.9,"
                        + "\"listImg\":[{\"imgUrl\":\"http://127.0.0.1/files/a.png\"}]}]")));
        // The second request has no itemRefundStatus and is still under review.
        me.add("workOrders", me.row("workOrderNo", "SH-B" + me.id, "afterSalesType", 2, "description", "少发一件",
                "currentStatus", "审核中", "addTime", "2026-01-02 10:00:00", "listAuditRecord", new JsonArray(),
                "list", JsonParser.parseString("[{\"itemName\":\"纯棉圆领T恤\",\"itemSpecsValue\":\"白色 M\",\"quantity\":1,\"itemPrice\":59}]")));

        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)).setup().get();
        service.cancleorder_tv.performClick();
        SalesListActivity list = Backend.next(service, SalesListActivity.class);
        // Waits for the first request's number to show and for logisticsList to be non-null before
        // any form is opened.
        Backend.await(() -> Backend.text(list).contains("工单号：SH-A" + me.id) && list.logisticsList != null);
        String text = Backend.text(list);
        assertTrue(text.contains("工单号：SH-B" + me.id) && text.contains("审核中"));
        // 19.80 is quantity 2 times the item price 9.9.
        assertTrue(text.contains("退款总额：19.80元"));
        View returnRow = row(list, "原味薯片 大包装");
        // Only the approved request with refund status 4 shows add_orderno_tv; on the request
        // under review it stays gone.
        assertEquals(View.VISIBLE, returnRow.findViewById(R.id.add_orderno_tv).getVisibility());
        assertEquals(View.GONE, row(list, "纯棉圆领T恤").findViewById(R.id.add_orderno_tv).getVisibility());

        // 填写单号: company and number are required, then the shipment is stored and the list reloads
        returnRow.findViewById(R.id.add_orderno_tv).performClick();
        // The form is read from the activity's editPopupWindow field, because the company picker
        // opened later becomes the application's latest popup.
        View popup = list.editPopupWindow.getContentView();
        // An empty form is refused with the toast and nothing is written.
        popup.findViewById(R.id.sure_tv).performClick();
        assertEquals("请填写正确的物流信息", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.choose_wuliu_rl).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) picker.findViewById(R.id.ll)).getChildAt(1).findViewById(R.id.wuliu_checkbox).performClick();
        ((EditText) popup.findViewById(R.id.edit_order)).setText("YT123456789");
        popup.findViewById(R.id.sure_tv).performClick();
        Backend.await(() -> Backend.text(list).contains("退货中"));
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
        // approved is the same JsonObject that was added to the table, so the stored shipment can
        // be read from it directly.
        JsonObject shipment = approved.getAsJsonObject("returnLogistics");
        assertEquals("YT123456789", shipment.get("logisticsNo").getAsString());
        assertEquals("2", shipment.get("logisticCompanyId").getAsString());

        // details of the request
        row(list, "原味薯片 大包装").findViewById(R.id.look_tv).performClick();
        SalesDetailsActivity details = Backend.next(list, SalesDetailsActivity.class);
        // Waits for the status text of a returned request, which shows that the details reflect
        // the shipment just stored.
        Backend.await(() -> Backend.text(details).contains("买家已退货"));
        String detailText = Backend.text(details);
        assertTrue(detailText.contains("退货退款") && detailText.contains("口味不喜欢") && detailText.contains("审核通过"));
        // The quantity is shown as x2, from the seeded quantity of 2.
        assertTrue(detailText.contains("原味薯片 大包装") && detailText.contains("数量:x2"));
    }

    @Test
    public void aSecondReturnShipmentNeedsItsOwnCompany() {
        OrdersCustomer me = new OrdersCustomer();
        // Both requests are approved with refund status 4, so both rows can offer the shipment
        // button. Their product names tell the rows apart.
        JsonObject first = me.add("workOrders", me.row("workOrderNo", "SH-C" + me.id, "afterSalesType", 1, "description", "不喜欢",
                "currentStatus", "审核通过，请寄回商品", "itemRefundStatus", 4, "addTime", "2026-01-01 10:00:00", "listAuditRecord", new JsonArray(),
                "list", JsonParser.parseString("[{\"itemName\":\"原味薯片 大包装\",\"itemSpecsValue\":\"原味\",\"quantity\":1,\"itemPrice\":9.9}]")));
        JsonObject second = me.add("workOrders", me.row("workOrderNo", "SH-D" + me.id, "afterSalesType", 1, "description", "不合身",
                "currentStatus", "审核通过，请寄回商品", "itemRefundStatus", 4, "addTime", "2026-01-02 10:00:00", "listAuditRecord", new JsonArray(),
                "list", JsonParser.parseString("[{\"itemName\":\"纯棉圆领T恤\",\"itemSpecsValue\":\"白色 M\",\"quantity\":1,\"itemPrice\":59}]")));
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)).setup().get();
        service.cancleorder_tv.performClick();
        SalesListActivity list = Backend.next(service, SalesListActivity.class);
        Backend.await(() -> Backend.text(list).contains("工单号：SH-D" + me.id) && list.logisticsList != null);

        // the first shipment goes with the chosen company
        row(list, "原味薯片 大包装").findViewById(R.id.add_orderno_tv).performClick();
        View popup = list.editPopupWindow.getContentView();
        popup.findViewById(R.id.choose_wuliu_rl).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) picker.findViewById(R.id.ll)).getChildAt(1).findViewById(R.id.wuliu_checkbox).performClick();
        ((EditText) popup.findViewById(R.id.edit_order)).setText("YT111");
        popup.findViewById(R.id.sure_tv).performClick();
        // Both the stored shipment and the success toast must be present before the second row is
        // looked at.
        Backend.await(() -> first.has("returnLogistics") && "填写成功".equals(ShadowToast.getTextOfLatestToast()));

        // the second one's form shows no company, so it is refused until one is chosen
        Backend.await(() -> row(list, "纯棉圆领T恤").findViewById(R.id.add_orderno_tv).getVisibility() == View.VISIBLE);
        // row is called again here instead of reusing a View from before the reload.
        row(list, "纯棉圆领T恤").findViewById(R.id.add_orderno_tv).performClick();
        View popup2 = list.editPopupWindow.getContentView();
        ((EditText) popup2.findViewById(R.id.edit_order)).setText("YT222");
        // Only a tracking number is typed; no company is picked on this form.
        popup2.findViewById(R.id.sure_tv).performClick();
        assertEquals("请填写正确的物流信息", ShadowToast.getTextOfLatestToast());
        // The check comes after Backend.run(300), so a write that arrived after the toast would
        // also be seen.
        Backend.run(300);
        assertTrue(!second.has("returnLogistics"));
    }

    /** The list row showing this product. */
    static View row(SalesListActivity list, String name) {
        // Only the list's current child views are scanned, so a product whose row is not attached
        // is not found.
        ViewGroup rows = list.expandablelistview;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name_tv = rows.getChildAt(i).findViewById(R.id.car_goods_name);
            // A child with no car_goods_name view is skipped by the null check.
            if (name_tv != null && name.equals(((android.widget.TextView) name_tv).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        // Fails the test with the product name instead of returning null.
        throw new AssertionError("no row for " + name);
    }
}
