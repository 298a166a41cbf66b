/*
 * Plain data for one sub-menu entry: an id, a title, a favorite flag and a list of image names, of
 * which SubMenuAdapter shows only the first. With BEAN serialization the parcel code goes through
 * the public getters and setters. It also uses the no-argument constructor to create an instance
 * when reading.
 */
package com.bralevia.strigusha.Data;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class DataSubMenu {
    String subMenuId;
    boolean isFavorites;
    String subMenuTitle;
    List<String> subMenuImageList;

    public DataSubMenu() {
    }

    public DataSubMenu(String subMenuId, boolean isFavorites, String subMenuTitle, List<String> subMenuImageList) {
        this.subMenuId = subMenuId;
        this.isFavorites = isFavorites;
        this.subMenuTitle = subMenuTitle;
        this.subMenuImageList = subMenuImageList;
    }

    public String getSubMenuId() {
        return subMenuId;
    }

    public void setSubMenuId(String subMenuId) {
        this.subMenuId = subMenuId;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    /**
     * Named setFavorites although the field is isFavorites; this is the name the parcel code
     * calls.
     */
    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public String getSubMenuTitle() {
        return subMenuTitle;
    }

    public void setSubMenuTitle(String subMenuTitle) {
        this.subMenuTitle = subMenuTitle;
    }

    public List<String> getSubMenuImageList() {
        return subMenuImageList;
    }

    public void setSubMenuImageList(List<String> subMenuImageList) {
        this.subMenuImageList = subMenuImageList;
    }
}
