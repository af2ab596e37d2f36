/*
 * Holds one event: its identity, title, start date and time as strings, place, cover picture,
 * participant bounds, settings, participants and activity. It is carried between Android
 * components as a Parcelable. getDate joins the date and time strings and parses them into a Date.
 * The display getters format that Date for the UI and turn any parse failure into an empty string.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order,
 * because nothing else links the two.
 */
package com.welritec.anybuddy.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Event implements Parcelable {
	private String id;
	private String title;
	private String startDate;
	private String startTime;
	private String place;
	private String coverPicture;
	private int min;
	private int max;
	private String createdAt;
	private Setting settings;
	private List<Participant> participants;
	/**
	 * Marked transient, so Java serialization skips it, but writeToParcel still writes it and the
	 * Parcel constructor restores it.
	 */
	private transient boolean admin;
	/**
	 * Starts as an empty Activity, so a freshly built event never returns null from getActivity.
	 * setActivity or reading a Parcel can still replace it with null.
	 */
	private Activity activity = new Activity();

	@Override
	public int describeContents() {
		return 0;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getCoverPicture() {
		return coverPicture;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public Date getDate() throws ParseException {
		// Uses the default locale and time zone. A missing startTime falls back to "00:00", so an
		// event with only a date still parses. A null startDate becomes the text "null" and throws
		// ParseException.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.parse(startDate + " " + (startTime == null ? "00:00" : startTime));
	}

	public String getId() {
		return id;
	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	/**
	 * Linear scan that returns the first participant whose ID equals userId, or null when none
	 * matches.
	 */
	public Participant getParticipant(String userId) {
		for (Participant participant : participants) {
			if (participant.getId().equals(userId)) {
				return participant;
			}
		}
		return null;
	}

	public List<Participant> getParticipants() {
		return participants;
	}

	public String getPlace() {
		return place;
	}

	public Setting getSettings() {
		return settings;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStartDateDisplay() {
		// The default pattern shows weekday, day, abbreviated month and four-digit year, spelled
		// in the device locale.
		return getStartDateDisplay("EEE dd MMM yyyy");
	}

	public String getStartDateDisplay(String pattern) {
		DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		// Uses the same default zone that getDate parsed in, so the formatted date is not shifted
		// from the stored one.
		format.setTimeZone(TimeZone.getDefault());
		String result;
		try {
			result = format.format(getDate());
		} catch (ParseException e) {
			// A parse failure yields an empty string, so callers get blank text instead of an
			// exception.
			result = "";
		}
		return result;

	}

	public String getStartTime() {
		return startTime;
	}

	public String getStartTimeDisplay() {
		// Returns null rather than "00:00" when no time was set, so callers can tell a missing
		// time apart from midnight.
		if (startTime == null)
			return null;

		DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
		format.setTimeZone(TimeZone.getDefault());
		String result;
		try {
			result = format.format(getDate());
		} catch (ParseException e) {
			result = "";
		}
		return result;
	}

	public String getTitle() {
		return title;
	}

	public boolean isAdmin() {
		return admin;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public void setCoverPicture(String coverPicture) {
		this.coverPicture = coverPicture;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setParticipants(List<Participant> participants) {
		this.participants = participants;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setSettings(Setting settings) {
		this.settings = settings;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "Event{" + "id='" + id + '\'' + ", title='" + title + '\'' + ", startDate='" + startDate + '\'' +
				", startTime='" + startTime + '\'' + ", place='" + place + '\'' + ", min=" + min + ", max=" + max +
				", createdAt='" + createdAt + '\'' + ", settings=" + settings + ", participants=" + participants + '}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor. A new field
		// has to go at the same position in both.
		dest.writeString(this.id);
		dest.writeString(this.title);
		dest.writeString(this.startDate);
		dest.writeString(this.startTime);
		dest.writeString(this.place);
		dest.writeString(this.coverPicture);
		dest.writeInt(this.min);
		dest.writeInt(this.max);
		dest.writeString(this.createdAt);
		dest.writeParcelable(this.settings, 0);
		dest.writeTypedList(this.participants);
		// admin is written as a single byte, 1 or 0, and read back as true for any nonzero byte.
		dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.activity, 0);
	}

	public Event() {
	}

	private Event(Parcel in) {
		this.id = in.readString();
		this.title = in.readString();
		this.startDate = in.readString();
		this.startTime = in.readString();
		this.place = in.readString();
		this.coverPicture = in.readString();
		this.min = in.readInt();
		this.max = in.readInt();
		this.createdAt = in.readString();
		// The class loaders let the nested Parcelable types be located while unmarshalling.
		this.settings = in.readParcelable(Setting.class.getClassLoader());
		this.participants = in.createTypedArrayList(Participant.CREATOR);
		this.admin = in.readByte() != 0;
		this.activity = in.readParcelable(Activity.class.getClassLoader());
	}

	public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
		@Override
		public Event createFromParcel(Parcel source) {
			return new Event(source);
		}

		@Override
		public Event[] newArray(int size) {
			return new Event[size];
		}
	};
}
