package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

/**
 * Provides the writable database and controls its write-ahead logging.
 */
public interface OpenHelper extends Closeable {
  void setWriteAheadLoggingEnabled(boolean enabled);

  /**
   * The returned database is the one statements run against while the helper is open.
   */
  SupportSQLiteDatabase getWritableDatabase();
}
