package accountform

import androidx.databinding.BaseObservable

/**
 * The private-account dialog's state; the dialog shows fixed texts, so it holds no fields.
 */
class PrivateAccountForm : BaseObservable()
