/*
 * Gets a device location through Android's LocationManager and passes it to registered
 * ReceiveListener callbacks after converting it from WGS-84 to BD-09. start() seeds lastLocation
 * from the most accurate cached fix across enabled providers, then requests updates with one
 * ProviderListener per enabled provider, tracked in providerListeners. Each ProviderListener
 * unregisters itself after its first fix. A fix from the current best provider cancels all other
 * pending listeners and notifies the receivers, which are removed once notified. Failures,
 * including a denied permission, notify receivers with provider "fail" and an empty array. stop()
 * and onDestroy() cancel pending updates.
 */
package app.core;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.live.listener.ReceiveListener;
import com.dallevex.live.location.ILocator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocationProvider implements ILocator {
   /**
    * One-shot result callbacks: notifyLocationReceivers removes each non-null one after calling
    * it, so a listener must be set again to hear a later run.
    */
   public final List<ReceiveListener> receiveListeners = new ArrayList<>();
   /**
    * Listeners with pending update requests. The list is guarded by its own monitor because
    * ProviderListener callbacks lock on it instead of on the provider.
    */
   public final List<LocationListener> providerListeners = new ArrayList<>();
   public LocationManager locationManager;
   /**
    * Raw WGS-84 fix, null until a cached fix or an update arrives. getLocation() reads it without
    * checking, so hasLocation() must be true before calling it.
    */
   public Location lastLocation;

   /**
    * 请求位置信息的回调监听器
    */
   public class ProviderListener implements LocationListener {
      public final String providerName;

      public ProviderListener(String aProviderName) {
         providerName = aProviderName;
      }

      public String getProviderName() {
         return providerName;
      }

      @Override
      public synchronized void onLocationChanged(Location location) {
         L.info("LocatorImpl", "onLocationChanged：" + providerName);
         final LocationManager manager = LocationProvider.this.locationManager;
         if (manager == null) {
            return;
         }

         // Each listener handles exactly one fix: it cancels its own updates and leaves the
         // tracked list before anything else is decided.
         SystemInfoUtils.removeUpdates(manager, this);
         synchronized (providerListeners) {
            providerListeners.remove(this);
         }

         final String name = getProviderName();
         // The best provider is resolved again for every fix. For example, a gps fix arriving
         // while getBestProvider answers network is stored in lastLocation but notifies no one.
         String providerName = resolveBestProvider(manager);
         final boolean isBestProvider = name.equals(providerName);

         if (location == null) {
            return;
         }
         //在没有获取到最佳定位前，用最新的定位结果
         lastLocation = location;
         if (!isBestProvider) {
            return;
         }
         // 如果是最佳定位精度，那要把其他的listener都移除
         synchronized (providerListeners) {
            for (LocationListener l : providerListeners) {
               SystemInfoUtils.removeUpdates(manager, l);
            }
            providerListeners.clear();
         }
         // Coordinates are converted only on the way out; lastLocation keeps the raw values.
         double[] gd = CoordinateConverter.wgs84ToBd09(location.getLongitude(), location.getLatitude());
         LocationProvider.this.notifyLocationReceivers(name, gd);
      }

      @Override
      public synchronized void onStatusChanged(String provider, int status, Bundle extras) {
      }

      @Override
      public synchronized void onProviderEnabled(String provider) {
      }

      @Override
      public synchronized void onProviderDisabled(String provider) {
      }
   }

   public static LocationProvider getInstance() {
      // Double-checked locking: the volatile field lets the unsynchronized first read see only a
      // fully constructed instance.
      if (instance == null) {
         synchronized (LocationProvider.class) {
            if (instance == null) {
               instance = new LocationProvider(ArkValue.gContext);
            }
         }
      }
      return instance;
   }

   public static volatile LocationProvider instance;

   private synchronized void requestUpdates(List<String> allProviders) {
      L.info("LocatorImpl", "requestUpdates");
      for (String provider : allProviders) {
         if (provider == null) {
            continue;
         }
         ProviderListener listener = new ProviderListener(provider);
         // Asks for updates at most every 1000 ms with no minimum distance, though each listener
         // drops out after its first fix.
         SystemInfoUtils.requestLocationUpdates(locationManager, provider, 1000, 0, listener);
         L.info("LocatorImpl", "request provider:" + provider);
         synchronized (providerListeners) {
            providerListeners.add(listener);
         }
      }
   }

   @Override
   public synchronized void setReceiveListener(ReceiveListener listener) {
      synchronized (receiveListeners) {
         // Removing before adding keeps a listener registered once and moves it to the end of the
         // notification order.
         receiveListeners.remove(listener);
         receiveListeners.add(listener);
      }
   }

   @Override
   public boolean isAvailable() {
      if (lastLocation != null) {
         L.info("LocatorImpl", "location." + lastLocation);
      }
      return lastLocation != null;
   }

   @Override
   public synchronized void init(Context context) {
      L.info("LocatorImpl", "initLocationService");
      if (locationManager == null) {
         locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      }
      return;
   }

   @Override
   public synchronized void start() {
      L.info("LocatorImpl", "startLocation");
      try {
         // Receivers get onFinished() before a new lookup but stay registered, so they still
         // receive this run's result.
         for (ReceiveListener listener : receiveListeners) {
            if (listener != null) {
               listener.onFinished();
            }
         }
         if (locationManager == null) {
            locationManager = (LocationManager) ArkValue.gContext.getSystemService(Context.LOCATION_SERVICE);
         }

         String bestProvider = resolveBestProvider(locationManager);

         List<String> availableProviders = locationManager.getProviders(true);
         if (bestProvider == null && availableProviders.size() == 0) {
            notifyLocationReceivers("fail", new double[0]);
            return;
         }

         if (bestProvider == null) {
            bestProvider = availableProviders.get(0);
         }
         // A cached fix only updates lastLocation; receivers are notified only once a live update
         // from the best provider arrives.
         Location location = getLastKnownLocation(bestProvider, availableProviders);
         if (location != null) {
            lastLocation = location;
         }
         requestUpdates(availableProviders);
      } catch (SecurityException e) {
         notifyLocationReceivers("fail", new double[0]);
         L.info("LocatorImpl", "[startLocation exception] user denied location permission");
         L.error("LocatorImpl", e);
      } catch (Exception e) {
         notifyLocationReceivers("fail", new double[0]);
         L.error("LocatorImpl", e);
      }
   }

   @Override
   public synchronized void stop() {
      L.info("LocatorImpl", "stopLocation");
      LocationManager manager = locationManager;
      if (manager == null)
         return;

      synchronized (providerListeners) {
         for (LocationListener l : providerListeners) {
            SystemInfoUtils.removeUpdates(manager, l);
         }
         providerListeners.clear();
      }
   }

   @Override
   public synchronized boolean hasLocation() {
      return lastLocation != null;
   }

   @Override
   public synchronized double[] getLocation() {
      double[] gd = CoordinateConverter.wgs84ToBd09(lastLocation.getLongitude(), lastLocation.getLatitude());
      return gd;
   }

   /**
    * Asks for a fine-accuracy, low-power provider that needs no altitude, bearing or cost, limited
    * to enabled providers. If the lookup throws, it returns null, which start() handles like
    * having no best provider.
    */
   public final String resolveBestProvider(LocationManager manager) {
      Criteria criteria = new Criteria();
      criteria.setAccuracy(Criteria.ACCURACY_FINE);
      criteria.setAltitudeRequired(false);
      criteria.setBearingRequired(false);
      criteria.setCostAllowed(false);
      criteria.setPowerRequirement(Criteria.POWER_LOW);
      try {
         return SystemInfoUtils.getBestProvider(manager, criteria, true);
      } catch (Exception e) {
         L.error("LocatorImpl", "getBestProvider error: ", e);
      }
      return null;
   }

   /**
    * Starts from the best provider's cached fix, then replaces it with any provider's fix that has
    * a smaller accuracy radius; 12 m beats 40 m. Only the per-provider lookups are caught, so an
    * exception from the first lookup reaches start()'s handlers.
    */
   private Location getLastKnownLocation(String bestProvider, List<String> allProviders) {
      L.info("LocatorImpl", "getLastKnownLocation");
      Location lastKnownLocationInner = SystemInfoUtils.getLastKnownLocation(locationManager, bestProvider);
      for (String provider : allProviders) {
         Location location = null;
         try {
            location = SystemInfoUtils.getLastKnownLocation(locationManager, provider);
         } catch (Exception e) {
            L.error("LocatorImpl", "getLastKnownLocationInner error: ", e);
         }

         if (location != null) {
            if (lastKnownLocationInner == null ||
               location.getAccuracy() < lastKnownLocationInner.getAccuracy()) {
               lastKnownLocationInner = location;
            }
         }
      }
      return lastKnownLocationInner;
   }

   /**
    * 通知定位结果的回调，通知后移除该回调
    *
    * @param proviver
    * @param gd
    */
   public final void notifyLocationReceivers(String proviver, double[] gd) {
      // Only non-null entries are called and removed; null entries stay in the list.
      synchronized (receiveListeners) {
         L.info("LocatorImpl", "noticeReceiveListener");
         Iterator<ReceiveListener> itr = receiveListeners.iterator();
         while (itr.hasNext()) {
            ReceiveListener receiveListener = itr.next();
            if (receiveListener != null) {
               receiveListener.onDataReceived(gd, proviver);
               itr.remove();
            }
         }
      }
   }

   @Override
   public synchronized void onDestroy() {
      // stop() runs while locationManager is still set so that pending updates can be removed.
      // Clearing the manager afterwards makes any late ProviderListener callback return early.
      stop();
      if (locationManager != null) {
         locationManager = null;
      }
      if (providerListeners != null) {
         providerListeners.clear();
      }
      if (receiveListeners != null) {
         receiveListeners.clear();
      }
   }

   /**
    * The context is not kept; locationManager stays null until init() or start() fetches it.
    */
   public LocationProvider(Context context) {
   }
}
