/*
 * Lists the four info kinds that GarneMexInfoNavData parcels by name.
 */
package devmenu.nav

enum class GarneMexInfoType {
    PURCHASER_INFO,
    PURCHASE_PAYWALLS,
    PURCHASE_PRODUCTS,
    REMOTE_CONFIG
}
