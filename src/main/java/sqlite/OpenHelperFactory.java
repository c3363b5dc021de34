package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

/**
 * Creates {@link OpenHelper} instances from a configuration.
 */
public interface OpenHelperFactory {
  /**
   * Each call builds a new helper from the given configuration.
   */
  OpenHelper create(Configuration configuration);
}
