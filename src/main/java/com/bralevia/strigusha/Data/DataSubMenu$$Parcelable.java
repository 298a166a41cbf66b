/*
 * Lets a DataSubMenu travel in a Parcel by wrapping it and writing or reading its fields in a
 * fixed order: an identity id, the favorite flag, the id, the image list as a count followed by
 * its names, then the title. An IdentityCollection shared across one write or one read tracks the
 * instances already handled. An object met a second time is written as only its id, and on reading
 * that id returns the same instance. read must consume exactly what write produced, field by field
 * and in the same order.
 */
package com.bralevia.strigusha.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DataSubMenu$$Parcelable implements Parcelable, ParcelWrapper<com.bralevia.strigusha.Data.DataSubMenu> {

    private com.bralevia.strigusha.Data.DataSubMenu dataSubMenu$$0;

    /**
     * Android rebuilds the wrapper through CREATOR, and each rebuild starts with a fresh
     * IdentityCollection.
     */
    public static final android.os.Parcelable.Creator<com.bralevia.strigusha.Data.DataSubMenu$$Parcelable> CREATOR = new Creator<com.bralevia.strigusha.Data.DataSubMenu$$Parcelable>() {
        public com.bralevia.strigusha.Data.DataSubMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new com.bralevia.strigusha.Data.DataSubMenu$$Parcelable(com.bralevia.strigusha.Data.DataSubMenu$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.bralevia.strigusha.Data.DataSubMenu$$Parcelable[] newArray(int size) {
            return new com.bralevia.strigusha.Data.DataSubMenu$$Parcelable[size];
        }
    };

    public DataSubMenu$$Parcelable(com.bralevia.strigusha.Data.DataSubMenu dataSubMenu) {
        dataSubMenu$$0 = dataSubMenu;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(dataSubMenu$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bralevia.strigusha.Data.DataSubMenu dataSubMenu, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int id = identityCollection.getKey(dataSubMenu);
        // A key other than -1 means this instance was already written in this pass, so only its
        // earlier id is written again.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = identityCollection.put(dataSubMenu);
            parcel.writeInt(id);
            // The boolean is written as an int, 1 for true and 0 for false.
            parcel.writeInt(dataSubMenu.isFavorites() ? 1 : 0);
            parcel.writeString(dataSubMenu.getSubMenuId());
            if (dataSubMenu.getSubMenuImageList() == null) {
                // A count of -1 marks a null list, distinct from 0 for an empty one; for example,
                // the list [a, b] is written as 2, a, b.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dataSubMenu.getSubMenuImageList().size());
                for (java.lang.String imageName : dataSubMenu.getSubMenuImageList()) {
                    parcel.writeString(imageName);
                }
            }
            parcel.writeString(dataSubMenu.getSubMenuTitle());
        }
    }

    @Override
    public com.bralevia.strigusha.Data.DataSubMenu getParcel() {
        return dataSubMenu$$0;
    }

    public static com.bralevia.strigusha.Data.DataSubMenu read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        // A known id points back to an earlier object. If that id is still only reserved, its
        // object is still being built, so the read stops rather than close a loop.
        if (identityCollection.containsKey(id)) {
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection.get(id);
        }
        // Reserves a slot and registers the empty instance before any of its fields are read.
        int reservedId = identityCollection.reserve();
        com.bralevia.strigusha.Data.DataSubMenu dataSubMenu = new com.bralevia.strigusha.Data.DataSubMenu();
        identityCollection.put(reservedId, dataSubMenu);
        dataSubMenu.setFavorites(parcel.readInt() == 1);
        dataSubMenu.setSubMenuId(parcel.readString());
        int imageCount = parcel.readInt();
        ArrayList<java.lang.String> imageList;
        // A negative count restores null; otherwise the list is sized up front and filled in the
        // order the names were written.
        if (imageCount < 0) {
            imageList = null;
        } else {
            imageList = new ArrayList<java.lang.String>(imageCount);
            for (int i = 0; i < imageCount; i++) {
                imageList.add(parcel.readString());
            }
        }
        dataSubMenu.setSubMenuImageList(imageList);
        dataSubMenu.setSubMenuTitle(parcel.readString());
        // Stores the finished object under the id read from the parcel, so any later reference to
        // that id returns this same instance.
        identityCollection.put(id, dataSubMenu);
        return dataSubMenu;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
