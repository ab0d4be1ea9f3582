/*
 * Declares access to a job configuration and scheduling of a job by id.
 */
package app.transport.storage;

import jobs.Config;
import jobs.Job;

public interface JobScheduler {

  /* Get the configuration */
  Config getConfig();

  void scheduleJob(long jobId, Job.JobBuilder jobBuilder, String packageName);

}
