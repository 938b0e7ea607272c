package app.profile;

import io.reactivex.Scheduler;

/**
 * The schedulers for background work and for results on the main thread.
 */
public interface StateFlows {

    Scheduler getIoScheduler();

    Scheduler getMainThreadScheduler();

    /** Where background reads (the chat tree) run: the io scheduler. */
    default Scheduler background() {
        return getIoScheduler();
    }

    /** Where results are observed: the main thread scheduler. */
    default Scheduler observeScheduler() {
        return getMainThreadScheduler();
    }

    /** Where the complaint reasons request runs: in the background. */
    default Scheduler getComplaintReasonsScheduler() {
        return background();
    }
}
