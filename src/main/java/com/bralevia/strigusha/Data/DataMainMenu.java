package com.bralevia.strigusha.Data;

import java.util.List;

import org.parceler.Parcel;

/**
 * One main-menu entry of the data file, read by Gson. BEAN serialization, as in DataSubMenu, makes
 * Parceler go through the getters and setters.
 */
@Parcel(Parcel.Serialization.BEAN)
public class DataMainMenu {
    String menuTitle;
    String menuImg;
    List<DataSubMenu> subMenu;

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getMenuImg() {
        return menuImg;
    }

    public void setMenuImg(String menuImg) {
        this.menuImg = menuImg;
    }

    public List<DataSubMenu> getSubMenu() {
        return subMenu;
    }

    public void setSubMenu(List<DataSubMenu> subMenu) {
        this.subMenu = subMenu;
    }
}
