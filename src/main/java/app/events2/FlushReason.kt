package app.events2

enum class FlushReason {
    EXPLICIT, // 明確的
    TIMER,
    SESSION_CHANGE, // 會話變化
    PERSISTED_EVENTS, // 持久化的事件
    EVENT_THRESHOLD, // 事件門檻
    EAGER_FLUSHING_EVENT // 急切刷新事件
}
