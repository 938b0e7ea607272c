package action;

import app.network.request.Request;

/**
 * An action that sends an input I and answers an O: the Request shape under the name ProfileRepository uses.
 */
public interface ActionSource<I, O> extends Request<I, O> {
}
