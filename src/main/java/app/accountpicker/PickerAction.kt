/*
 * Pairs each picker action with a fixed integer: ACCOUNT is 0 and ADD is 1.
 */
package app.accountpicker

enum class PickerAction(val value: Int) {
    ACCOUNT(0),
    ADD(1);

    companion object
}
