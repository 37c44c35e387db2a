/*
 * Schedules and cancels alarms keyed by uuid for a receiver class.
 */
package app.alarm

interface AlarmScheduler {
    fun schedule(timestamp: Long, uuid: Long, userId: String, receiver: Class<*>)
    fun cancel(uuid: Long, receiver: Class<*>)
}
