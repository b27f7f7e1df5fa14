package com.abc.abc;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries stay until someone removes them; PushTest clears the list before each launch.
 */
public class ListenerManager {

	/** Whoever shows push messages; PushDemoReceiver hands each message to all of them. */
	public static final List<PushDemoReceiver.NotificationListener> notificationListener = new ArrayList<PushDemoReceiver.NotificationListener>();
}
