/*
 * Builds the network calls behind SettingPresenter: a multipart upload of picked files, a
 * member-info fetch and a member-info update. Each method calls the shared Api service, passes the
 * response through RxHelper.handleResult and subscribes the given RxSubscriber. It returns the
 * Subscription so the caller can track it.
 */
package com.alvinor.smart_canteen_use.mine;

import android.util.Log;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.order.bean.NextImageSendBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

public class SettingModel implements BaseModel {

    /**
     * Each file becomes one multipart part whose media type comes from its extension.
     */
    Subscription requestGetTip(Map<String, String> map, List<File> fileList, RxSubscriber<List<NextImageSendBean>> rxSubscriber) {
        LinkedHashMap<String, RequestBody> mFormBodyBuilder = new LinkedHashMap<>();

        for (int i = 0; i < fileList.size(); i++) {
            Log.e("JPEGJPEGJPEG", fileList.get(i) + "");

            // For a name without a dot, lastIndexOf gives -1, so substring(0) takes the whole
            // name, which then falls to the mp4 branch.
            int Position = fileList.get(i).getName().lastIndexOf(".");

            String Type = fileList.get(i).getName().substring(Position + 1);

            // Examples: "a.jpg" gives image/jpg, "a.JPEG" or "a.jpeg" give image/jpeg and "a.png"
            // gives image/png. Other extensions fall to the mp4 branch and go as multipart/form-data.
            Type = (Type.equals("JPEG") || Type.equals("jpeg")) ? "jpeg"
                    : (Type.equals("jpg") ? "jpg" : (Type.equals("png") ? "png" : "mp4"));

            RequestBody body;


            if (Type.equals("mp4")) {

                body = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
            } else {


                body = RequestBody.create(MediaType.parse("image/" + Type), fileList.get(i));

            }
            // The key embeds the filename in the part header, giving a part named files with that
            // filename. The LinkedHashMap keeps the parts in file order, and two files with the
            // same name share one key, so the later part replaces the earlier one.
            mFormBodyBuilder.put("files\";filename=\"" + fileList.get(i).getName(), body);

        }


        return Api.getInstance()
                .service
                .uploadMulti(map, mFormBodyBuilder)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    Subscription requestGetUserInfo(Map<String, String> map, RxSubscriber<UserInfoBean> rxSubscriber) {
        return Api.getInstance()
                .service
                .getMemberInfo(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }


    Subscription requestGetUpData(Map<String, String> map, RxSubscriber<UserInfoBean> rxSubscriber) {
        return Api.getInstance()
                .service
                .getupdateMemberInfo(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
}
