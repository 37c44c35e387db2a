package app.binding2

/**
 * No members of its own; all behavior comes from the superclass.
 */
class AppDataBinderMapper : androidx.databinding.a_2()
