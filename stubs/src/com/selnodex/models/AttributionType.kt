// Stand-in for the purchases SDK (com.selnodex, not served here): the source of attribution data.
package com.selnodex.models

enum class AttributionType { APPSFLYER }
