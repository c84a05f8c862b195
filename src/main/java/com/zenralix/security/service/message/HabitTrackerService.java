/*
 * Process-wide singleton, created only in the service process. It starts a worker thread and waits
 * for it to signal readiness. It then listens for click and test broadcasts through the local
 * broadcast manager, and for connectivity changes through the context. The constructor order
 * matters: the latch exists before the thread starts, handler is used only after the wait, and the
 * connectivity receiver is registered last.
 */
package com.zenralix.security.service.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.Preferences;
import com.zenralix.security.service.manager.LocalBroadcastManager;

import java.util.concurrent.CountDownLatch;

public final class HabitTrackerService
{
  private static HabitTrackerService instance = null;
  /**
   * 600000 ms, which is ten minutes.
   */
  static int timeoutMillis = 600000;
  /**
   * Reloaded from the "firstruntime" preference each time an instance is constructed.
   */
  static long firstRunTime = 0L;
  HeartbeatBuilder batch;
  private BroadcastReceiver habitReceiver = new ClickReceiver(this);
  private BroadcastReceiver connectivityReceiver = new ServiceStateReceiver(this);
  Handler handler = null;
  Thread workerThread = new DeviceReportThread(this);
  Context context;
  CountDownLatch readyLatch;

  private HabitTrackerService(Context context)
  {
    this.context = context;
    firstRunTime = Preferences.getLong("firstruntime");
    this.readyLatch = new CountDownLatch(1);
    this.workerThread.start();
    LocalBroadcastManager.getInstance().registerReceiver(this.habitReceiver, "com.zenralix.security.habit.userclick");
    LocalBroadcastManager.getInstance().registerReceiver(this.habitReceiver, "com.zenralix.security.intent.test");
    // Block until the worker thread counts the latch down
    try
    {
      // If await throws, the exception is dropped and construction carries on.
      this.readyLatch.await();
    }
    catch (Exception ignored)
    {
    }
    // handler starts as null and is not assigned in this class's shown code, so this call depends
    // on it being set by the time await returns.
    this.handler.sendEmptyMessage(3);
    // The latch is used once, so the reference is dropped after the wait.
    this.readyLatch = null;
    context.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
  }

  public static synchronized HabitTrackerService getInstance()
  {
    synchronized (HabitTrackerService.class)
    {
      // Outside the service process no instance is created and callers get null.
      if (LBEApplication.isServiceProcess())
      {
        if (instance == null)
          instance = new HabitTrackerService(LBEApplication.getInstance());
        HabitTrackerService result = instance;
        return result;
      }
      return null;
    }
  }

  public static void preload()
  {
  }
}
