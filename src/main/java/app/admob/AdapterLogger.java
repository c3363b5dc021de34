/*
 * Writes one debug log line for each mediation adapter reported by ad SDK initialization, with its
 * name, description and latency.
 */
package app.admob;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class AdapterLogger {
   public static void logAdapters(InitializationStatus initializationSummary) {
      // The map is raw-typed, so each key and value is cast to its known type below.
      Map classNames = initializationSummary.getAdapterStatusMap();
      Iterator iterator = classNames.keySet().iterator();
      while (iterator.hasNext()) {
         String name = (String) iterator.next();
         AdapterStatus status = (AdapterStatus) classNames.get(name);
         Log.d("AppAdmob", String.format("Adapter name: %s, Description: %s, Latency: %d", name, status.getDescription(), status.getLatency()));
      }
   }
}
