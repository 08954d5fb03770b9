// Replacement for the jiarui base library's subscription holder of a presenter.
package com.jiarui.base.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Unsubscribes every request added so far. */
    public void clear() {
        subscriptions.clear();
    }
}
