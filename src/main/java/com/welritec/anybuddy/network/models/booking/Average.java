/*
 * Carries four rating averages, for club, resource, service and staff, each paired with an int
 * count, and moves them between Android components through Parcel. Each average is a nullable
 * Double written behind a marker byte: 1 followed by the value, or 0 with nothing after it. Each
 * count follows its average as an int. The Parcel constructor reads the same values in the same
 * order, so writeToParcel and the constructor must always change together.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

public class Average implements Parcelable {

    /**
     * Android calls this to rebuild instances from a parcel and to allocate typed arrays; it hands
     * each parcel to the protected Parcel constructor.
     */
    public static final Creator<Average> CREATOR = new Creator<Average>() {
        @Override
        public Average createFromParcel(Parcel in) {
            return new Average(in);
        }

        @Override
        public Average[] newArray(int size) {
            return new Average[size];
        }
    };
    /**
     * The averages are boxed so that an absent value stays distinct from 0.0; the counts are
     * primitive ints and default to 0.
     */
    Double clubRating;
    int clubRatingCount;
    Double resourceRating;
    int resourceRatingCount;
    Double serviceRating;
    int serviceRatingCount;
    Double staffRating;
    int staffRatingCount;

    /**
     * Consumes exactly what writeToParcel produced, in its order. For each rating it reads a
     * marker byte, reads the double only when the marker is non-zero, and then reads the count.
     * For example, a null clubRating with count 0 reads byte 0, skips the double and reads int 0,
     * which leaves the parcel positioned at the resource rating's marker.
     */
    protected Average(Parcel in) {
        if (in.readByte() == 0) {
            clubRating = null;
        } else {
            clubRating = in.readDouble();
        }
        clubRatingCount = in.readInt();
        if (in.readByte() == 0) {
            resourceRating = null;
        } else {
            resourceRating = in.readDouble();
        }
        resourceRatingCount = in.readInt();
        if (in.readByte() == 0) {
            serviceRating = null;
        } else {
            serviceRating = in.readDouble();
        }
        serviceRatingCount = in.readInt();
        if (in.readByte() == 0) {
            staffRating = null;
        } else {
            staffRating = in.readDouble();
        }
        staffRatingCount = in.readInt();
    }

    public static Creator<Average> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Double getClubRating() {
        return clubRating;
    }

    public int getClubRatingCount() {
        return clubRatingCount;
    }

    public Double getResourceRating() {
        return resourceRating;
    }

    public int getResourceRatingCount() {
        return resourceRatingCount;
    }

    public Double getServiceRating() {
        return serviceRating;
    }

    public int getServiceRatingCount() {
        return serviceRatingCount;
    }

    public Double getStaffRating() {
        return staffRating;
    }

    public void setClubRating(Double clubRating) {
        this.clubRating = clubRating;
    }

    public void setClubRatingCount(int clubRatingCount) {
        this.clubRatingCount = clubRatingCount;
    }

    public void setResourceRating(Double resourceRating) {
        this.resourceRating = resourceRating;
    }

    public void setResourceRatingCount(int resourceRatingCount) {
        this.resourceRatingCount = resourceRatingCount;
    }

    public void setServiceRating(Double serviceRating) {
        this.serviceRating = serviceRating;
    }

    public void setServiceRatingCount(int serviceRatingCount) {
        this.serviceRatingCount = serviceRatingCount;
    }

    /**
     * The null check comes before writeDouble, so the Double is never unboxed while it is null. A
     * marker of 0 is written alone, and 1 precedes the value; this keeps the constructor's
     * conditional reads in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (clubRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(clubRating);
        }
        dest.writeInt(clubRatingCount);
        if (resourceRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(resourceRating);
        }
        dest.writeInt(resourceRatingCount);
        if (serviceRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(serviceRating);
        }
        dest.writeInt(serviceRatingCount);
        // The staff pair closes the layout and must stay last to match the constructor's final
        // reads.
        if (staffRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(staffRating);
        }
        dest.writeInt(staffRatingCount);
    }
}
