/*
 * Checks that the manifest declares MyReceiver, and that delivering an intent addressed to it
 * starts no activity and sends no broadcast.
 */
package com.brirevio.logo.photodesigner;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /** The manifest registers MyReceiver; a broadcast to it starts and changes nothing. */
    @Test
    public void registeredAndDoesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, MyReceiver.class);
        // getReceiverInfo throws NameNotFoundException for a receiver the manifest does not
        // declare, so this lookup itself proves registration.
        assertEquals(MyReceiver.class.getName(), app.getPackageManager().getReceiverInfo(receiver, 0).name);

        // onReceive is called directly on a new instance, with an intent whose component points at
        // the receiver.
        new MyReceiver().onReceive(app, new Intent().setComponent(receiver));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
    }
}
