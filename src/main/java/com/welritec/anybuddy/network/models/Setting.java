/*
 * Holds four nullable flags that make up an event's settings and carries them as a Parcelable.
 * Because they are Boolean objects, null means unset. writeValue records each value together with
 * its type, null included, and readValue restores it, so an unset flag stays null after a round
 * trip. The package-private Parcel constructor is reached through CREATOR.
 */
package com.welritec.anybuddy.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Setting implements Parcelable {
	private Boolean inviteFriends;
	private Boolean proposeDate;
	private Boolean proposeTime;
	private Boolean proposePlace;

	public Setting() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Boolean getInviteFriends() {
		return inviteFriends;
	}

	public Boolean getProposeDate() {
		return proposeDate;
	}

	public Boolean getProposePlace() {
		return proposePlace;
	}

	public Boolean getProposeTime() {
		return proposeTime;
	}

	public void setInviteFriends(Boolean inviteFriends) {
		this.inviteFriends = inviteFriends;
	}

	public void setProposeDate(Boolean proposeDate) {
		this.proposeDate = proposeDate;
	}

	public void setProposePlace(Boolean proposePlace) {
		this.proposePlace = proposePlace;
	}

	public void setProposeTime(Boolean proposeTime) {
		this.proposeTime = proposeTime;
	}

	@Override
	public String toString() {
		return "Setting{" + "inviteFriends=" + inviteFriends + ", proposeDate=" + proposeDate + ", proposeTime=" +
				proposeTime + ", proposePlace=" + proposePlace + '}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay in the same order as the reads in the Parcel constructor.
		dest.writeValue(this.inviteFriends);
		dest.writeValue(this.proposeDate);
		dest.writeValue(this.proposeTime);
		dest.writeValue(this.proposePlace);
	}

	Setting(Parcel in) {
		// readValue returns Object, hence the cast; a null written above comes back as null.
		this.inviteFriends = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.proposeDate = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.proposeTime = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.proposePlace = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	public static final Parcelable.Creator<Setting> CREATOR = new Parcelable.Creator<Setting>() {
		@Override
		public Setting createFromParcel(Parcel source) {
			return new Setting(source);
		}

		@Override
		public Setting[] newArray(int size) {
			return new Setting[size];
		}
	};
}
