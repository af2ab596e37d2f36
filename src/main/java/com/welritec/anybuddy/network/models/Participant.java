/*
 * Carries one participant id through an Android Parcel. writeToParcel writes the single string,
 * and the private Parcel constructor, reached through CREATOR, reads it back. Any field added
 * later must be written and read at the same position on both sides.
 */
package com.welritec.anybuddy.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A participant of an Event, identified by the user's id.
 */
public class Participant implements Parcelable {
	private String id;

	public Participant() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getId() {
		return id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
	}

	private Participant(Parcel in) {
		// readString gives null back when null was written, so an unset id stays unset.
		this.id = in.readString();
	}

	public static final Parcelable.Creator<Participant> CREATOR = new Parcelable.Creator<Participant>() {
		@Override
		public Participant createFromParcel(Parcel source) {
			return new Participant(source);
		}

		@Override
		public Participant[] newArray(int size) {
			return new Participant[size];
		}
	};
}
