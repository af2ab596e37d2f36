/*
 * Stores a position as two doubles and converts it for the maps library with toLatLng and for text
 * with toString. Parcelling writes lat then lon, and the Parcel constructor reads them in that
 * order.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * A position in degrees. toString gives "lat,lon", the form the location query parameters take.
 */
public class GeoPoint implements Parcelable {

    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel in) {
            return new GeoPoint(in);
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };
    private double lat;
    private double lon;

    /**
     * The float arguments are widened to double, so the stored precision is only that of a float,
     * about seven significant digits.
     */
    public GeoPoint(float lat, float lon) {
        this.lat = lat;
        this.lon = lon;
    }

    protected GeoPoint(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public LatLng toLatLng() {
        return new LatLng(lat, lon);
    }

    @Override
    public String toString() {
        // With lat 48.5 and lon 2.25 this gives "48.5,2.25". Double formatting writes magnitudes
        // under 0.001 in exponent form, for example 1.0E-4.
        return lat + "," + lon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }
}
