/*
 * Holds a list of layout items as a data class, so equality and copying follow the list.
 */
package app.forms

data class LayoutSpec(val items: List<LayoutItem>)
