package dialog

import cache.KeyedCache
import dialog.model.DialogBehavior

/**
 * Keyed by behavior name, as assertInvalid looks entries up by name.
 */
class DialogBehaviorCache : KeyedCache<String, DialogBehavior>({ it.name }) {
    // True when the entity has no id or an entry with the same id is already stored
    override fun assertInvalid(entity: DialogBehavior): Boolean {
        return entity.name.isEmpty() || get(entity.name) != null
    }
}
