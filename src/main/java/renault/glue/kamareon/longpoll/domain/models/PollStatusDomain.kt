/*
 * Folds a nullable network poll status into four domain states; a null status counts as UNKNOWN.
 */
package renault.glue.kamareon.longpoll.domain.models

import com.pelderio.network.lp.PollStatus

enum class PollStatusDomain {
    UNKNOWN,
    COMPLETED,
    PENDING,
    ERROR;

    companion object {
        fun fromPollStatus(pollStatus: PollStatus?): PollStatusDomain {
            return when (pollStatus) {
                null,
                PollStatus.UNKNOWN -> UNKNOWN

                PollStatus.CREATED,
                PollStatus.PENDING -> PENDING

                // Rejected and canceled polls both end as ERROR, so callers cannot tell them
                // apart.
                PollStatus.REJECTED,
                PollStatus.CANCELED -> ERROR

                PollStatus.COMPLETED -> COMPLETED
            }
        }
    }
}
