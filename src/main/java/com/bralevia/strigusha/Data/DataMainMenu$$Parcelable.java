/*
 * Writes a DataMainMenu into an Android Parcel and rebuilds it, keeping shared instances shared.
 * write and read each take an IdentityCollection that maps objects to ids for one parcel pass.
 * writeToParcel and CREATOR each start a fresh collection, and nested DataSubMenu records receive
 * the same one, so an object met twice is sent once and read back as the same instance. getParcel
 * hands the wrapped menu back.
 */
package com.bralevia.strigusha.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wire order is: id, image, title, sub item count (-1 for null), then each sub item through
 * DataSubMenu$$Parcelable with the same identity collection. read() must mirror write() exactly.
 */
public class DataMainMenu$$Parcelable implements Parcelable, ParcelWrapper<com.bralevia.strigusha.Data.DataMainMenu> {

    private com.bralevia.strigusha.Data.DataMainMenu dataMainMenu$$0;

    public static final android.os.Parcelable.Creator<com.bralevia.strigusha.Data.DataMainMenu$$Parcelable> CREATOR = new Creator<com.bralevia.strigusha.Data.DataMainMenu$$Parcelable>() {
        public com.bralevia.strigusha.Data.DataMainMenu$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity collection, so ids from one parcel never
            // resolve against objects from another.
            return new com.bralevia.strigusha.Data.DataMainMenu$$Parcelable(com.bralevia.strigusha.Data.DataMainMenu$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.bralevia.strigusha.Data.DataMainMenu$$Parcelable[] newArray(int size) {
            return new com.bralevia.strigusha.Data.DataMainMenu$$Parcelable[size];
        }
    };

    public DataMainMenu$$Parcelable(com.bralevia.strigusha.Data.DataMainMenu dataMainMenu) {
        dataMainMenu$$0 = dataMainMenu;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(dataMainMenu$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bralevia.strigusha.Data.DataMainMenu dataMainMenu, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // An object already written in this parcel is sent only as its id.
        int id = identityCollection.getKey(dataMainMenu);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // The id goes out before the fields so the reader can register the object before it
            // reads the nested sub items.
            id = identityCollection.put(dataMainMenu);
            parcel.writeInt(id);
            parcel.writeString(dataMainMenu.getMenuImg());
            parcel.writeString(dataMainMenu.getMenuTitle());
            if (dataMainMenu.getSubMenu() == null) {
                // -1 marks a null list, an empty list has count 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dataMainMenu.getSubMenu().size());
                for (com.bralevia.strigusha.Data.DataSubMenu dataSubMenu : dataMainMenu.getSubMenu()) {
                    com.bralevia.strigusha.Data.DataSubMenu$$Parcelable.write(dataSubMenu, parcel, flags, identityCollection);
                }
            }
        }
    }

    @Override
    public com.bralevia.strigusha.Data.DataMainMenu getParcel() {
        return dataMainMenu$$0;
    }

    public static com.bralevia.strigusha.Data.DataMainMenu read(Parcel parcel, IdentityCollection identityCollection) {
        // The id comes first: a known id returns the earlier instance without reading any fields,
        // which mirrors write's id-only branch.
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // A reserved id belongs to an object that is still being built further up this same
            // read, so the read stops instead of returning it.
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection.get(id);
        }
        int reservedId = identityCollection.reserve();
        com.bralevia.strigusha.Data.DataMainMenu dataMainMenu = new com.bralevia.strigusha.Data.DataMainMenu();
        // The empty instance is registered before the sub items are read, so a sub item that
        // refers back to this menu gets this same object.
        identityCollection.put(reservedId, dataMainMenu);
        dataMainMenu.setMenuImg(parcel.readString());
        dataMainMenu.setMenuTitle(parcel.readString());
        int subMenuCount = parcel.readInt();
        ArrayList<com.bralevia.strigusha.Data.DataSubMenu> subMenu;
        // Any negative count reads as a null list, while 0 gives an empty list, so null and empty
        // come back as different values.
        if (subMenuCount < 0) {
            subMenu = null;
        } else {
            // The list is sized to the count up front; a count of 2, for example, reads exactly
            // two DataSubMenu records in order.
            subMenu = new ArrayList<com.bralevia.strigusha.Data.DataSubMenu>(subMenuCount);
            for (int i = 0; i < subMenuCount; i++) {
                subMenu.add(com.bralevia.strigusha.Data.DataSubMenu$$Parcelable.read(parcel, identityCollection));
            }
        }
        dataMainMenu.setSubMenu(subMenu);
        // Also stores the finished menu under the id read from the parcel, so later occurrences of
        // that id resolve to it.
        identityCollection.put(id, dataMainMenu);
        return dataMainMenu;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }
}
