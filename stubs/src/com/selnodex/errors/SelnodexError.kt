// Stand-in for the purchases SDK (com.selnodex, not served here): an error with its code.
package com.selnodex.errors

class SelnodexError(override val message: String, val selnodexErrorCode: SelnodexErrorCode) : Exception(message)
