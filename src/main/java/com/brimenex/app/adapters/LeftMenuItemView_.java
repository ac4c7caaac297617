/*
 * Subclass of LeftMenuItemView that inflates the row layout into itself and then looks up
 * nameView. The constructor registers this view as a listener on its own notifier. onFinishInflate
 * inflates the layout once and notifies that notifier, which calls onViewChanged to assign
 * nameView. build calls onFinishInflate directly, so a view made in code is ready for bind as soon
 * as build returns.
 */
package com.brimenex.app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brimenex.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeftMenuItemView_
    extends LeftMenuItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice, since onFinishInflate can be called both by build
     * and by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LeftMenuItemView_(Context context) {
        super(context);
        init_();
    }

    public static LeftMenuItemView build(Context context) {
        LeftMenuItemView_ instance = new LeftMenuItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.left_nav_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one for a moment so that
        // registerOnViewChangedListener attaches to it. It then restores the previous notifier so
        // other objects under construction are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type shows up as a ClassCastException where the
        // caller assigns the result.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameView = ((TextView) hasViews.internalFindViewById(R.id.item_name));
    }

}
