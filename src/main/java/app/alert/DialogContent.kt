package app.alert

/**
 * The texts and colours of one alert dialog, as the dialog data source gives them for an id.
 */
class DialogContent(
    val titleText: String,
    val titleVisible: Boolean,
    val subtitleText: String,
    val messageText: String,
    val positiveButtonText: String,
    val positiveButtonColor: Int,
    val negativeButtonText: String,
    val progressVisible: Boolean,
    val checkedFlag: Int
)
