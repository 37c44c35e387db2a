package model

/**
 * A stored account: its id, user name, kind and picture url.
 */
data class UserRecord(
    val id: String,
    val userName: String,
    val type: ApiKind,
    val storyId: String
)
