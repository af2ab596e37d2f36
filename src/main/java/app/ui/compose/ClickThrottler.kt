package app.ui.compose

class ClickThrottler : Throttler {
    /**
     * Starting at 0 means the first call always runs.
     */
    var lastClickTime: Long = 0

    // Runs the action only if enough time has passed since the previous call;
    // every call, run or skipped, restarts the interval.
    override fun throttle(action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= DEBOUNCE_MILLIS) {
            action()
        }
        // Read after action(), so the interval counts from when the action finished. Taps at 0,
        // 300 and 700 ms run only the first, since 700 - 300 < 500.
        lastClickTime = System.currentTimeMillis()
    }

    companion object {
        private const val DEBOUNCE_MILLIS = 500L
    }
}
