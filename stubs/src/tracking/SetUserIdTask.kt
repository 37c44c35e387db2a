// Stand-in for the product-analytics client's user-id task (Amplitude, not served here): sets the
// client's user id when run.
package tracking

class SetUserIdTask(private val client: AmplitudeProvider, private val owner: AmplitudeProvider, private val userId: String) : Runnable {
    override fun run() {
        client.userId = userId
    }
}
