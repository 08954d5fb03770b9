/*
 * Callbacks that LifePresenter uses to report the loaded list or the error message.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.life.bean.LiftBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

/**
 * desc  : V层接口
 */
public interface LifeView extends BaseView {
    void GetLoginSuc(List<LiftBean> list);
    void GetLoginFail(String msg);
}
