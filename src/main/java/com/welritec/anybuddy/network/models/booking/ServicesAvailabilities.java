package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The availability of one service in a time slot. id is the service's id. Prices are in hundredths
 * of the currency unit and duration is in minutes; prices and userPrices list the price rules when
 * the slot is sold by the place. cancellationCondition is the text shown about cancelling.
 */
public class ServicesAvailabilities implements Parcelable {

    public static final Creator<ServicesAvailabilities> CREATOR = new Creator<ServicesAvailabilities>() {
        @Override
        public ServicesAvailabilities createFromParcel(Parcel in) {
            return new ServicesAvailabilities(in);
        }

        @Override
        public ServicesAvailabilities[] newArray(int size) {
            return new ServicesAvailabilities[size];
        }
    };
    private String id;
    private Integer duration;
    private Integer price;
    private Integer discountPrice;
    private Integer availablePlaces;
    private List<Prices> prices;
    private List<Prices> userPrices;
    private String cancellationCondition;

    public ServicesAvailabilities() {
    }

    /**
     * Reads in the order writeToParcel writes. The Integers go through readValue so that null
     * survives.
     */
    protected ServicesAvailabilities(Parcel in) {
        id = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        discountPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        availablePlaces = (Integer) in.readValue(Integer.class.getClassLoader());
        prices = in.createTypedArrayList(Prices.CREATOR);
        userPrices = in.createTypedArrayList(Prices.CREATOR);
        cancellationCondition = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getAvailablePlaces() {
        return availablePlaces;
    }

    public String getCancellationCondition() {
        return cancellationCondition;
    }

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public Integer getPrice() {
        return price;
    }

    public List<Prices> getPrices() {
        return prices;
    }

    public List<Prices> getUserPrices() {
        return userPrices;
    }

    public void setDiscountPrice(Integer discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeValue(duration);
        dest.writeValue(price);
        dest.writeValue(discountPrice);
        dest.writeValue(availablePlaces);
        dest.writeTypedList(prices);
        dest.writeTypedList(userPrices);
        dest.writeString(cancellationCondition);
    }
}
