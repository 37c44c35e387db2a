/*
 * Contract for reading and changing a draft's active flag, nullable title and product.
 */
package app.draft

interface DraftState {

    fun isActive() : Boolean

    fun setActive(active: Boolean)

    fun getTitle() : String?

    fun setTitle(title: String?)

    fun getProduct() : String

    fun setProduct(product: String)

}
