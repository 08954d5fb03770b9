/*
 * Fills the fragment's view fields from the inflated layout and sends clicks on six views to its
 * onClick. Each required lookup throws when the id is missing or the view has the wrong type, so
 * the layout must contain all of these views. Views with click listeners are also kept here so
 * unbind can remove those listeners. unbind clears the fragment's view fields and listeners, and a
 * second call throws.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ReserveBuffetCouponFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null in unbind; a null value marks the bindings as already released.
	 */
	private ReserveBuffetCouponFragment target;

	/**
	 * Views that carry a click listener; they are kept only so unbind can remove the listener.
	 */
	private View clearTextViewClick;
	private View seeShoppingCarClick;
	private View goDownUpClick;
	private View showHavehowClick;
	private View payLayoutClick;
	private View payBtnClick;

	public ReserveBuffetCouponFragment_ViewBinding(ReserveBuffetCouponFragment target,
	                                               View source) {
		this.target = target;

		target.outTextView = Utils.findRequiredViewAsType(source, R.id.outTextView, "field 'outTextView'", TextView.class);
		target.OnclicksSelect = Utils.findRequiredViewAsType(source, R.id.Onclicks_Select, "field 'OnclicksSelect'", TextView.class);
		View view;
		// The description names both the field and the method and appears in the error if the view
		// is missing.
		view = Utils.findRequiredView(source, R.id.ClearTextView, "field 'ClearTextView' and method 'onClick'");
		target.ClearTextView = Utils.castView(view, R.id.ClearTextView, "field 'ClearTextView'", TextView.class);
		clearTextViewClick = view;
		// DebouncingOnClickListener drops clicks that arrive right after another, so a quick
		// double tap does not run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mRecyclerViewCar = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCar, "field 'mRecyclerViewCar'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.SeeShoppingCar, "field 'SeeShoppingCar' and method 'onClick'");
		target.SeeShoppingCar = Utils.castView(view, R.id.SeeShoppingCar, "field 'SeeShoppingCar'", RelativeLayout.class);
		seeShoppingCarClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_Money, "field 'allMoney'", TextView.class);
		view = Utils.findRequiredView(source, R.id.go_down_Up, "field 'goDownUp' and method 'onClick'");
		target.goDownUp = Utils.castView(view, R.id.go_down_Up, "field 'goDownUp'", TextView.class);
		goDownUpClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.showHavehow, "field 'showHavehow' and method 'onClick'");
		target.showHavehow = Utils.castView(view, R.id.showHavehow, "field 'showHavehow'", ImageView.class);
		showHavehowClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.haveSome = Utils.findRequiredViewAsType(source, R.id.haveSome, "field 'haveSome'", TextView.class);
		// reserveLayout and payLayout are plain View fields, so no cast is needed.
		target.reserveLayout = Utils.findRequiredView(source, R.id.reserveLayout, "field 'reserveLayout'");
		target.foodRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'foodRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.payLayout, "field 'payLayout' and method 'onClick'");
		target.payLayout = view;
		payLayoutClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// pay_btn has no field in the fragment; only its click listener is bound.
		view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
		payBtnClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ReserveBuffetCouponFragment target = this.target;
		// A second unbind fails here because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.outTextView = null;
		target.OnclicksSelect = null;
		target.ClearTextView = null;
		target.mRecyclerViewCar = null;
		target.SeeShoppingCar = null;
		target.allMoney = null;
		target.goDownUp = null;
		target.showHavehow = null;
		target.haveSome = null;
		target.reserveLayout = null;
		target.foodRecyclerView = null;
		target.payLayout = null;

		// Removing the listeners drops the anonymous classes' references to the fragment.
		clearTextViewClick.setOnClickListener(null);
		clearTextViewClick = null;
		seeShoppingCarClick.setOnClickListener(null);
		seeShoppingCarClick = null;
		goDownUpClick.setOnClickListener(null);
		goDownUpClick = null;
		showHavehowClick.setOnClickListener(null);
		showHavehowClick = null;
		payLayoutClick.setOnClickListener(null);
		payLayoutClick = null;
		payBtnClick.setOnClickListener(null);
		payBtnClick = null;
	}
}
