package com.ixtalor.qingkcloud.bean;

import java.util.List;

/**
 * The home template's bottom bar: one tab per BottomNavbar between the fixed home and "my" tabs.
 */
public class RecomNavBar {
    /**
     * The list order is the tab order between the fixed home and "my" tabs.
     */
    private List<BottomNavbar> bottomNavbarList;

    public List<BottomNavbar> getBottomNavbarList() {
        return bottomNavbarList;
    }
}
