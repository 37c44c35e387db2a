/*
 * Builds a support ticket configuration whose custom fields describe the device, OS and app
 * version, plus the user and product when known. createRequestConfig keeps each enum entry's
 * non-null field and appends the app version and a premium flag fixed at false. It adds user id
 * and product name only when they are non-null, then passes the whole list to the request
 * configuration builder.
 */
package support

import android.content.Context
import android.os.Build
import zendesk.configurations.Configuration
import zendesk.support.CustomField
import zendesk.support.request.RequestConfiguration

class SupportRequestFactory {

    fun createRequestConfig(context: Context, productName: String?, userId: String?): Configuration {
        val pm = context.packageManager
        val packageInfo = pm.getPackageInfo(context.packageName, 0)
        val versionName = packageInfo.versionName
        // Below API 28 (P) only the Int versionCode exists, so it is widened; from P onward
        // longVersionCode is read instead.
        val versionCode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            packageInfo.versionCode.toLong()
        } else {
            packageInfo.longVersionCode
        }
        // mapNotNull keeps only device model and system version, the entries that build their own
        // field; adding app version, for example "1.2 (12)", and premium gives four fields, and
        // six when user id and product name are both given.
        var allFields = CustomFieldId.values().mapNotNull { it.value }
            .plus(
                CustomField(
                    CustomFieldId.APP_VERSION.id,
                    "$versionName ($versionCode)"
                )
            )
            .plus(
                CustomField(CustomFieldId.PREMIUM.id, false)
            )

        if(userId != null){
            allFields = allFields.plus(CustomField(CustomFieldId.USER_ID.id,userId))
        }

        if(productName != null){
            allFields = allFields.plus(CustomField(CustomFieldId.PRODUCT_NAME.id,productName))
        }

        return RequestConfiguration.Builder()
            .withCustomFields(allFields)
            .config()
    }

    // Ids of the support ticket's custom fields; a null value means the field is filled in elsewhere
    enum class CustomFieldId(val id: Long) {
        /**
         * The getter runs on every access, joining manufacturer and model with a space.
         */
        DEVICE_MODEL(360006245318L) {
            override val value: CustomField?
                get() = CustomField(id, "${Build.MANUFACTURER} ${Build.MODEL}")
        },
        APP_VERSION(360006279157L) {
            override val value: CustomField?
                get() = null
        },
        SYSTEM_VERSION(360006247338L) {
            override val value: CustomField
                get() = CustomField(id, "Android ${Build.VERSION.RELEASE} (${Build.VERSION.INCREMENTAL})")
        },
        PRODUCT_NAME(360006279337L) {
            override val value: CustomField?
                get() = null
        },

        PREMIUM(360006294017L) {
            override val value: CustomField?
                get() = null
        },
        USER_ID(360010108018L) {
            override val value: CustomField?
                get() = null
        };


        /**
         * Entries returning null get their field added in createRequestConfig, or not at all.
         */
        abstract val value: CustomField?
    }
}
