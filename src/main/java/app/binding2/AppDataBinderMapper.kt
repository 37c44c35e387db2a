/*
 * Declares an open data-binding mapper that inherits all of its behavior from
 * MergedDataBinderMapper.
 */
package app.binding2

open class AppDataBinderMapper : androidx.databinding.MergedDataBinderMapper()
