/*
 * Issues the home page's network calls through the shared Api service: member info, index data and
 * a version check. Each method sends the given map and passes the result through
 * RxHelper.handleResult. It then subscribes the caller's RxSubscriber and returns the Subscription
 * for the presenter to track.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.alvinor.smart_canteen_use.homepage.bean.UpDataBean;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class HomePageModel implements BaseModel {

    /**
     * Calls getMemberInfo on the service. HomeNewMVP's getMemberInfo uses it with an empty map.
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<UserInfoBean> rxSubscriber) {
        return Api.getInstance().service
                .getMemberInfo(map)
                .compose(RxHelper.<UserInfoBean>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * The only public method here. HomeNewMVP.Model also reaches it through inheritance.
     */
    public Subscription indexGetData(Map<String, String> map, RxSubscriber<HomePageBean> rxSubscriber) {
        return Api.getInstance().service
                .indexGetData(map)
                .compose(RxHelper.<HomePageBean>handleResult())
                .subscribe(rxSubscriber);
    }

    Subscription queryByVersionCode(Map<String, String> map, RxSubscriber<UpDataBean> rxSubscriber) {
        return Api.getInstance().service
                .queryByVersionCode(map)
                .compose(RxHelper.<UpDataBean>handleResult())
                .subscribe(rxSubscriber);
    }
}
