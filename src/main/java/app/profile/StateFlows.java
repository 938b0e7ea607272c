package app.profile;

import q9.i_2;

public interface StateFlows {

    i_2 getSuccess();

    i_2 getErrors();
}
