/*
 * Message kinds, parcelled by name, so renaming a constant breaks reading.
 */
package com.welritec.anybuddy.network.models.booking

enum class MessageKind {
    TEXT,
    PHOTO,
    VIDEO,
    LOCATION
}
