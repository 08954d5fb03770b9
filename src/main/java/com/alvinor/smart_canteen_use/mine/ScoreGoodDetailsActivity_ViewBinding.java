/*
 * Connects a ScoreGoodDetailsActivity to its views. The constructor looks up four views by id and
 * stores them in the activity's fields. It also attaches a click listener to the myShowChangerNow
 * view that forwards each tap to the activity's Onclicks method. unbind reverses all of this and
 * may run only once per binding.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ScoreGoodDetailsActivity_ViewBinding implements Unbinder {

    private ScoreGoodDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window
     * hierarchy.
     */
    public ScoreGoodDetailsActivity_ViewBinding(ScoreGoodDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreGoodDetailsActivity_ViewBinding(final ScoreGoodDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name appears in the message.
        target.myScoreOrderDesc = Utils.findRequiredViewAsType(source, R.id.myScoreOrderDesc, "field 'myScoreOrderDesc'", TextView.class);
        target.myScoreOrderScore = Utils.findRequiredViewAsType(source, R.id.myScoreOrderScore, "field 'myScoreOrderScore'", TextView.class);
        target.myScoreOrderTitle = Utils.findRequiredViewAsType(source, R.id.myScoreOrderTitle, "field 'myScoreOrderTitle'", TextView.class);
        target.myScoreOrderImageView = Utils.findRequiredViewAsType(source, R.id.myScoreOrderImageView, "field 'myScoreOrderImageView'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.myShowChangerNow, "method 'Onclicks'");
        viewmyShowChangerNow = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps reaches Onclicks
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreGoodDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myScoreOrderDesc = null;
        target.myScoreOrderScore = null;
        target.myScoreOrderTitle = null;
        target.myScoreOrderImageView = null;

        viewmyShowChangerNow.setOnClickListener(null);
        viewmyShowChangerNow = null;
    }


    /**
     * The clicked view is kept only so that unbind can remove its listener and release it.
     */
    private View viewmyShowChangerNow;
}
