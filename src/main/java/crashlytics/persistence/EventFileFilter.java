/*
 * Accepts file names starting with "event"; mode 0 also rejects names ending in "_", while any
 * other mode accepts every such name.
 */
package crashlytics.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {

  public final int mode;

  public EventFileFilter(int mode) {
    this.mode = mode;
  }

  @Override
  public final boolean accept(File dir, String name) {
    switch (mode) {
      case 0:
        return name.startsWith("event") && !name.endsWith("_");
      default:
        return name.startsWith("event");
    }
  }
}
