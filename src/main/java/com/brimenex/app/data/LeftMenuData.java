/*
 * Supplies the navigation entries as a new list on every call, in display order.
 */
package com.brimenex.app.data;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;

@EBean
public class LeftMenuData {
    /**
     * The ids 50 and 100 must match the cases in LeftMenuItemView.bind for the icons to appear.
     */
    public ArrayList<LeftMenuItem> getItems() {
        ArrayList<LeftMenuItem> items = new ArrayList<LeftMenuItem>();
        items.add(new LeftMenuItem(50, "Home"));
        items.add(new LeftMenuItem(100, "Support"));

        return items;
    }
}
