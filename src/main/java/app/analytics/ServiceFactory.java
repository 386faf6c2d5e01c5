/*
 * Keeps one process-wide instance built on the shared EventHub and hands out a Handle for each
 * origin it agrees to register. createService refuses blocked origins and repeat origins, builds a
 * per-origin registration object wired to the caller's listener, registers it with the hub through
 * a ListenerBridge, and records it in the registered map, which is what makes a second call for
 * the same non-empty origin return null.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

import connector.ListenerBridge;
import connector.Origins;

import handles.Handle;

import measurement.EventHub;

import com.google.android.gms.internal.ads.Fj;
import com.google.android.gms.internal.measurement.I1_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;

public final class ServiceFactory implements Service {

   public static volatile ServiceFactory instance;
   public final EventHub eventHub;
   public final ConcurrentHashMap registered;

   public ServiceFactory(EventHub eventHub) {
      Preconditions.checkNotNull(eventHub);
      this.eventHub = eventHub;
      this.registered = new ConcurrentHashMap<>();
   }

   /** The one connector, on the measurement stand-in's events. */
   public static ServiceFactory getInstance() {
      // The volatile field plus the second null check under the class lock make concurrent first
      // calls build one instance; later calls skip the lock entirely.
      if (instance == null) {
         synchronized (ServiceFactory.class) {
            if (instance == null) {
               instance = new ServiceFactory(EventHub.getInstance());
            }
         }
      }
      return instance;
   }

   public final Handle createService(String origin, I1_2 listener) {
      if (Origins.blocked.contains(origin)) {
         return null;
      } else if (!origin.isEmpty() && this.registered.containsKey(origin) && this.registered.get(origin) != null) {
         // only one registration per origin
         return null;
      } else {
         // Only "fiam" and "clx" produce a registration; any other origin, the empty string
         // included, ends with registration null and returns null without touching the map.
         Object registration;
         if ("fiam".equals(origin)) {
            Fj obj = new Fj(12);
            registration = obj;
            obj.E = listener;
            this.eventHub.register(new ListenerBridge(registration, 0));
            obj.D = new HashSet<>();
         } else if ("clx".equals(origin)) {
            EventHub hub = new EventHub(4, false);
            registration = hub;
            hub.listener = listener;
            this.eventHub.register(new ListenerBridge(registration, 1));
         } else {
            registration = null;
         }

         if (registration == null) {
            return null;
         }

         this.registered.put(origin, registration);
         return new Handle(16);
      }
   }
}
