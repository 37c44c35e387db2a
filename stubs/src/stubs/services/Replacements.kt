// Starts the replacements of the photo service and of the maker's backend on loopback and points
// the app's base URLs at them through the settings that network.NetworkModule reads (the system
// properties inpreview.api.url, inpreview.instagram.api.url and inpreview.instagram.web.url).
package stubs.services

object Replacements {
    val photoService: PhotoServiceReplacement by lazy { PhotoServiceReplacement().start() }
    val backend: BackendReplacement by lazy { BackendReplacement().start() }

    fun start() {
        System.setProperty("inpreview.api.url", backend.baseUrl)
        System.setProperty("inpreview.instagram.api.url", photoService.baseUrl)
        System.setProperty("inpreview.instagram.web.url", photoService.baseUrl)
    }
}
