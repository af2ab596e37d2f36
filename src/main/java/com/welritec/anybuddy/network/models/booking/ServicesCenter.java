/*
 * Describes a service a center sells and carries it between components as a Parcel. writeToParcel
 * writes five strings and then the photo list. The Parcel constructor reads them back in that
 * order and rebuilds the photos through Photo.CREATOR.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A service a center sells, such as one court rental, with the resource it uses and its pictures.
 * photos starts empty rather than null.
 */
public class ServicesCenter implements Parcelable {

    public static final Creator<ServicesCenter> CREATOR = new Creator<ServicesCenter>() {
        @Override
        public ServicesCenter createFromParcel(Parcel in) {
            return new ServicesCenter(in);
        }

        @Override
        public ServicesCenter[] newArray(int size) {
            return new ServicesCenter[size];
        }
    };
    private String id;
    private String name;
    private String description;
    private String serviceTypeId;
    private String resourceId;
    /**
     * Only an instance made with the no-arg constructor keeps this empty list. The Parcel
     * constructor replaces it with whatever createTypedArrayList returns.
     */
    private List<Photo> photos = new ArrayList<>();

    public ServicesCenter() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected ServicesCenter(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        serviceTypeId = in.readString();
        resourceId = in.readString();
        // An empty list written by writeTypedList comes back empty, but a null list comes back
        // null, so the empty default is not guaranteed after parcelling.
        photos = in.createTypedArrayList(Photo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(serviceTypeId);
        dest.writeString(resourceId);
        // Must stay last, matching the read that comes last in the Parcel constructor.
        dest.writeTypedList(photos);
    }
}
