package postview

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import io.selvimex.inpreview.post.presentation.view.fragment.PostFragment
import java.util.Date

/**
 * The post screen's reminder date picker: each date picked is saved as the post's reminder time
 * (debounced by the view model).
 */
class ValueListener(private val fragment: PostFragment) : SingleDateAndTimePicker.OnDateChangedListener {
    override fun onDateChanged(displayed: String?, date: Date) {
        fragment.baseViewModel.autSaveDebouncer(date.time)
    }
}
