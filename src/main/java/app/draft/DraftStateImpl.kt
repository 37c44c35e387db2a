/*
 * Keeps the draft values in private fields, which each setter overwrites exactly as given; a new
 * instance starts inactive.
 */
package app.draft

class DraftStateImpl : DraftState {

    private var active : Boolean = false

    /**
     * Starts as an empty string, not null; it becomes null only through setTitle(null).
     */
    private var title: String? = ""

    private var product : String = ""

    override fun isActive() = active

    override fun setActive(active: Boolean) : Unit {
        this.active = active
    }

    override fun getTitle() = title
    override fun setTitle(title: String?) : Unit {
        this.title = title
    }

    override fun getProduct() = product
    override fun setProduct(product: String) : Unit {
        this.product = product
    }
}
