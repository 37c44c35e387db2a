// Stand-in for the product-analytics client's user-property builder (Amplitude, not served here):
// collects operations as {operation: {property: value}}.
package tracking

import org.json.JSONObject

class IdentifyBuilder {
    val operations = JSONObject()

    fun addOperation(operation: String, property: String, value: Any): IdentifyBuilder {
        val properties = operations.optJSONObject(operation) ?: JSONObject().also { operations.put(operation, it) }
        properties.put(property, value)
        return this
    }
}
