// Stand-in for the purchases SDK (com.selnodex, not served here): its log level.
package com.selnodex.utils

enum class SelnodexLogLevel { NONE, ERROR, VERBOSE }
