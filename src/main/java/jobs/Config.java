package jobs;

/**
 * The configuration a job scheduler schedules with.
 */
public interface Config {
}
