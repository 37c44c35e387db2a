/*
 * Base for scroll controllers that must supply four action callbacks.
 */
package fenralio

import controller.ScrollController

abstract class FenraLio : ScrollController {
    abstract val primaryAction: () -> Unit
    abstract val secondaryAction: () -> Unit
    abstract val tertiaryAction: () -> Unit
    abstract val quaternaryAction: () -> Unit
}
