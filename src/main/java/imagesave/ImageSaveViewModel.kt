package imagesave

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.core.content.ContextCompat
import io.selvimex.inpreview.R
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * Bindable state for the save screen: the image, its view transform, and the progress and error
 * flags.
 */
class ImageSaveViewModel(
    context: Context,
    resources: Resources
) : BaseObservable() {

    val imageUri = ObservableField<Uri>()
    val isLoading = ObservableBoolean()
    val bitmap = ObservableField<Bitmap>()
    /**
     * Transform fields hold null until something sets them.
     */
    val translationX = ObservableField<Float>()
    val translationY = ObservableField<Float>()
    val scaleX = ObservableField<Float>()
    val scaleY = ObservableField<Float>()
    val alpha = ObservableField<Float>()
    val rotation = ObservableField<Float>()
    val pivotX = ObservableField<Float>()
    val pivotY = ObservableField<Float>()
    /**
     * The spinner is started at construction, so it is already animating when first shown.
     */
    val progressDrawable = CircularProgressDrawable(context).apply {
        setStrokeWidth(resources.getDimension(R.dimen.save_share_image_progress_stroke_width))
        setCenterRadius(resources.getDimension(R.dimen.save_share_image_progress_radius))
        setColorSchemeColors(ContextCompat.getColor(context, R.color.silver))
        start()
    }
    val errorImageRes: Int = R.drawable.ic_photo_error
    val placeholderColor: Int = R.color.silver
    /**
     * Starts true so progress shows before any image arrives; showError starts false.
     */
    val showProgress = ObservableBoolean(true)
    val showError = ObservableBoolean()
}
