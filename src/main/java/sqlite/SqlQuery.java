package sqlite;

/**
 * A SQL string together with the arguments it binds to a {@link SqlStatement}.
 */
public interface SqlQuery {
  String getSql();
  /**
   * Binds every argument the SQL string refers to, before the statement runs.
   */
  void bindTo(SqlStatement statement);
}
