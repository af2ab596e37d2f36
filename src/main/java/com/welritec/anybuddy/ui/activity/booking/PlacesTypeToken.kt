/*
 * Captures ArrayList<Places> as a runtime type for Gson list deserialization.
 */
package com.welritec.anybuddy.ui.activity.booking

import com.welritec.anybuddy.network.models.booking.Places
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class PlacesTypeToken:TypeToken<ArrayList<Places>>()
