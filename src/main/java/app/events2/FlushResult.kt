package app.events2

enum class FlushResult {
    SUCCESS,

    SERVER_ERROR, // 伺服器端錯誤
    NO_CONNECTIVITY, // 沒有連線
    UNKNOWN_ERROR // 未知錯誤
}
