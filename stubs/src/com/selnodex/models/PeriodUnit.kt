// Stand-in for the purchases SDK (com.selnodex, not served here): the unit of a period.
package com.selnodex.models

enum class PeriodUnit { D, W, M, Y }
