/*
 * Walks the merchant application through its screens: the agreement, the store form, the fee
 * payment, the ID-photo forms and the result page, plus renewal and reapplying. Each test starts
 * with a fresh Applicant, a newly logged-in customer, so applications never collide between tests.
 * The Applicant helpers move the server-side status forward: firstHalf from 0 to 1, payFee from 1
 * to 2 and secondHalf from 2 to 3. This lets a test open a later screen directly, then read the
 * application record back to check what the screen sent. The local tap resets the throttle and
 * runs the looper, and payment builds the payment screen and waits until its prices and score are
 * shown.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.http.ApiManager;

/** The merchant application, from the agreement to the result page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantApplyTest {

    /** The agreement link opens the agreement; "成为商家" needs the tick and opens the store form. */
    @Test
    public void agreementMustBeTickedBeforeTheStoreFormOpens() {
        // The object is not kept; building it logs the app in as a new customer.
        new Applicant();
        BusinessSettlementConsentAgreementActivity a = Robolectric.buildActivity(BusinessSettlementConsentAgreementActivity.class,
                open(BusinessSettlementConsentAgreementActivity.class).putExtra("status", "0")).setup().get();
        // The agreement URL must have loaded before the agreement text and its link can be used.
        Backend.await(() -> a.agreementUrl != null);

        Spanned text = (Spanned) a.xieyi_tv.getText();
        // The span at the first character of the agreement title is clicked directly through its
        // ClickableSpan.
        int at = text.toString().indexOf("《商家入驻协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(a.xieyi_tv);
        WebViewActivity web = Backend.next(a, WebViewActivity.class);
        // The web screen must be loaded with HTML that contains the agreement's heading.
        assertTrue(shadowOf((android.webkit.WebView) web.webView.getView()).getLastLoadDataWithBaseURL().data.contains("<h3>商家入驻协议</h3>"));
        assertEquals("商家入驻协议", web.title);

        // Without the tick, joining only shows a toast; the null next activity proves nothing was
        // started.
        tap(a, a.jojn_tv);
        assertEquals("请同意并勾选《商家入驻协议》", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // Ticking the agreement and then joining opens the store form, and the status "0" is
        // passed through to it.
        tap(a, a.xieyi_ll);
        tap(a, a.jojn_tv);
        BusinessSettlementActivity form = Backend.next(a, BusinessSettlementActivity.class);
        assertEquals("0", form.status);
    }

    /** The store form checks its fields, uploads the photos and sends the first half; then the fee. */
    @Test
    public void storeFormSendsTheFirstHalfAndOpensThePayment() {
        Applicant me = new Applicant();
        Applicant.photoOnDevice();
        BusinessSettlementActivity s = Robolectric.buildActivity(BusinessSettlementActivity.class,
                open(BusinessSettlementActivity.class).putExtra("status", "0")).setup().get();
        // The form needs the industry list, the cities and one district-code list per city before
        // its pickers work.
        Backend.await(() -> s.industryList != null && s.cityList.size() > 0 && s.districtCodeLists.size() == s.cityList.size());

        // Validation runs in a fixed order: the merchant type first, then the industry. Each
        // missing field produces its own toast.
        tap(s, s.findViewById(R.id.next_tv));
        assertEquals("请选择商家入驻类型", ShadowToast.getTextOfLatestToast());
        tap(s, s.individual_rl);
        tap(s, s.findViewById(R.id.next_tv));
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());

        tap(s, s.choose_industry_rl);
        // The industry picker is the latest popup window; its radio button is found by its label.
        PopupWindow industries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RadioGroup group = industries.getContentView().findViewById(R.id.label_radiogroup);
        ((RadioButton) Applicant.find(group, "生活服务")).performClick();
        industries.getContentView().findViewById(R.id.sure_tv).performClick();
        assertEquals("生活服务", s.choose_industry.getText().toString());

        tap(s, s.address_rl);
        // Confirming the address dialog's default selection must fill in the province, city and
        // district. Its district code is checked against the record later.
        Applicant.tapInDialog("确定");
        assertEquals("浙江杭州西湖区", s.choose_address.getText().toString());
        // Both time dialogs are confirmed with their defaults; the start time is compared with the
        // record later.
        tap(s, s.time_rl);
        Applicant.tapInDialog("确定");
        tap(s, s.endtime_rl);
        Applicant.tapInDialog("确定");

        // Each licence photo is picked and then awaited until its URL is filled, because the
        // upload is asynchronous.
        tap(s, s.addphoto_iv1);
        Applicant.pickPhoto(s);
        Backend.await(() -> s.imageUrl1.length() > 0);
        tap(s, s.addphoto_iv2);
        Applicant.pickPhoto(s);
        Backend.await(() -> s.imageUrl2.length() > 0);

        s.storename_et.setText("小林花店");
        s.name_et.setText("小林");
        s.phone_et.setText(me.phone);
        // With everything else filled in, the only remaining error is the detailed address.
        tap(s, s.findViewById(R.id.next_tv));
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        s.detailedaddress_et.setText("文二路8号");
        tap(s, s.findViewById(R.id.next_tv));
        // Submission is asynchronous, so the test waits for a started activity before reading it.
        Backend.await(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent pay = shadowOf(s).getNextStartedActivity();
        assertEquals(BusinessPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // choose_type 2 follows from the individual type picked above, which is also sent as
        // merchantType 2.
        assertEquals(2, pay.getIntExtra("choose_type", 0));

        // The server record must now be at status 1 and hold every field and both photo URLs
        // exactly as the form sent them.
        JsonObject a = me.application();
        assertEquals(1, a.get("status").getAsInt());
        assertEquals("小林花店", a.get("name").getAsString());
        assertEquals(2, a.get("merchantType").getAsInt());
        assertEquals("3", a.get("businessType").getAsString());
        assertEquals("330106", a.get("districtCode").getAsString());
        assertEquals(s.choose_time.getText().toString(), a.get("startBusinessHours").getAsString());
        assertEquals(s.imageUrl1, a.getAsJsonArray("certificationList").get(0).getAsJsonObject().get("imgUrl").getAsString());
        assertEquals(s.imageUrl2, a.getAsJsonArray("certificationList").get(1).getAsJsonObject().get("imgUrl").getAsString());
    }

    /** A package, an activation code and N币 with the SMS code pay the fee; then the qualifications. */
    @Test
    public void feePaidWithCoinsAndAnActivationCodeLeadsToTheQualifications() {
        Applicant me = new Applicant();
        // The application is moved to status 1 with merchantType 2, and 2000 N币 are granted before
        // the payment screen opens.
        me.firstHalf(2);
        me.coins(2000);
        BusinessPaymentActivity p = payment(2);

        // The billing-cycle popup is open on arrival; picking the second cycle sets the 6-month
        // fee.
        PopupWindow cycle = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        cycle.getContentView().findViewById(R.id.choose_type2).performClick();
        cycle.getContentView().findViewById(R.id.sure_tv).performClick();
        assertEquals("6个月服务费", p.feiyong_title.getText().toString());
        // Worked example: the price is 398.00 and the code takes off 79.60, a fifth of the price,
        // so 398.00 − 79.60 leaves 318.40 due.
        assertEquals("398.00", p.price_tv.getText().toString());
        p.code_et.setText("ZK8ZHE01");
        Backend.await(() -> "79.60".equals(p.discountAmount_tv.getText().toString()));
        assertEquals("318.40", p.amountdue_tv.getText().toString());

        tap(p, p.jinbi_rl);
        tap(p, p.pay_btn_tv);
        // Paying with N币 first opens an SMS-code popup. The test waits until the popup is showing
        // and the server has issued a code under "merchantPay:" plus the phone.
        Backend.await(() -> p.cyclePopup != null && p.cyclePopup.isShowing() && me.server.lastCode("merchantPay:" + me.phone) != null);
        View sms = p.cyclePopup.getContentView();
        ((EditText) sms.findViewById(R.id.code_et)).setText(me.server.lastCode("merchantPay:" + me.phone));
        tap(p, sms.findViewById(R.id.sure_tv));
        Backend.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        BusinessPaymentSuccessAcitvity done = Backend.next(p, BusinessPaymentSuccessAcitvity.class);
        assertEquals(2, me.application().get("status").getAsInt());
        // Only the discounted amount is deducted: 2000 − 318.4 = 1681.6, within 0.001.
        assertEquals(2000 - 318.4, me.customer().get("score").getAsDouble(), 0.001);

        assertEquals("去完善资料", done.tonext_tv.getText().toString());
        tap(done, done.tonext_tv);
        // After payment the next step is the individual ID form, which matches merchantType 2.
        assertEquals(IndividualBusinessActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat Pay can't complete here, so the fee stays unpaid; bad activation codes are refused. */
    @Test
    public void weChatLeavesTheFeeUnpaidAndBadCodesAreRefused() {
        // This run uses merchantType 1 and dismisses the cycle popup, keeping the default cycle.
        Applicant me = new Applicant();
        me.firstHalf(1);
        BusinessPaymentActivity p = payment(1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // A malformed code is refused straight away; the toast is asserted right after the tap,
        // with no wait.
        p.code_et.setText("ABC12");
        tap(p, p.pay_btn_tv);
        assertEquals("无效激活码", ShadowToast.getTextOfLatestToast());
        p.code_et.setText("FREE0001"); // no key waives the fee
        // A well-formed but unknown code is refused only after a round trip, so the toast is
        // awaited.
        Backend.await(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));

        // The code is cleared before WeChat is chosen, so the discount plays no part in the
        // payment attempt.
        tap(p, p.iv_delete);
        tap(p, p.wexinpay_rl);
        tap(p, p.pay_btn_tv);
        Backend.await(() -> "您未安装微信!".equals(ShadowToast.getTextOfLatestToast()));
        // The failed WeChat attempt leaves the application at status 1.
        assertEquals(1, me.application().get("status").getAsInt());
        // The customer must have exactly one service order, and it must still be at status 1.
        int unpaid = 0;
        for (JsonObject so : me.server.table("serviceOrders")) {
            if (so.get("customerId").getAsInt() == me.id) {
                assertEquals(1, so.get("status").getAsInt());
                unpaid++;
            }
        }
        assertEquals(1, unpaid);
    }

    /** Renewal (the merchant's "续费"): renewal prices, paid with N币, the store's service runs a year longer. */
    @Test
    public void merchantRenewsTheServiceWithCoins() {
        // The application is taken through all three steps, and approving it returns the new
        // store's id, whose expiry is noted before renewing.
        Applicant me = new Applicant();
        me.firstHalf(2);
        me.payFee();
        me.secondHalf();
        int storeId = me.server.approveApplication(me.id);
        JsonObject store = null;
        for (JsonObject m : me.server.table("merchants")) {
            if (m.get("id").getAsInt() == storeId) store = m;
        }
        String expiry = store.get("expireTime").getAsString();
        me.coins(1200);
        // The "xufei" type extra opens the screen in renewal mode, with the title and the 1-year
        // price.
        BusinessPaymentActivity p = payment(open(BusinessPaymentActivity.class).putExtra("type", "xufei"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals("商家续费", p.title.getText().toString());
        assertEquals("1年服务费", p.feiyong_title.getText().toString());
        assertEquals("998.00", p.amountdue_tv.getText().toString());

        tap(p, p.jinbi_rl);
        tap(p, p.pay_btn_tv);
        Backend.await(() -> p.cyclePopup != null && p.cyclePopup.isShowing() && me.server.lastCode("merchantPay:" + me.phone) != null);
        ((EditText) p.cyclePopup.getContentView().findViewById(R.id.code_et)).setText(me.server.lastCode("merchantPay:" + me.phone));
        tap(p, p.cyclePopup.getContentView().findViewById(R.id.sure_tv));
        Backend.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        BusinessPaymentSuccessAcitvity done = Backend.next(p, BusinessPaymentSuccessAcitvity.class);
        assertEquals("您的店铺已成功续费", done.tishi_tv.getText().toString());
        // Worked example: 1200 N币 minus the 998.00 renewal leaves 202.
        assertEquals(202, me.customer().get("score").getAsDouble(), 0.001);
        // Only the year of expireTime is compared, so renewing from year Y must give Y + 1
        // whatever the month.
        assertEquals(Integer.parseInt(expiry.substring(0, 4)) + 1, Integer.parseInt(store.get("expireTime").getAsString().substring(0, 4)));
    }

    /** The individual form wants the three ID photos, uploads them and sends the second half. */
    @Test
    public void idPhotosAreUploadedAndTheApplicationGoesUnderReview() {
        Applicant me = new Applicant();
        me.firstHalf(2);
        me.payFee();
        Applicant.photoOnDevice();
        IndividualBusinessActivity q = Robolectric.buildActivity(IndividualBusinessActivity.class).setup().get();
        // The looper is run, the test waits until the app's HTTP client has no running calls, and
        // then the looper runs again. This lets the form's loading responses be delivered before
        // any tap.
        Backend.run(300);
        Backend.await(() -> ApiManager.getInstance().httpClient.dispatcher().runningCallsCount() == 0);
        Backend.run(100);

        // Missing photos are reported in order: the front first, then the back.
        tap(q, q.subit_tv);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        tap(q, q.idcard_zhen_iv);
        Applicant.pickPhoto(q);
        Backend.await(() -> q.frontUrl.length() > 0);
        tap(q, q.subit_tv);
        assertEquals("请上传身份证背面照", ShadowToast.getTextOfLatestToast());
        tap(q, q.idcard_bei_iv);
        Applicant.pickPhoto(q);
        Backend.await(() -> q.backUrl.length() > 0);
        tap(q, q.idcard_shouchi_iv);
        Applicant.pickPhoto(q);
        Backend.await(() -> q.handheldUrl.length() > 0);

        tap(q, q.subit_tv);
        Backend.await(() -> shadowOf(q).peekNextStartedActivity() != null);
        ApplicationResultsActivity result = Backend.next(q, ApplicationResultsActivity.class);
        JsonObject a = me.application();
        // After submission the application is under review at status 3, and the screen shows the
        // record's applyNo with reapplying hidden.
        assertEquals(3, a.get("status").getAsInt());
        assertEquals(q.frontUrl, a.get("legalRepresentativeIdentityCardFrontImgUrl").getAsString());
        assertEquals(q.handheldUrl, a.get("managerIdentityCardWithCustomerImgUrl").getAsString());
        assertEquals(a.get("applyNo").getAsString(), result.applyNo_tv.getText().toString());
        assertEquals("平台审核中", result.shenhe_title.getText().toString());
        assertEquals(View.GONE, result.reapply_tv.getVisibility());
    }

    /** Enterprise form: the legal representative's photos are asked for, uploaded and sent. */
    @Test
    public void enterpriseSendsTheLegalRepresentativesPhotos() {
        Applicant me = new Applicant();
        me.firstHalf(1);
        me.payFee();
        Applicant.photoOnDevice();
        EnterpriseIndividualBusinessActivity q = Robolectric.buildActivity(EnterpriseIndividualBusinessActivity.class).setup().get();
        // A non-empty type title shows that the enterprise form has finished loading.
        Backend.await(() -> q.type_title.getText().length() > 0);

        // Choosing the legal representative hides the operator section. The prompts then ask for
        // the front, the back and the handheld photo in that order.
        tap(q, q.faren_ll);
        assertEquals(View.GONE, q.operator_ll.getVisibility());
        tap(q, q.findViewById(R.id.subit_tv));
        assertEquals("请上传法人身份证正面照", ShadowToast.getTextOfLatestToast());
        tap(q, q.faren_idcard_zhen_iv);
        Applicant.pickPhoto(q);
        Backend.await(() -> q.legalRepFrontImgUrl.length() > 0);
        tap(q, q.faren_idcard_bei_iv);
        Applicant.pickPhoto(q);
        Backend.await(() -> q.legalRepBackImgUrl.length() > 0);
        tap(q, q.findViewById(R.id.subit_tv));
        assertEquals("请上传法人手持身份证半身照", ShadowToast.getTextOfLatestToast());
        tap(q, q.idcard_shouchi_iv);
        Applicant.pickPhoto(q);
        Backend.await(() -> q.handHeldImgUrl.length() > 0);

        tap(q, q.findViewById(R.id.subit_tv));
        Backend.await(() -> shadowOf(q).peekNextStartedActivity() != null);
        assertEquals("平台审核中", Backend.next(q, ApplicationResultsActivity.class).shenhe_title.getText().toString());
        JsonObject a = me.application();
        assertEquals(3, a.get("status").getAsInt());
        // The record must carry identityType "1" and the back-photo URL that was uploaded.
        assertEquals("1", a.get("identityType").getAsString());
        assertEquals(q.legalRepBackImgUrl, a.get("legalRepresentativeIdentityCardBackImgUrl").getAsString());
    }

    /** An application saved as 法人 comes back without the operator's photos; as 经营者 the form asks for them. */
    @Test
    public void operatorPhotosMissingFromTheLoadedApplicationAreAskedFor() {
        Applicant me = new Applicant();
        me.firstHalf(1);
        me.payFee();
        // The record is changed under the server's lock to look like one saved with identityType
        // "1" and without the operator's two photos.
        synchronized (me.server) {
            JsonObject a = me.application();
            a.addProperty("identityType", "1");
            a.addProperty("legalRepresentativeIdentityCardFrontImgUrl", "/files/f.png");
            a.addProperty("legalRepresentativeIdentityCardBackImgUrl", "/files/b.png");
            a.addProperty("managerIdentityCardWithCustomerImgUrl", "/files/h.png");
            a.remove("managerIdentityCardFrontImgUrl");
            a.remove("managerIdentityCardBackImgUrl");
        }
        EnterpriseIndividualBusinessActivity q = Robolectric.buildActivity(EnterpriseIndividualBusinessActivity.class).setup().get();
        Backend.await(() -> q.type_title.getText().length() > 0);
        // The loaded identity type hides the operator section.
        assertEquals(View.GONE, q.operator_ll.getVisibility());

        // Switching to the operator makes submission ask for the operator's missing front photo.
        tap(q, q.operator_titlell);
        tap(q, q.findViewById(R.id.subit_tv));
        assertEquals("请上传经营者身份证正面照", ShadowToast.getTextOfLatestToast());
    }

    /** A photo still uploading goes to the slot it was picked for when another slot is tapped meanwhile. */
    @Test
    public void photoStillUploadingGoesToTheSlotItWasPickedFor() {
        new Applicant();
        Applicant.photoOnDevice();
        BusinessSettlementActivity s = Robolectric.buildActivity(BusinessSettlementActivity.class,
                open(BusinessSettlementActivity.class).putExtra("status", "0")).setup().get();
        tap(s, s.addphoto_iv1);
        // The photo is picked for the first slot without waiting for its upload. The throttle is
        // reset by hand because Backend.tap does not reset it.
        pickNoWait(s);
        s.lastClickTime = 0;
        Backend.tap(s.addphoto_iv2); // the licence is still uploading
        // Whichever URL fills first, the upload must land in the first slot only, and the second
        // slot must stay empty.
        Backend.await(() -> s.imageUrl1.length() > 0 || s.imageUrl2.length() > 0);
        assertTrue(s.imageUrl1.startsWith("http"));
        assertEquals("", s.imageUrl2);

        IndividualBusinessActivity q = Robolectric.buildActivity(IndividualBusinessActivity.class).setup().get();
        // The same race is repeated on the ID form after its loading calls finish: the front photo
        // must stay in the front slot.
        Backend.run(300);
        Backend.await(() -> ApiManager.getInstance().httpClient.dispatcher().runningCallsCount() == 0);
        tap(q, q.idcard_zhen_iv);
        pickNoWait(q);
        q.lastClickTime = 0;
        Backend.tap(q.idcard_bei_iv); // the front is still uploading
        Backend.await(() -> q.frontUrl.length() > 0 || q.backUrl.length() > 0);
        assertTrue(q.frontUrl.startsWith("http"));
        assertEquals("", q.backUrl);
    }

    /** In the picker the screen has just opened, taps the device's photo; its upload is left running. */
    static void pickNoWait(BaseMvpActivity<?, ?> screen) {
        // Unlike Applicant.pickPhoto, this does not run the looper afterwards, so the upload is
        // still in flight when it returns.
        ImageSelectorActivity picker = Backend.next(screen, ImageSelectorActivity.class);
        picker.image_grid.performItemClick(picker.adapter.getView(0, null, picker.image_grid), 0, 0);
    }

    /** A rejected application shows the remark; "重新申请" reopens the filled form and skips the fee. */
    @Test
    public void rejectedApplicationIsReappliedWithoutPayingAgain() {
        Applicant me = new Applicant();
        me.firstHalf(2);
        me.payFee();
        me.secondHalf();
        // The rejection status 4 and the remark are written straight into the record under the
        // lock.
        synchronized (me.server) {
            me.application().addProperty("status", 4);
            me.application().addProperty("remark", "门店照片不清晰");
        }
        JsonObject a = me.application();
        // The result screen takes the applyNo, the status and the remark from its intent extras.
        ApplicationResultsActivity r = Robolectric.buildActivity(ApplicationResultsActivity.class, open(ApplicationResultsActivity.class)
                .putExtra("applyNo", a.get("applyNo").getAsString()).putExtra("status", "4").putExtra("remark", "门店照片不清晰")).setup().get();
        assertEquals("资料审核不通过", r.shenhe_title.getText().toString());
        assertEquals("门店照片不清晰", r.remark_tv.getText().toString());

        tap(r, r.reapply_tv);
        BusinessSettlementActivity s = Backend.next(r, BusinessSettlementActivity.class);
        // The reopened form is refilled from the saved application. The test waits for the store
        // name and the second photo URL.
        Backend.await(() -> "小林花店".equals(s.storename_et.getText().toString()) && s.imageUrl2.length() > 0);
        assertEquals("生活服务", s.choose_industry.getText().toString());
        assertTrue(s.individual_checkbox.isChecked());
        s.name_et.setText("林老板");
        tap(s, s.findViewById(R.id.next_tv));
        Backend.await(() -> shadowOf(s).peekNextStartedActivity() != null);
        // Because the fee is already paid, "next" opens the ID form, not the payment. The status
        // stays 2 and only the changed contact name is updated.
        assertEquals(IndividualBusinessActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, me.application().get("status").getAsInt());
        assertEquals("林老板", me.application().get("contactsName").getAsString());
    }

    /** The payment screen as the store form opens it, with its prices and the customer's N币 shown. */
    static BusinessPaymentActivity payment(int chooseType) {
        // Opens the payment screen as the store form does, with the given choose_type.
        return payment(open(BusinessPaymentActivity.class).putExtra("choose_type", chooseType));
    }

    static BusinessPaymentActivity payment(Intent intent) {
        ActivityController<BusinessPaymentActivity> c = Robolectric.buildActivity(BusinessPaymentActivity.class, intent).setup();
        // The screen is given window focus, and the test then waits until cyclePopupShown is 1 and
        // the customer's score is shown.
        c.windowFocusChanged(true);
        BusinessPaymentActivity p = c.get();
        Backend.await(() -> p.cyclePopupShown == 1 && p.currentScore_tv.getText().length() > 0);
        return p;
    }

    static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A tap after the user has paused (the screens drop taps within 1.5 s of the last one). */
    static void tap(BaseMvpActivity<?, ?> screen, View view) {
        screen.lastClickTime = 0;
        view.performClick();
        // Running the looper afterwards lets the click's posted work and toasts settle before the
        // next assertion.
        Backend.run(50);
    }
}
