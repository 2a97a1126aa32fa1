package jp.torberia.reaction.training.shoot

import ntp.SntpResponder
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/** Starts the NTP stand-in before the first test or the start (a listener named in the pom). */
class NtpStandIn : RunListener() {
    override fun testRunStarted(description: Description?) = SntpResponder.start()
}
