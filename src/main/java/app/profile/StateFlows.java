package app.profile;

import io.reactivex.Scheduler;

public interface StateFlows {

    Scheduler getSuccess();

    Scheduler getErrors();
}
