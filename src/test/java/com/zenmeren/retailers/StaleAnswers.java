package com.zenmeren.retailers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Answers from the stand-in backend (and images) that arrive after a test has ended are queued on
 * the main looper, which Robolectric's set-up of the next test runs before that test has an
 * application: they would lay out the finished test's screens and fail it. They are dropped here.
 * Registered in META-INF/services.
 */
public class StaleAnswers implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
    }
}
