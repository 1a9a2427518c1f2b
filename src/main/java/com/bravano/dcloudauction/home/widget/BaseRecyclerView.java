/*
 * A RecyclerView that ties its own teardown to a lifecycle. setLifecycleOwner stores the owner and
 * subscribes this view, and on that owner's ON_DESTROY the view unsubscribes and drops its
 * adapter. Any LinearLayoutManager it is given is also set to recycle its children when the view
 * detaches.
 */
package com.bravano.dcloudauction.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class BaseRecyclerView extends RecyclerView implements LifecycleObserver {

    public BaseRecyclerView(Context context) {
        this(context, null, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs once per instance from the three-argument constructor, which both shorter constructors
     * reach; its body is empty.
     */
    public final void init(Context context) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The owner is assigned before the observer is added in setLifecycleOwner, so it is
        // non-null whenever this event fires. The observer is removed first, then the adapter
        // reference is released.
        lifecycleOwner.getLifecycle().removeObserver(this);
        setAdapter(null);
    }

    public LifecycleOwner lifecycleOwner;

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layout).setRecycleChildrenOnDetach(true);
        }
    }

    public void setLifecycleOwner(LifecycleOwner viewLifecycleOwner) {
        this.lifecycleOwner = viewLifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
    }
}
