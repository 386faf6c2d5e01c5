/*
 * Holds the state for binding to the in-app review service and fails outstanding tasks when the
 * binder dies. Handlers come from a static map keyed by service name, so every instance for the
 * same service shares one background HandlerThread. ServiceTask changes bound, binder and
 * connection on unbind or death and then calls notifyBinderDied. notifyBinderDied completes every
 * task in callbacks with a RemoteException while holding lock.
 */
package review;

import ipc.DeathWatcher;

import service.ReviewServiceConnection;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceBinder {
  /**
   * Shared by all instances and guarded by synchronizing on the map itself.
   */
  public static final HashMap handlerThreads = new HashMap();

  public final Context context;
  public final ArrayList pendingCallbacks = new ArrayList();
  /**
   * Pending TaskCompletionSource results; touch it only while holding lock, as notifyBinderDied
   * does.
   */
  public final HashSet callbacks = new HashSet();
  public final Object lock = new Object();
  public final DeathWatcher deathRecipient = new DeathWatcher(this, 1);
  public final AtomicInteger counter  = new AtomicInteger(0);
  public final String serviceName;
  public final Intent intent;
  public final WeakReference clientRef;
  public final TaggedLogger logger;
  public boolean bound;
  public ReviewServiceConnection connection;
  public IInterface binder;

  public ServiceBinder(
    Context context,
    TaggedLogger logger,
    Intent intent) {
    this.context = context;
    this.logger = logger;
    this.serviceName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
    this.intent = intent;
    this.clientRef = new WeakReference(null);
  }

  public final Handler getHandler() {
    HashMap handlers = handlerThreads;
    synchronized(handlers) {
      if (!handlerThreads.containsKey(this.serviceName)) {
        // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; start() must come before getLooper(),
        // which returns null for a thread that is not alive.
        HandlerThread thread = new HandlerThread(this.serviceName, 10);
        thread.start();
        handlerThreads.put(this.serviceName, new Handler(thread.getLooper()));
      }

      Handler handler = (Handler)handlerThreads.get(this.serviceName);
      return handler;
    }
  }

  public final void notifyBinderDied() {
    Object lockObject = this.lock;
    synchronized(lockObject) {
      Iterator iterator = this.callbacks.iterator();
      while (iterator.hasNext()) {
        TaskCompletionSource task = (TaskCompletionSource)iterator.next();
        StringBuilder message = new StringBuilder();
        String serviceName = this.serviceName;
        message.append(serviceName);
        message.append(" : Binder has died.");
        // The message is the service name followed by " : Binder has died."; setException throws
        // if a task is already complete, so only pending tasks may be in the set.
        task.setException(new RemoteException(message.toString()));
      }

      // Cleared after the loop so a later death notification fails no task twice.
      this.callbacks.clear();
      return;
    }
  }
}
