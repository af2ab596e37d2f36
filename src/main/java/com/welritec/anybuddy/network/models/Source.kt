/*
 * Immutable record of a source's id, numero, type and default flag.
 */
package com.welritec.anybuddy.network.models

data class Source(val id: String,
                  val numero: String,
                  val type: String,
                  val default: Boolean)
