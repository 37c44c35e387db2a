/*
 * Turns lists of carousel assets into JSON strings and back using Gson.
 */
package evvevel

import db.assets.DBCarouselAsset
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ItemListConverter {

    fun fromJson (s : String): List<DBCarouselAsset> {
        // TypeToken keeps the generic element type that erasure would drop, and a null parse
        // result becomes an empty list.
        val listType: Type = object : TypeToken<List<DBCarouselAsset>>() {}.type
        return Gson().fromJson(s, listType) ?: listOf()
    }

    fun toJson2 (source: List<DBCarouselAsset>): String {
        val gson = Gson()
        return gson.toJson(source)
    }

}
