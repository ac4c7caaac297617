/*
 * Builds a LeftMenuAdapter by hand. The constructor stores the context, and init_ fills data and
 * context before calling initAdapter, so the menu list is ready when getInstance_ returns.
 */
package com.brimenex.app.adapters;

import android.content.Context;

import com.brimenex.app.data.LeftMenuData_;

public final class LeftMenuAdapter_
    extends LeftMenuAdapter
{

    private Context context_;

    private LeftMenuAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LeftMenuAdapter_ getInstance_(Context context) {
        return new LeftMenuAdapter_(context);
    }

    /**
     * Order matters here: initAdapter reads data, so data must be set first.
     */
    private void init_() {
        data = LeftMenuData_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    /**
     * Swaps the context and reruns init_, which also fetches a fresh item list.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
