/*
 * Creates LeftMenuData instances that hold a context. Each getInstance_ call returns a new object,
 * and init_ has nothing to set because LeftMenuData injects nothing.
 */
package com.brimenex.app.data;

import android.content.Context;

public final class LeftMenuData_
    extends LeftMenuData
{

    private Context context_;

    private LeftMenuData_(Context context) {
        context_ = context;
        init_();
    }

    public static LeftMenuData_ getInstance_(Context context) {
        return new LeftMenuData_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
