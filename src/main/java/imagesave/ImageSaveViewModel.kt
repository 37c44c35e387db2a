/*
 * Holds observable state for data binding of a single image view: the image as a URI or bitmap,
 * loading and error flags, caption and photo flags, and per-property transform values such as
 * translation, scale, alpha, rotation and pivot. The progress spinner is built from the
 * constructor's context and resources, and its dimensions and colour come from app resources.
 */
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

class ImageSaveViewModel(
    context: Context,
    resources: Resources
) : BaseObservable() {

    @JvmField
    val imageUri = ObservableField<Uri>()
    @JvmField
    val isLoading = ObservableBoolean()
    @JvmField
    val bitmap = ObservableField<Bitmap>()
    @JvmField
    val translationX = ObservableField<Float>()
    @JvmField
    val translationY = ObservableField<Float>()
    @JvmField
    val scaleX = ObservableField<Float>()
    @JvmField
    val scaleY = ObservableField<Float>()
    @JvmField
    val alpha = ObservableField<Float>()
    @JvmField
    val rotation = ObservableField<Float>()
    @JvmField
    val pivotX = ObservableField<Float>()
    @JvmField
    val pivotY = ObservableField<Float>()
    @JvmField
    val progressDrawable = CircularProgressDrawable(context).apply {
        setStrokeWidth(resources.getDimension(R.dimen.save_share_image_progress_stroke_width))
        setCenterRadius(resources.getDimension(R.dimen.save_share_image_progress_radius))
        setColorSchemeColors(ContextCompat.getColor(context, R.color.silver))
        start()
    }
    @JvmField
    val errorImageRes: Int = R.drawable.ic_photo_error
    @JvmField
    val placeholderColor: Int = R.color.silver
    @JvmField
    val showProgress = ObservableBoolean(true)
    @JvmField
    val showError = ObservableBoolean()
    val isPhoto = ObservableBoolean()
    val hasCaption = ObservableBoolean()
}
