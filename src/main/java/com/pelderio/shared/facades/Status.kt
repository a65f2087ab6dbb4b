/*
 * Ranks states by priority so max picks LOADING over ERROR over SUCCESS; a tie returns the first
 * argument.
 */
package com.pelderio.shared.facades

enum class Status(private val priority: Int) {
    SUCCESS(priority = 0),
    ERROR(priority = 1),
    LOADING(priority = 2);

    companion object {
        @JvmStatic
        fun max(s1: Status, s2: Status): Status = if (s1.priority >= s2.priority) s1 else s2
    }
}
