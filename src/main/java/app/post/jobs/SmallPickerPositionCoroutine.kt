/*
 * Only while the picker is visible, this stores the index in columns. When the index differs from
 * the old value, it also sets selectedIndex and passes it to the carousel debouncer.
 */
package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

fun PostViewModel.smallPickerPositionCoroutine(index: Int) {
    if (form.pickerVisible.get()) {
        pickerContainerForm.apply {
            val columns = this.columns
            if (index != columns.get()) {
                columns.set(index)
                selectedIndex = index
                carouselDebouncer(index)
            } else {
                columns.set(index)
            }
        }
    }
}
