/*
 * A final class holding only an empty nested JobBuilder type.
 */
package jobs;

/**
 * A job that a scheduler runs; its builder is what the scheduler is handed.
 */
public final class Job {

  public static class JobBuilder {
  }
}
