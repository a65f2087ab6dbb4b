package unnamed

import com.pelderio.network.lp.PollStatus
import renault.glue.kamareon.models.srp.SrpLoginInfo

/**
 * Iterate over this sequence of SrpLoginInfo and map them each to a PollStatus
 * Receive the first non-PENDING PollData or return PENDING if there's no other option
 */
fun List<SrpLoginInfo>.toPollData(): PollStatus {
    // The sequence is lazy, so mapping stops at the first entry that is not PENDING.
    val pollData = this.asSequence().map { it.toPollStatus() }.firstOrNull {
        it != PollStatus.PENDING
    }
    // An empty list also gives PENDING.
    return pollData ?: PollStatus.PENDING
}
