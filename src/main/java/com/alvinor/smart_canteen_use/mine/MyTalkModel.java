/*
 * Builds the two comment requests as Rx pipelines: commentDelete removes one comment and
 * commentPageQuery fetches a page of comments. Each passes its map through
 * RxHelper.handleResult(), subscribes the caller's subscriber and returns the Subscription.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.myCommentBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MyTalkModel implements BaseModel {
    /**
     * Sends the map holding the comment's "id" to commentDelete and yields the server's string
     * result.
     */
    Subscription requestGetTip(Map<String,String> map, RxSubscriber<String> subscriber){
       return Api.getInstance().service.commentDelete(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Takes the paging and filter map built by MyTalkActivity.GetData and yields a list of
     * comments.
     */
    Subscription requestGetRecord(Map<String,String> map, RxSubscriber<List<myCommentBean>> subscriber){
        return Api.getInstance().service.commentPageQuery(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
