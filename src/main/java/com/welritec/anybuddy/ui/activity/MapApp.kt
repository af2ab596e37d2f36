package com.welritec.anybuddy.ui.activity

/**
 * The map apps offered for directions, in the order MapActivity lists them.
 */
enum class MapApp {
    CITY_MAPPER, GOOGLE_MAPS, WAZE;

    fun appName(): String {
        return when (this) {
            CITY_MAPPER -> "Citymapper"
            GOOGLE_MAPS -> "Google Maps"
            WAZE -> "Waze"
        }
    }
}
