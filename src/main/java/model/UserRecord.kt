package model

/**
 * One known account: its id, user name, how its media is read, and its story id.
 */
data class UserRecord(
    val userId: String,
    val userName: String,
    val type: ApiKind,
    val storyId: String
)
