/*
 * Wraps five remote QR-code requests from the shared Api service. Each method builds the call from
 * the given parameter map and passes it through RxHelper.handleResult, typed to the payload its
 * subscriber expects. It then subscribes the caller's RxSubscriber and returns the Subscription.
 * The model keeps no state, so the calls can be made in any order.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.ShowCodeMessageBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class Q_CodeModel implements BaseModel {


    Subscription requestGetTip(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.qrCodeExplain(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(rxSubscriber);
    }

    Subscription qrCodeGetPayQrCode(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        // Uses the V2 variant of the pay QR-code endpoint; the subscriber receives the payload as
        // a String.
        return Api.getInstance().service.qrCodeGetPayQrCodeV2(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(rxSubscriber);
    }

    Subscription getHealthQrCode(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        // Also calls a V2 endpoint, delivering a String payload like the pay QR-code request.
        return Api.getInstance().service.getHealthQrCodeV2(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * The only request here whose payload is typed as a ShowCodeMessageBean instead of a String.
     */
    Subscription explainMsg(Map<String, String> map, RxSubscriber<ShowCodeMessageBean> rxSubscriber) {
        return Api.getInstance().service.explainMsg(map)
                .compose(RxHelper.<ShowCodeMessageBean>handleResult())
                .subscribe(rxSubscriber);
    }

    Subscription qrCodeGetExplainResult(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.qrCodeGetExplainResult(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(rxSubscriber);
    }


}
