package com.belravel.schooleducation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerStub;

/**
 * Base of the tests that talk to the app server stand-in on 127.0.0.1 (the port comes from the
 * system property schooleducation.server, which the build sets and BaseAppServerUrl reads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

	protected static AppServerStub server;

	@Before
	public void startServer() {
		String url = System.getProperty("schooleducation.server", "http://127.0.0.1:18931");
		server = AppServerStub.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
		server.reset();
	}

	/** Runs the main looper until the condition holds (the HTTP client answers on it), or fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
