/*
 * Runs a ten-minute countdown that, once finished, goes hidden for 24 hours and then restarts. It
 * keeps the end time and a finished flag in SavedPreferences.mmkv so a later start resumes the
 * same cycle. start launches one coroutine that publishes the remaining milliseconds, 0 at expiry
 * and null while waiting. stop cancels that coroutine so start can run again.
 */
package ai.art.image.generator.avatar.subscription

import ai.avatar.base.SavedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object CountdownTimerManager {

    private const val TOTAL_DURATION = 10 * 60 * 1000L
    private const val RESTART_DELAY = 24 * 60 * 60 * 1000L

    private const val END_TIME_KEY = "timerEndTime"
    private const val FINISHED_KEY = "timerFinishedPrem"

    private val _remainingTime = MutableStateFlow<Long?>(null)
    val remainingTime: StateFlow<Long?> = _remainingTime.asStateFlow()

    private var timerJob: Job? = null

    fun start(scope: CoroutineScope) {
        // While a job exists, further calls are ignored, so only one loop writes the flow and the
        // keys.
        if (timerJob != null) return

        timerJob = scope.launch(Dispatchers.Default) {
            val now = System.currentTimeMillis()

            var endTime = SavedPreferences.mmkv.decodeLong(END_TIME_KEY, 0L)
            var finished = SavedPreferences.mmkv.decodeBool(FINISHED_KEY, false)

            if (endTime == 0L) {
                startNewCycle()
            } else if (finished) {
                // For example, endTime 1,000 and now 5,000 give restartAt 86,401,000, so it waits
                // 86,396,000 ms.
                val restartAt = endTime + RESTART_DELAY

                if (now < restartAt) {
                    _remainingTime.value = null
                    delay(restartAt - now)
                }

                startNewCycle()
            }

            while (isActive) {
                val nowLoop = System.currentTimeMillis()

                endTime = SavedPreferences.mmkv.decodeLong(END_TIME_KEY, 0L)
                finished = SavedPreferences.mmkv.decodeBool(FINISHED_KEY, false)

                val diff = endTime - nowLoop

                if (diff > 0) {
                    _remainingTime.value = diff
                    // The wait is always 10 to 19 ms: a diff of 123,457 gives 7 + 10 = 17.
                    delay(diff % 10 + 10) // small stable tick
                } else {
                    // The first pass after expiry emits 0 and sets the flag, so the next pass
                    // takes the waiting branch.
                    if (!finished) {
                        SavedPreferences.mmkv.encode(FINISHED_KEY, true)
                        _remainingTime.value = 0L
                    } else {
                        _remainingTime.value = null

                        val waitTime = (endTime + RESTART_DELAY) - nowLoop

                        if (waitTime > 0) {
                            delay(waitTime)
                        }

                        startNewCycle()
                    }
                }
            }
        }
    }

    fun stop() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * The keys are written before the flow is updated, so the loop's next read sees the running
     * cycle.
     */
    private fun startNewCycle() {
        val end = System.currentTimeMillis() + TOTAL_DURATION

        SavedPreferences.mmkv.encode(END_TIME_KEY, end)
        SavedPreferences.mmkv.encode(FINISHED_KEY, false)

        _remainingTime.value = TOTAL_DURATION
    }
}
