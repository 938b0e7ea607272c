package app.profile;

import io.reactivex.Scheduler;

public interface StateFlows {

    Scheduler getSuccess();

    Scheduler getErrors();

    /** Where background reads (the chat tree) run: the success scheduler. */
    default Scheduler background() {
        return getSuccess();
    }

    /** Where results are observed: the main thread, as errors are. */
    default Scheduler observeScheduler() {
        return getErrors();
    }

    /** Where a request of the current region (the complaint reasons) runs: in the background. */
    default Scheduler getCurrentRegion() {
        return background();
    }
}
