/*
 * Contract for the account picker: lists accounts, reads session and login settings, and suspends
 * while logging out, switching or refreshing accounts.
 */
package accountpicker

import app.accountpicker.AccountPickerItem
import remoteconfig.model.LoginType

interface AccountPickerInteractor {

    fun getAccounts(): List<AccountPickerItem>

    fun isSessionValid(): Boolean

    fun getPreferences(): LoginType

    fun isAutoRefreshEnabled(): Boolean

    fun getCurrentAccountId(): String

    suspend fun refreshIfBaseAccount()

    suspend fun logout()

    suspend fun switchAccount(item: AccountPickerItem)
}
