// Stand-in for the sign-in SDK's session holder (not served here): nobody is signed in, so there
// is no current session.
package session

class SessionHolder private constructor() {
    class Session(val id: String)

    val current: Session? = null

    companion object {
        private val instance = SessionHolder()

        @JvmStatic
        fun getInstance(): SessionHolder = instance
    }
}
