/*
 * Index constants into drop_down_list_attr, the drop-down list's attribute id array. For example,
 * isOnBottomStyle is 1, selecting the array's second id.
 */
package com.me.joker;

public final class DropDownListAttrs {
    public static final int drop_down_list_attr_isDropDownStyle = 0;
    public static final int drop_down_list_attr_isOnBottomStyle = 1;
    public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
    public static final int[] drop_down_list_attr = { 2130771968, 2130771969, 2130771970 };
}
