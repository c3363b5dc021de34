/*
 * A plain value holder for an edit text's optional length, optional type and digit string.
 */
package app.dialogs

data class InputTypeEdittext(val length: Int?, val type: Int?, val digits: String) {
}
