package com.zenmeren.retailers.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import app.event.OrderInfo;

/**
 * Called back by WeChat after a payment; it hands the intent to the SDK as WXEntryActivity does.
 * Success posts OrderInfo(30); failure or cancel posts OrderInfo(31). The payment screens act on
 * these ids.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new OrderInfo(30));
            } else {
                EventBus.getDefault().post(new OrderInfo(31));
            }
        }
    }
}
