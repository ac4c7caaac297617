/*
 * Feeds the fixed navigation entries from LeftMenuData into a list view. The item list is fetched
 * once, after injection. Each row is a LeftMenuItemView, reused when the list hands one back and
 * then bound to the item at that position.
 */
package com.brimenex.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimenex.app.data.LeftMenuData;
import com.brimenex.app.data.LeftMenuItem;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class LeftMenuAdapter extends BaseAdapter {
    @RootContext
    Context context;

    @Bean
    LeftMenuData data;

    List<LeftMenuItem> menuItems;

    /**
     * Runs only after data has been injected, so data is non-null here. getCount and getItem
     * depend on this having run first.
     */
    @AfterInject
    void initAdapter() {
        menuItems = data.getItems();
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public LeftMenuItem getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because the list has a fixed order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        LeftMenuItemView itemView;

        // Null means there is no recycled row. Otherwise the recycled view is assumed to be a
        // LeftMenuItemView created by this adapter.
        if (view == null) {
            itemView = LeftMenuItemView_.build(context);
        } else {
            itemView = (LeftMenuItemView) view;
        }

        itemView.bind(getItem(position));
        return itemView;
    }
}
