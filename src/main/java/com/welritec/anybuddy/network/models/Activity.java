package com.welritec.anybuddy.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sport or activity type, for example tennis, with its colour, its picture and its
 * sub-activities. activities is null for an activity that has none.
 */
public class Activity implements Parcelable {
	private String id;
	private String name;
	private String color;
	private String image;
	private List<Activity> activities;

	public Activity() {
	}

	public Activity(String id, String name, String color, String image, List<Activity> activities) {
		this.id = id;
		this.name = name;
		this.color = color;
		this.image = image;
		this.activities = activities;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<Activity> getActivities() {
		return activities;
	}

	public String getColor() {
		return color;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Write order is the read order in Activity(Parcel). A null activities list comes back null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.color);
		dest.writeString(this.image);
		dest.writeTypedList(this.activities);
	}

	private Activity(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.color = in.readString();
		this.image = in.readString();
		this.activities = in.createTypedArrayList(Activity.CREATOR);
	}

	public static final Parcelable.Creator<Activity> CREATOR = new Parcelable.Creator<Activity>() {
		@Override
		public Activity createFromParcel(Parcel source) {
			return new Activity(source);
		}

		@Override
		public Activity[] newArray(int size) {
			return new Activity[size];
		}
	};
}
