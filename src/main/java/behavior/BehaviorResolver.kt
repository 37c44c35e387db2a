/*
 * Declares how a list of app ids, together with an Int, is resolved into MoreAppsItem entries.
 */
package behavior

import app.moreapps2.MoreAppsItem

interface BehaviorResolver {
    fun resolveBehaviors(prefIds: List<String>, maxBehaviors: Int): List<MoreAppsItem>
}
