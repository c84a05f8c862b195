package com.zenralix.security;

import static org.junit.Assert.*;

import com.zenralix.security.service.privacy.HipsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertNotNull(RuntimeEnvironment.getApplication());
        assertTrue(LBEApplication.isServiceProcess());
        assertNotNull(HipsManager.fetchSdkInstance());
    }
}
