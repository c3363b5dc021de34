/*
 * Binds typed values or null to numbered parameters of a closeable SQL statement.
 */
package sqlite;

import java.io.Closeable;

public interface SqlStatement extends Closeable {
  void bindLong(int index, long l);

  void bindString(int index, String s);
  void bindDouble(int index, double d);

  void bindBlob(int index, byte[] bytes);
  void bindNull(int index);
}
