package com.ixtalor.qingkcloud.bean;

/**
 * One tab of the home screen's bottom bar: the module it switches to (moduleCode, componentId),
 * its name and its icons.
 */
public class BottomNavbar {
    /**
     * moduleCode and componentId together pick what the tab opens. icon is the normal state and
     * selectIcon the chosen one.
     */
    private String moduleCode;
    private String componentId;
    private String navName;
    private String icon;
    private String selectIcon;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getNavName() {
        return navName;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectIcon() {
        return selectIcon;
    }
}
