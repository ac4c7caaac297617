/*
 * Immutable menu entry pairing a numeric id, which picks the icon, with the label shown.
 */
package com.brimenex.app.data;

public class LeftMenuItem {
    public final int id;
    public final String name;

    public LeftMenuItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
