/*
 * Looks up each id in order through the AppProvider, passing maxBehaviors along unchanged, and
 * keeps only the ids that return an item, so the result can be shorter than the input and is empty
 * for an empty list.
 */
package behavior

import app.moreapps.AppProvider
import app.moreapps2.MoreAppsItem

class BehaviorResolverImpl(private val lookup: AppProvider) : BehaviorResolver {
    override fun resolveBehaviors(prefIds: List<String>, maxBehaviors: Int): List<MoreAppsItem> {
        val results = mutableListOf<MoreAppsItem>()
        for (appId in prefIds) {
            val item = lookup.findApp(appId, maxBehaviors) ?: continue
            results.add(item)
        }
        return results
    }
}
