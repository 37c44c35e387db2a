package errorform

import androidx.databinding.BaseObservable

/**
 * The API error dialog's state; the dialog shows fixed texts, so it holds no fields.
 */
class ApiErrorForm : BaseObservable()
