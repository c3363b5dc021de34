package tasks;

/** Stand-in for an R8-merged Play services tasks holder: the completion source a callable's result completes. */
public final class TaskHolder {
  public final Object task;

  public TaskHolder(Object task) {
    this.task = task;
  }
}
