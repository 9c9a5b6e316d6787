package unnamed

import android.content.Context
import ru.valbelor.push.PushWorker

/**
 * The poll a `t=poll` data message starts (variant 9, the only one): polls as [PushWorker] does.
 */
class PollJob(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) {
    suspend fun run() {
        PushManager.pollWithLock(context.applicationContext, PushWorker.MAX_POLLS, 20)
    }
}
