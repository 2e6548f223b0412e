package com.elvetor.eko.core.broadcastreceiver;

/**
 * Entry point through which the component fills a NotificationBroadcastReceiver's injected fields.
 */
public interface NotificationBroadcastReceiver_GeneratedInjector {
  void injectNotificationBroadcastReceiver(
      NotificationBroadcastReceiver notificationBroadcastReceiver);
}
