/*
 * Sorts user ids so the active account comes first: compareValues(false, true) is negative when o1
 * is current.
 */
package accountpicker

import java.util.Comparator

class CurrentAccountFirstComparator<T>(val interactor: AccountPickerInteractorImpl) :
    Comparator<String> {

    override fun compare(o1: String, o2: String): Int =
        compareValues(o2 == interactor.accountStore.getUserId(), o1 == interactor.accountStore.getUserId())
}
